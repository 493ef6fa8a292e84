/*
 * Exposes the start and end date labels, the user name field and the click handler variable of the
 * login selection dialog. Instances come from the inflate overloads or from bind on an inflated
 * root. Each of these ends in ViewDataBinding, which builds the concrete subclass for the layout.
 * setClick is abstract so that the subclass can mark the handler dirty and rewire listeners on the
 * next binding pass. getClick only reads the stored field.
 */
package com.ja.wxky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ja.wxky.R;
import com.bramerio.kj.listener.HandlerClickListener;

/**
 * Holds final references to the two date labels and the user name field of
 * R.layout.dialog_select_login. The concrete subclass routes clicks on the two date rows and the
 * two buttons to the click handler.
 */
public abstract class DialogSelectLoginBinding extends ViewDataBinding {

  @NonNull
  public final TextView dialogSelectLoginEndTimeTV;

  @NonNull
  public final TextView dialogSelectLoginStartTimeTV;

  @NonNull
  public final EditText dialogUserEditText;

  @Bindable
  protected HandlerClickListener mClick;

  protected DialogSelectLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView dialogSelectLoginEndTimeTV, TextView dialogSelectLoginStartTimeTV,
      EditText dialogUserEditText) {
    // The subclass passes 0 here because it observes no fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogSelectLoginEndTimeTV = dialogSelectLoginEndTimeTV;
    this.dialogSelectLoginStartTimeTV = dialogSelectLoginStartTimeTV;
    this.dialogUserEditText = dialogUserEditText;
  }

  /**
   * Implementations store the handler, set a dirty bit and request a rebind. The views' listeners
   * change only when that pass runs, not during this call.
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
  public static DialogSelectLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSelectLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated root is added to root.
    return ViewDataBinding.<DialogSelectLoginBinding>inflateInternal(inflater, R.layout.dialog_select_login, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSelectLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSelectLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attach, the caller must add the root to a container itself.
    return ViewDataBinding.<DialogSelectLoginBinding>inflateInternal(inflater, R.layout.dialog_select_login, null, false, component);
  }

  /**
   * The view must be the root of an inflated dialog_select_login layout.
   */
  public static DialogSelectLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSelectLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding, and the cast fails for a view from another layout.
    return (DialogSelectLoginBinding)bind(component, view, R.layout.dialog_select_login);
  }
}
