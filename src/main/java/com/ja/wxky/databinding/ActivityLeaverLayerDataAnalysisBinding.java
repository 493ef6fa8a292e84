/*
 * Provides typed ways to create or attach a data binding for the
 * activity_leaver_layer_data_analysis layout. Each inflate overload that takes no component
 * supplies the default component from DataBindingUtil and passes the call to its deprecated
 * overload. That overload hands this layout's resource id to ViewDataBinding.inflateInternal. bind
 * takes the same route through ViewDataBinding.bind and casts the result to this abstract type, so
 * callers never need the concrete subclass.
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
 * Binding for R.layout.activity_leaver_layer_data_analysis. It exposes no views; the activity
 * finds its list by id.
 */
public abstract class ActivityLeaverLayerDataAnalysisBinding extends ViewDataBinding {

  /**
   * _localFieldCount is passed straight to ViewDataBinding. The concrete subclass passes 0 because
   * the layout observes no fields.
   */
  protected ActivityLeaverLayerDataAnalysisBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityLeaverLayerDataAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLeaverLayerDataAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the inflated view is
    // not added to it.
    return ViewDataBinding.<ActivityLeaverLayerDataAnalysisBinding>inflateInternal(inflater, R.layout.activity_leaver_layer_data_analysis, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLeaverLayerDataAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLeaverLayerDataAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the inflated root gets no parent layout parameters until the
    // caller attaches it somewhere.
    return ViewDataBinding.<ActivityLeaverLayerDataAnalysisBinding>inflateInternal(inflater, R.layout.activity_leaver_layer_data_analysis, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_leaver_layer_data_analysis layout.
   */
  public static ActivityLeaverLayerDataAnalysisBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLeaverLayerDataAnalysisBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the runtime which binding class to build for the view. The cast relies
    // on that id matching this type.
    return (ActivityLeaverLayerDataAnalysisBinding)bind(component, view, R.layout.activity_leaver_layer_data_analysis);
  }
}
