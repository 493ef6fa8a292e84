/*
 * Declares the binding type for R.layout.activity_leave_dynamic_analysis, which has no variables.
 * Its inflate and bind factories funnel into ViewDataBinding.inflateInternal and
 * ViewDataBinding.bind with that layout id. When the caller gives no component, they supply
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
 * Binding for R.layout.activity_leave_dynamic_analysis. It exposes no views; the activity
 * reaches them through the synthetic accessors.
 */
public abstract class ActivityLeaveDynamicAnalysisBinding extends ViewDataBinding {

  protected ActivityLeaveDynamicAnalysisBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    // ActivityLeaveDynamicAnalysisBindingImpl passes 0 local fields, so no observable is tracked.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityLeaveDynamicAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; attachToRoot decides whether the inflated tree is
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLeaveDynamicAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLeaveDynamicAnalysisBinding>inflateInternal(inflater, R.layout.activity_leave_dynamic_analysis, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLeaveDynamicAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the returned root still has to be added by
    // the caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLeaveDynamicAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the root's layout params are not generated from any container.
    return ViewDataBinding.<ActivityLeaveDynamicAnalysisBinding>inflateInternal(inflater, R.layout.activity_leave_dynamic_analysis, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_leave_dynamic_analysis layout.
   */
  public static ActivityLeaveDynamicAnalysisBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLeaveDynamicAnalysisBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Finds or creates the binding for this layout id on the view and narrows it to this type.
    return (ActivityLeaveDynamicAnalysisBinding)bind(component, view, R.layout.activity_leave_dynamic_analysis);
  }
}
