/*
 * Gives typed access to two TextViews and a charting-library LineChart of
 * activity_roof_dynamic_analysis through static inflate and bind methods that return this type for
 * that layout. It declares no bindable variables, so the views only get their content from whoever
 * holds the binding. The fields are set once by the constructor and never replaced.
 */
package com.ja.wxky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.LineChart;
import com.ja.wxky.R;

public abstract class ActivityRoofDynamicAnalysisBinding extends ViewDataBinding {

  /**
   * Like the other two view fields, assigned once in the constructor from the mapped view array.
   */
  @NonNull
  public final TextView boltDynamicAnalysisTV;

  @NonNull
  public final TextView boltDynamicAnalysisTimeTV;

  @NonNull
  public final LineChart lineChart;

  /**
   * Views arrive in alphabetical field order; a subclass must pass them in this order with
   * matching types, or construction fails.
   */
  protected ActivityRoofDynamicAnalysisBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView boltDynamicAnalysisTV, TextView boltDynamicAnalysisTimeTV,
      LineChart lineChart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.boltDynamicAnalysisTV = boltDynamicAnalysisTV;
    this.boltDynamicAnalysisTimeTV = boltDynamicAnalysisTimeTV;
    this.lineChart = lineChart;
  }

  @NonNull
  public static ActivityRoofDynamicAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; with attachToRoot false the parent only supplies layout
    // parameters and the caller adds the root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRoofDynamicAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_roof_dynamic_analysis and returns its binding; the type
    // argument relies on that layout being bound by this class.
    return ViewDataBinding.<ActivityRoofDynamicAnalysisBinding>inflateInternal(inflater, R.layout.activity_roof_dynamic_analysis, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRoofDynamicAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRoofDynamicAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the inflated root gets no container layout parameters and is attached
    // nowhere.
    return ViewDataBinding.<ActivityRoofDynamicAnalysisBinding>inflateInternal(inflater, R.layout.activity_roof_dynamic_analysis, null, false, component);
  }

  public static ActivityRoofDynamicAnalysisBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRoofDynamicAnalysisBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view is the root of a tree inflated from
    // activity_roof_dynamic_analysis.
    return (ActivityRoofDynamicAnalysisBinding)bind(component, view, R.layout.activity_roof_dynamic_analysis);
  }
}
