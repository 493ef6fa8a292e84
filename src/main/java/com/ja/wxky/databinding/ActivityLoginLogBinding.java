/*
 * Gives typed factory entry points for a data binding of the login log layout. The overloads
 * without a component supply DataBindingUtil's default component and pass the call to their
 * deprecated twins. Those hand the layout id to ViewDataBinding.inflateInternal, or to
 * ViewDataBinding.bind for an existing view, and cast the result to this type.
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
 * Binding for R.layout.activity_login_log. It exposes no views; the activity finds them by id.
 */
public abstract class ActivityLoginLogBinding extends ViewDataBinding {

  /**
   * The concrete subclass passes 0 here because the layout observes no fields.
   */
  protected ActivityLoginLogBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityLoginLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the inflated view is
    // not added to it.
    return ViewDataBinding.<ActivityLoginLogBinding>inflateInternal(inflater, R.layout.activity_login_log, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root has no parent layout parameters until the caller attaches
    // it.
    return ViewDataBinding.<ActivityLoginLogBinding>inflateInternal(inflater, R.layout.activity_login_log, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_login_log layout.
   */
  public static ActivityLoginLogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginLogBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id decides which binding class the runtime builds, and the cast relies on that id
    // matching this type.
    return (ActivityLoginLogBinding)bind(component, view, R.layout.activity_login_log);
  }
}
