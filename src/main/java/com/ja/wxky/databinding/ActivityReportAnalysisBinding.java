/*
 * Exposes the views of the activity_report_analysis layout as final fields and carries one
 * bindable click handler, mClick, which the concrete subclass wires onto some of those views.
 * Callers get an instance through the static inflate or bind methods, which pass this layout's
 * resource id to ViewDataBinding and return the matching subclass. After that they call setClick
 * so taps reach the handler. The view fields are filled once by the constructor and stay fixed,
 * while mClick may change, or be null, at any time.
 */
package com.ja.wxky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ja.wxky.R;
import com.bramerio.kj.listener.HandlerClickListener;

public abstract class ActivityReportAnalysisBinding extends ViewDataBinding {

  /**
   * Every view field is final and set exactly once in the constructor from the view array the
   * subclass builds, so a reference read from here stays valid for the life of this binding.
   */
  @NonNull
  public final LinearLayout boltReportAnalysisLinear;

  @NonNull
  public final AppCompatEditText certificationNumberET;

  @NonNull
  public final AppCompatCheckBox endPowerCheckBox;

  @NonNull
  public final Button generationReportBtn;

  @NonNull
  public final EditText itemDailyFootageET;

  @NonNull
  public final EditText itemDesignMinHeightET;

  @NonNull
  public final EditText itemDesignMinLengthET;

  @NonNull
  public final EditText itemDistrictTeamET;

  @NonNull
  public final EditText itemFaceLengthET;

  @NonNull
  public final EditText itemRemainMinLengthET;

  @NonNull
  public final ImageView reportAnalysisSelectTimeImg;

  @NonNull
  public final RelativeLayout reportAnalysisSelectTimeRelative;

  @NonNull
  public final TextView reportAnalysisSelectTimeTV;

  @NonNull
  public final AppCompatEditText reportAnalysisTitleET;

  @NonNull
  public final LinearLayout roofReportAnalysisLinear;

  @NonNull
  public final AppCompatCheckBox startPowerCheckBox;

  @NonNull
  public final AppCompatSpinner timeDivisionOneSelectUnitSpinner;

  @NonNull
  public final AppCompatSpinner timeDivisionTwoSelectUnitSpinner;

  @NonNull
  public final ImageView tunnelReportAnalysisTimeImg;

  @NonNull
  public final RelativeLayout tunnelReportAnalysisTimeRelative;

  @NonNull
  public final TextView tunnelReportAnalysisTimeTV;

  @NonNull
  public final AppCompatEditText tunnelReportAnalysisTitleET;

  @NonNull
  public final AppCompatSpinner tunnelReportAnalysisTypeSpinner;

  @NonNull
  public final AppCompatEditText tunnelReportDistrictTeamET;

  @NonNull
  public final AppCompatSpinner tunnelReportSelectUnitSpinner;

  @NonNull
  public final AppCompatSpinner workFaceReportAnalysisSpinner;

  /**
   * Holds the handler last passed to setClick and is null until then; the subclass reads it only
   * when pending bindings execute, not at the moment it is set.
   */
  @Bindable
  protected HandlerClickListener mClick;

  /**
   * The view parameters come in alphabetical field order, not layout order, and the subclass pairs
   * each one with its slot in the mapped view array, so adding or removing a view means changing
   * both this signature and that call. _localFieldCount is the number of observed local fields
   * handed to ViewDataBinding; the subclass passes 0 because it observes none.
   */
  protected ActivityReportAnalysisBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout boltReportAnalysisLinear, AppCompatEditText certificationNumberET,
      AppCompatCheckBox endPowerCheckBox, Button generationReportBtn, EditText itemDailyFootageET,
      EditText itemDesignMinHeightET, EditText itemDesignMinLengthET, EditText itemDistrictTeamET,
      EditText itemFaceLengthET, EditText itemRemainMinLengthET, ImageView reportAnalysisSelectTimeImg,
      RelativeLayout reportAnalysisSelectTimeRelative, TextView reportAnalysisSelectTimeTV,
      AppCompatEditText reportAnalysisTitleET, LinearLayout roofReportAnalysisLinear,
      AppCompatCheckBox startPowerCheckBox, AppCompatSpinner timeDivisionOneSelectUnitSpinner,
      AppCompatSpinner timeDivisionTwoSelectUnitSpinner, ImageView tunnelReportAnalysisTimeImg,
      RelativeLayout tunnelReportAnalysisTimeRelative, TextView tunnelReportAnalysisTimeTV,
      AppCompatEditText tunnelReportAnalysisTitleET, AppCompatSpinner tunnelReportAnalysisTypeSpinner,
      AppCompatEditText tunnelReportDistrictTeamET, AppCompatSpinner tunnelReportSelectUnitSpinner,
      AppCompatSpinner workFaceReportAnalysisSpinner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.boltReportAnalysisLinear = boltReportAnalysisLinear;
    this.certificationNumberET = certificationNumberET;
    this.endPowerCheckBox = endPowerCheckBox;
    this.generationReportBtn = generationReportBtn;
    this.itemDailyFootageET = itemDailyFootageET;
    this.itemDesignMinHeightET = itemDesignMinHeightET;
    this.itemDesignMinLengthET = itemDesignMinLengthET;
    this.itemDistrictTeamET = itemDistrictTeamET;
    this.itemFaceLengthET = itemFaceLengthET;
    this.itemRemainMinLengthET = itemRemainMinLengthET;
    this.reportAnalysisSelectTimeImg = reportAnalysisSelectTimeImg;
    this.reportAnalysisSelectTimeRelative = reportAnalysisSelectTimeRelative;
    this.reportAnalysisSelectTimeTV = reportAnalysisSelectTimeTV;
    this.reportAnalysisTitleET = reportAnalysisTitleET;
    this.roofReportAnalysisLinear = roofReportAnalysisLinear;
    this.startPowerCheckBox = startPowerCheckBox;
    this.timeDivisionOneSelectUnitSpinner = timeDivisionOneSelectUnitSpinner;
    this.timeDivisionTwoSelectUnitSpinner = timeDivisionTwoSelectUnitSpinner;
    this.tunnelReportAnalysisTimeImg = tunnelReportAnalysisTimeImg;
    this.tunnelReportAnalysisTimeRelative = tunnelReportAnalysisTimeRelative;
    this.tunnelReportAnalysisTimeTV = tunnelReportAnalysisTimeTV;
    this.tunnelReportAnalysisTitleET = tunnelReportAnalysisTitleET;
    this.tunnelReportAnalysisTypeSpinner = tunnelReportAnalysisTypeSpinner;
    this.tunnelReportDistrictTeamET = tunnelReportDistrictTeamET;
    this.tunnelReportSelectUnitSpinner = tunnelReportSelectUnitSpinner;
    this.workFaceReportAnalysisSpinner = workFaceReportAnalysisSpinner;
  }

  /**
   * The subclass stores the handler, marks it dirty and schedules a rebind; passing null removes
   * the click listeners once that rebind runs.
   */
  public abstract void setClick(@Nullable HandlerClickListener click);

  @Nullable
  public HandlerClickListener getClick() {
    // May already return the new handler before the views carry it, since listeners are attached
    // only when pending bindings execute.
    return mClick;
  }

  @NonNull
  public static ActivityReportAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component so callers need not pass one; with attachToRoot false
    // the parent only provides layout parameters and the caller adds the returned root itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReportAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_report_analysis and returns its binding; the type argument
    // relies on that layout being bound by this class.
    return ViewDataBinding.<ActivityReportAnalysisBinding>inflateInternal(inflater, R.layout.activity_report_analysis, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityReportAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the overload that inflates with no parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReportAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the inflated root gets no layout parameters from a container and is
    // attached nowhere.
    return ViewDataBinding.<ActivityReportAnalysisBinding>inflateInternal(inflater, R.layout.activity_report_analysis, null, false, component);
  }

  public static ActivityReportAnalysisBinding bind(@NonNull View view) {
    // Binds a view tree already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityReportAnalysisBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding looks the binding up by the layout id, so the cast holds only when view is
    // the root of activity_report_analysis.
    return (ActivityReportAnalysisBinding)bind(component, view, R.layout.activity_report_analysis);
  }
}
