/*
 * Typed handle for the pressure selection dialog layout, which exposes no views or variables to
 * callers. The inflate overloads and bind methods all end in ViewDataBinding, which builds the
 * concrete subclass for the layout. The shorter overloads add the default binding component from
 * DataBindingUtil. Callers use the result mainly through getRoot.
 */
package com.ja.wxky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ja.wxky.R;

/**
 * Binding for R.layout.dialog_select_pressure. It exposes no views.
 */
public abstract class DialogSelectPressureBinding extends ViewDataBinding {

  protected DialogSelectPressureBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    // The subclass passes 0 because nothing is observed.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DialogSelectPressureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSelectPressureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated root is added to root.
    return ViewDataBinding.<DialogSelectPressureBinding>inflateInternal(inflater, R.layout.dialog_select_pressure, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSelectPressureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSelectPressureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller attaches the root itself.
    return ViewDataBinding.<DialogSelectPressureBinding>inflateInternal(inflater, R.layout.dialog_select_pressure, null, false, component);
  }

  /**
   * The view must be the root of an inflated dialog_select_pressure layout.
   */
  public static DialogSelectPressureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSelectPressureBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on a view inflated from this layout, because the layout id selects the binding
    // that is built.
    return (DialogSelectPressureBinding)bind(component, view, R.layout.dialog_select_pressure);
  }
}
