/*
 * Declares the binding type for R.layout.activity_early_police_analysis, which carries no
 * variables. Each inflate overload resolves to ViewDataBinding.inflateInternal with that layout
 * id, and each bind overload resolves to ViewDataBinding.bind. Overloads without a component use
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
 * Binding for R.layout.activity_early_police_analysis. It exposes no views.
 */
public abstract class ActivityEarlyPoliceAnalysisBinding extends ViewDataBinding {

  protected ActivityEarlyPoliceAnalysisBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    // ActivityEarlyPoliceAnalysisBindingImpl passes 0 here, so no observable field is tracked.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityEarlyPoliceAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; attachToRoot decides whether the inflated tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEarlyPoliceAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityEarlyPoliceAnalysisBinding>inflateInternal(inflater, R.layout.activity_early_police_analysis, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEarlyPoliceAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller must add the returned root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEarlyPoliceAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root's layout params are not generated from any container.
    return ViewDataBinding.<ActivityEarlyPoliceAnalysisBinding>inflateInternal(inflater, R.layout.activity_early_police_analysis, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_early_police_analysis layout.
   */
  public static ActivityEarlyPoliceAnalysisBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEarlyPoliceAnalysisBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Finds or creates the binding for this layout id on the view and narrows it to this type.
    return (ActivityEarlyPoliceAnalysisBinding)bind(component, view, R.layout.activity_early_police_analysis);
  }
}
