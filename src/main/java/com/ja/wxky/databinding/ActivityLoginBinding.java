/*
 * Declares the typed binding for the login layout: five view references fixed at construction and
 * a bindable click handler. Callers obtain an instance through the inflate or bind overloads,
 * which resolve the layout id and default component before handing off to ViewDataBinding. They
 * then call setClick to wire clicks. getClick reads the mClick field that the subclass setter
 * writes, so it reflects the last handler passed to setClick, or null before any call.
 */
package com.ja.wxky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ja.wxky.R;
import com.bramerio.kj.listener.HandlerClickListener;

/**
 * Holds final references to the input fields, the login button and the two agreement links of
 * R.layout.activity_login. The concrete subclass routes clicks on the button and the links to
 * the click handler.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatEditText loginAccountET;

  @NonNull
  public final Button loginBtn;

  @NonNull
  public final AppCompatEditText loginPasswordET;

  @NonNull
  public final TextView loginPrivacyPolicy;

  @NonNull
  public final TextView loginServiceAgreement;

  @Bindable
  protected HandlerClickListener mClick;

  /**
   * The subclass passes these views in from its mapped bindings array. They are stored once and
   * cannot be replaced afterward.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText loginAccountET, Button loginBtn, AppCompatEditText loginPasswordET,
      TextView loginPrivacyPolicy, TextView loginServiceAgreement) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loginAccountET = loginAccountET;
    this.loginBtn = loginBtn;
    this.loginPasswordET = loginPasswordET;
    this.loginPrivacyPolicy = loginPrivacyPolicy;
    this.loginServiceAgreement = loginServiceAgreement;
  }

  /**
   * The subclass stores the handler in mClick, marks it dirty and schedules a rebind. Passing null
   * removes the click listeners from the button and both links on the next pass.
   */
  public abstract void setClick(@Nullable HandlerClickListener click);

  /**
   * Returns null until setClick has been called.
   */
  @Nullable
  public HandlerClickListener getClick() {
    return mClick;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the inflated view is
    // not added to it.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root has no parent layout parameters until the caller attaches
    // it.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_login layout.
   */
  public static ActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The runtime picks the binding class from the layout id, and the cast relies on that id
    // matching this type.
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
