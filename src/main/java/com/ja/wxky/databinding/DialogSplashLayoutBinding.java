/*
 * Exposes the content text view of the splash dialog layout and a click handler variable.
 * Instances come from the inflate overloads or from bind on an inflated root. Each of these ends
 * in ViewDataBinding, which builds the concrete subclass for the layout. The subclass implements
 * setClick to store the handler and schedule a pass that attaches it to the buttons. getClick
 * reads the stored field back.
 */
package com.ja.wxky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ja.wxky.R;
import com.bramerio.kj.listener.HandlerClickListener;

/**
 * Holds the text view of R.layout.dialog_splash_layout. The concrete subclass routes clicks on
 * the agree and disagree buttons to the click handler.
 */
public abstract class DialogSplashLayoutBinding extends ViewDataBinding {

  /**
   * Assigned once from slot 3 of the subclass's bindings array, and final afterwards.
   */
  @NonNull
  public final TextView itemDialogContent;

  @Bindable
  protected HandlerClickListener mClick;

  protected DialogSplashLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView itemDialogContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemDialogContent = itemDialogContent;
  }

  /**
   * The subclass stores the handler, sets a dirty bit and requests a rebind. The buttons change
   * only when that pass runs.
   */
  public abstract void setClick(@Nullable HandlerClickListener click);

  /**
   * Returns null until setClick has been called.
   */
  @Nullable
  public HandlerClickListener getClick() {
    return mClick;
  }

  @NonNull
  public static DialogSplashLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSplashLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated root is added to root.
    return ViewDataBinding.<DialogSplashLayoutBinding>inflateInternal(inflater, R.layout.dialog_splash_layout, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSplashLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSplashLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent, so the caller must add the root to a container.
    return ViewDataBinding.<DialogSplashLayoutBinding>inflateInternal(inflater, R.layout.dialog_splash_layout, null, false, component);
  }

  /**
   * The view must be the root of an inflated dialog_splash_layout layout.
   */
  public static DialogSplashLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSplashLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast fails for a view that was not inflated from this layout.
    return (DialogSplashLayoutBinding)bind(component, view, R.layout.dialog_splash_layout);
  }
}
