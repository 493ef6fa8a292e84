/*
 * Gives typed access to a RecyclerView and a LinearLayout of activity_roof_data_analysis through
 * static inflate and bind methods that return this type for that layout. It declares no bindable
 * variables, so it binds no data to those views.
 */
package com.ja.wxky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ja.wxky.R;

public abstract class ActivityRoofDataAnalysisBinding extends ViewDataBinding {

  /**
   * Set once by the constructor, like roofDataAnalysisRecycler, and never replaced.
   */
  @NonNull
  public final LinearLayout maintenanceRoofDataLinear;

  @NonNull
  public final RecyclerView roofDataAnalysisRecycler;

  /**
   * Parameters follow alphabetical field order; the subclass passes the LinearLayout from slot 2
   * before the RecyclerView from slot 1.
   */
  protected ActivityRoofDataAnalysisBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout maintenanceRoofDataLinear,
      RecyclerView roofDataAnalysisRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.maintenanceRoofDataLinear = maintenanceRoofDataLinear;
    this.roofDataAnalysisRecycler = roofDataAnalysisRecycler;
  }

  @NonNull
  public static ActivityRoofDataAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; with attachToRoot false the parent only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRoofDataAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRoofDataAnalysisBinding>inflateInternal(inflater, R.layout.activity_roof_data_analysis, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRoofDataAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRoofDataAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attachment, the caller must add the returned root to a view tree.
    return ViewDataBinding.<ActivityRoofDataAnalysisBinding>inflateInternal(inflater, R.layout.activity_roof_data_analysis, null, false, component);
  }

  public static ActivityRoofDataAnalysisBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRoofDataAnalysisBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for the root of a tree inflated from activity_roof_data_analysis.
    return (ActivityRoofDataAnalysisBinding)bind(component, view, R.layout.activity_roof_data_analysis);
  }
}
