/*
 * Gives typed access to the single WebView of activity_report_web through static inflate and bind
 * methods that return this type for that layout. The class declares no bindable variables, so it
 * binds no data to the view.
 */
package com.ja.wxky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ja.wxky.R;

public abstract class ActivityReportWebBinding extends ViewDataBinding {

  @NonNull
  public final WebView reportWebView;

  /**
   * The view is assigned once here and never replaced; the subclass passes 0 for _localFieldCount
   * because it observes no fields.
   */
  protected ActivityReportWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView reportWebView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.reportWebView = reportWebView;
  }

  @NonNull
  public static ActivityReportWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; with attachToRoot false the parent only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReportWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityReportWebBinding>inflateInternal(inflater, R.layout.activity_report_web, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityReportWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReportWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the returned root is attached nowhere, and the caller must add it to a view
    // tree.
    return ViewDataBinding.<ActivityReportWebBinding>inflateInternal(inflater, R.layout.activity_report_web, null, false, component);
  }

  public static ActivityReportWebBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityReportWebBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a tree inflated from activity_report_web.
    return (ActivityReportWebBinding)bind(component, view, R.layout.activity_report_web);
  }
}
