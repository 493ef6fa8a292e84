/*
 * Declares the binding type for R.layout.activity_leave_layer_real_time, which carries no
 * variables. Each inflate overload reaches ViewDataBinding.inflateInternal with that layout id,
 * and each bind overload reaches ViewDataBinding.bind. Callers that pass no component get
 * DataBindingUtil.getDefaultComponent().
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
 * Binding for R.layout.activity_leave_layer_real_time. It exposes no views.
 */
public abstract class ActivityLeaveLayerRealTimeBinding extends ViewDataBinding {

  protected ActivityLeaveLayerRealTimeBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    // ActivityLeaveLayerRealTimeBindingImpl passes 0 local fields, so no observable is tracked.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityLeaveLayerRealTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; attachToRoot decides whether the inflated tree is
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLeaveLayerRealTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLeaveLayerRealTimeBinding>inflateInternal(inflater, R.layout.activity_leave_layer_real_time, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLeaveLayerRealTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller must add the returned root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLeaveLayerRealTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the root's layout params are not generated from any container.
    return ViewDataBinding.<ActivityLeaveLayerRealTimeBinding>inflateInternal(inflater, R.layout.activity_leave_layer_real_time, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_leave_layer_real_time layout.
   */
  public static ActivityLeaveLayerRealTimeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLeaveLayerRealTimeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Finds or creates the binding for this layout id on the view and narrows it to this type.
    return (ActivityLeaveLayerRealTimeBinding)bind(component, view, R.layout.activity_leave_layer_real_time);
  }
}
