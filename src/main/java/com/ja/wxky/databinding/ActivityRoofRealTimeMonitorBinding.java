/*
 * Abstract binding whose static factories inflate or bind
 * R.layout.activity_roof_real_time_monitor. The inflate overloads without a component, and
 * bind(View), fill in DataBindingUtil's default component and delegate to the deprecated
 * overloads. Those overloads pass the layout id to ViewDataBinding.inflateInternal or bind, and
 * the result is returned as this type.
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
 * Binding for R.layout.activity_roof_real_time_monitor. It exposes no views; the activity finds
 * them by id.
 */
public abstract class ActivityRoofRealTimeMonitorBinding extends ViewDataBinding {

  /**
   * _localFieldCount is the number of observable fields a subclass watches; the Impl in this
   * package passes 0.
   */
  protected ActivityRoofRealTimeMonitorBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityRoofRealTimeMonitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRoofRealTimeMonitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects both the resource to inflate and the binding class that is built for
    // it.
    return ViewDataBinding.<ActivityRoofRealTimeMonitorBinding>inflateInternal(inflater, R.layout.activity_roof_real_time_monitor, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRoofRealTimeMonitorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRoofRealTimeMonitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null root and false leaves the inflated view unattached and without parent layout
    // parameters.
    return ViewDataBinding.<ActivityRoofRealTimeMonitorBinding>inflateInternal(inflater, R.layout.activity_roof_real_time_monitor, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_roof_real_time_monitor layout.
   */
  public static ActivityRoofRealTimeMonitorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRoofRealTimeMonitorBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the binding mapper which concrete binding to build for view, and the
    // cast relies on the mapper returning this layout's binding.
    return (ActivityRoofRealTimeMonitorBinding)bind(component, view, R.layout.activity_roof_real_time_monitor);
  }
}
