/*
 * Declares the binding type for R.layout.activity_call_police, which carries one bindable click
 * handler and no view fields. Each inflate and bind factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id. The forms without a
 * component argument pass DataBindingUtil.getDefaultComponent(). ActivityCallPoliceBindingImpl
 * supplies setClick, which stores the handler in mClick and requests the rebind that attaches it
 * to the views.
 */
package com.ja.wxky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ja.wxky.R;
import com.bramerio.kj.listener.HandlerClickListener;

/**
 * Binding for R.layout.activity_call_police. It exposes no views, only the click handler that
 * the drawer's header, date fields and buttons report to.
 */
public abstract class ActivityCallPoliceBinding extends ViewDataBinding {

  @Bindable
  protected HandlerClickListener mClick;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks;
   * ActivityCallPoliceBindingImpl passes 0.
   */
  protected ActivityCallPoliceBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setClick(@Nullable HandlerClickListener click);

  /**
   * Returns null until setClick has been called.
   */
  @Nullable
  public HandlerClickListener getClick() {
    return mClick;
  }

  @NonNull
  public static ActivityCallPoliceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; attachToRoot decides whether the inflated tree is
    // added to root or only uses it for layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCallPoliceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCallPoliceBinding>inflateInternal(inflater, R.layout.activity_call_police, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCallPoliceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller must add the returned root view
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCallPoliceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the root's layout params are not generated from any container.
    return ViewDataBinding.<ActivityCallPoliceBinding>inflateInternal(inflater, R.layout.activity_call_police, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_call_police layout.
   */
  public static ActivityCallPoliceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCallPoliceBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for this layout id on the given view and narrows it to this
    // type.
    return (ActivityCallPoliceBinding)bind(component, view, R.layout.activity_call_police);
  }
}
