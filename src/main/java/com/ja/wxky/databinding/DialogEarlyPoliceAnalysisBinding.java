/*
 * Abstract binding for R.layout.dialog_early_police_analysis that holds final references to its
 * spinners, time text views and date rows, plus a bindable click handler. The concrete subclass
 * fills the fields from its mapped view array through the protected constructor. It implements
 * setClick so that assigning a handler schedules a rebind, which attaches the handler to the date
 * fields and buttons. The static inflate and bind overloads without a component supply
 * DataBindingUtil's default component and forward to deprecated overloads. Those overloads call
 * ViewDataBinding.inflateInternal or bind with the layout id.
 */
package com.ja.wxky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ja.wxky.R;
import com.bramerio.kj.listener.HandlerClickListener;

/**
 * Holds final references to the spinners, date fields and date rows of
 * R.layout.dialog_early_police_analysis. The concrete subclass routes clicks on the two date
 * fields and the two buttons to the click handler.
 */
public abstract class DialogEarlyPoliceAnalysisBinding extends ViewDataBinding {

  @NonNull
  public final TextView dialogEarlyPoliceEndTimeTV;

  @NonNull
  public final Spinner dialogEarlyPoliceSelectBracketSpinner;

  @NonNull
  public final TextView dialogEarlyPoliceSelectTimeTV;

  @NonNull
  public final TextView dialogEarlyPoliceStartTimeTV;

  @NonNull
  public final Spinner earlyPoliceAnalysisReportTypeSpinner;

  @NonNull
  public final LinearLayout earlyPoliceEndDataLinear;

  @NonNull
  public final LinearLayout earlyPoliceStartDataLinear;

  @NonNull
  public final Spinner stopeAnalysisSpinner;

  /**
   * The concrete subclass writes this field in setClick, and setVariable with id 1 routes there;
   * it is read in executeBindings when listeners are built.
   */
  @Bindable
  protected HandlerClickListener mClick;

  /**
   * Parameter order matters: the subclass passes mapped slots 2, 7, 8, 1, 6, 10, 9 and 5 in this
   * order, so the end time view is slot 2 and the start time view is slot 1.
   */
  protected DialogEarlyPoliceAnalysisBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView dialogEarlyPoliceEndTimeTV,
      Spinner dialogEarlyPoliceSelectBracketSpinner, TextView dialogEarlyPoliceSelectTimeTV,
      TextView dialogEarlyPoliceStartTimeTV, Spinner earlyPoliceAnalysisReportTypeSpinner,
      LinearLayout earlyPoliceEndDataLinear, LinearLayout earlyPoliceStartDataLinear,
      Spinner stopeAnalysisSpinner) {
    // The subclass passes 0 here, because the click variable is not an observable field.
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogEarlyPoliceEndTimeTV = dialogEarlyPoliceEndTimeTV;
    this.dialogEarlyPoliceSelectBracketSpinner = dialogEarlyPoliceSelectBracketSpinner;
    this.dialogEarlyPoliceSelectTimeTV = dialogEarlyPoliceSelectTimeTV;
    this.dialogEarlyPoliceStartTimeTV = dialogEarlyPoliceStartTimeTV;
    this.earlyPoliceAnalysisReportTypeSpinner = earlyPoliceAnalysisReportTypeSpinner;
    this.earlyPoliceEndDataLinear = earlyPoliceEndDataLinear;
    this.earlyPoliceStartDataLinear = earlyPoliceStartDataLinear;
    this.stopeAnalysisSpinner = stopeAnalysisSpinner;
  }

  /**
   * The implementation stores the handler, sets its dirty bit and requests a rebind, so the views
   * get the listener only when executeBindings runs.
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
  public static DialogEarlyPoliceAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the dialog tree is added to root; with false, root only provides
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogEarlyPoliceAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogEarlyPoliceAnalysisBinding>inflateInternal(inflater, R.layout.dialog_early_police_analysis, root, attachToRoot, component);
  }

  @NonNull
  public static DialogEarlyPoliceAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogEarlyPoliceAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false returns a detached tree for the caller to place in a dialog.
    return ViewDataBinding.<DialogEarlyPoliceAnalysisBinding>inflateInternal(inflater, R.layout.dialog_early_police_analysis, null, false, component);
  }

  /**
   * The view must be the root of an inflated dialog_early_police_analysis layout.
   */
  public static DialogEarlyPoliceAnalysisBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogEarlyPoliceAnalysisBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id lets the binding mapper build this layout's concrete class, and the cast
    // relies on view being that layout's root.
    return (DialogEarlyPoliceAnalysisBinding)bind(component, view, R.layout.dialog_early_police_analysis);
  }
}
