/*
 * Abstract binding for R.layout.dialog_amount_progress that exposes its RecyclerView as a final
 * field and offers static factories for the layout. The inflate and bind overloads without a
 * component supply DataBindingUtil's default component and forward to deprecated overloads. Those
 * overloads call ViewDataBinding.inflateInternal or bind with the layout id, and the concrete
 * subclass then hands the list view to this class's constructor.
 */
package com.ja.wxky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ja.wxky.R;

/**
 * Binding for R.layout.dialog_amount_progress. It holds the list of ranges; no adapter or layout
 * manager is set here.
 */
public abstract class DialogAmountProgressBinding extends ViewDataBinding {

  /**
   * Assigned once in the constructor; the concrete subclass fills it from slot 1 of the mapped
   * view array.
   */
  @NonNull
  public final RecyclerView amountProgressRecycler;

  /**
   * The concrete subclass passes 0 for the local field count, so no observable fields are tracked.
   */
  protected DialogAmountProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView amountProgressRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountProgressRecycler = amountProgressRecycler;
  }

  @NonNull
  public static DialogAmountProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the dialog content is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAmountProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogAmountProgressBinding>inflateInternal(inflater, R.layout.dialog_amount_progress, root, attachToRoot, component);
  }

  @NonNull
  public static DialogAmountProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAmountProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false returns a detached tree, which suits content that a dialog attaches
    // itself.
    return ViewDataBinding.<DialogAmountProgressBinding>inflateInternal(inflater, R.layout.dialog_amount_progress, null, false, component);
  }

  /**
   * The view must be the root of an inflated dialog_amount_progress layout.
   */
  public static DialogAmountProgressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAmountProgressBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id steers the binding mapper to this layout's concrete class, and the cast relies
    // on view being that layout's root.
    return (DialogAmountProgressBinding)bind(component, view, R.layout.dialog_amount_progress);
  }
}
