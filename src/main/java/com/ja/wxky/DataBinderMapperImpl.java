/*
 * Turns an inflated root view into the matching typed binding object for 29 layouts, and
 * translates between layout tags, layout resource ids and binding variable names. A resource id
 * from R.layout is first mapped through INTERNAL_LAYOUT_ID_LOOKUP to a local number from 1 to 29.
 * getDataBinder switches on that number, checks the root view's tag string and constructs the
 * binding class for that layout. getLayoutId runs the other way, from tag string to resource id,
 * via InnerLayoutIdLookup, and convertBrIdToString maps small variable ids to names via
 * InnerBrLookup. All tables are static, filled once in static initializers and only read
 * afterwards, and collectDependencies hands back two further mapper instances.
 */
package com.ja.wxky;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ja.wxky.databinding.ActivityBoltDataAnalysisBindingImpl;
import com.ja.wxky.databinding.ActivityBoltGraphicAnalysisBindingImpl;
import com.ja.wxky.databinding.ActivityBoltRealTimeMonitorBindingImpl;
import com.ja.wxky.databinding.ActivityCallPoliceBindingImpl;
import com.ja.wxky.databinding.ActivityDeviceListBindingImpl;
import com.ja.wxky.databinding.ActivityEarlyPoliceAnalysisBindingImpl;
import com.ja.wxky.databinding.ActivityLeaveDynamicAnalysisBindingImpl;
import com.ja.wxky.databinding.ActivityLeaveLayerGraphicAnalysisBindingImpl;
import com.ja.wxky.databinding.ActivityLeaveLayerRealTimeBindingImpl;
import com.ja.wxky.databinding.ActivityLeaverLayerDataAnalysisBindingImpl;
import com.ja.wxky.databinding.ActivityLoginBindingImpl;
import com.ja.wxky.databinding.ActivityLoginLogBindingImpl;
import com.ja.wxky.databinding.ActivityMainBindingImpl;
import com.ja.wxky.databinding.ActivityReportAnalysisBindingImpl;
import com.ja.wxky.databinding.ActivityReportWebBindingImpl;
import com.ja.wxky.databinding.ActivityRoofDataAnalysisBindingImpl;
import com.ja.wxky.databinding.ActivityRoofDynamicAnalysisBindingImpl;
import com.ja.wxky.databinding.ActivityRoofGraphicAnalysisBindingImpl;
import com.ja.wxky.databinding.ActivityRoofLayoutBindingImpl;
import com.ja.wxky.databinding.ActivityRoofRealTimeMonitorBindingImpl;
import com.ja.wxky.databinding.ActivitySplashBindingImpl;
import com.ja.wxky.databinding.ActivityUpdatePasswordBindingImpl;
import com.ja.wxky.databinding.ActivityUserManagerBindingImpl;
import com.ja.wxky.databinding.DialogAmountProgressBindingImpl;
import com.ja.wxky.databinding.DialogEarlyPoliceAnalysisBindingImpl;
import com.ja.wxky.databinding.DialogMainWorkFaceLayoutBindingImpl;
import com.ja.wxky.databinding.DialogSelectLoginBindingImpl;
import com.ja.wxky.databinding.DialogSelectPressureBindingImpl;
import com.ja.wxky.databinding.DialogSplashLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends DataBinderMapper and overrides five of its methods; all state lives in static tables, so
 * instances carry no fields of their own and any number of them can be created.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local layout numbers run 1 to 29 with no gaps or repeats. None is 0, because 0 is what
   * SparseIntArray.get returns for an unknown key, and getDataBinder treats 0 as not one of these
   * layouts. A new layout needs an unused number here, an entry in the lookup below, a switch case
   * and a tag entry in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_ACTIVITYBOLTDATAANALYSIS = 1;

  private static final int LAYOUT_ACTIVITYBOLTGRAPHICANALYSIS = 2;

  private static final int LAYOUT_ACTIVITYBOLTREALTIMEMONITOR = 3;

  private static final int LAYOUT_ACTIVITYCALLPOLICE = 4;

  private static final int LAYOUT_ACTIVITYDEVICELIST = 5;

  private static final int LAYOUT_ACTIVITYEARLYPOLICEANALYSIS = 6;

  private static final int LAYOUT_ACTIVITYLEAVEDYNAMICANALYSIS = 7;

  private static final int LAYOUT_ACTIVITYLEAVELAYERGRAPHICANALYSIS = 8;

  private static final int LAYOUT_ACTIVITYLEAVELAYERREALTIME = 9;

  private static final int LAYOUT_ACTIVITYLEAVERLAYERDATAANALYSIS = 10;

  private static final int LAYOUT_ACTIVITYLOGIN = 11;

  private static final int LAYOUT_ACTIVITYLOGINLOG = 12;

  private static final int LAYOUT_ACTIVITYMAIN = 13;

  private static final int LAYOUT_ACTIVITYREPORTANALYSIS = 14;

  private static final int LAYOUT_ACTIVITYREPORTWEB = 15;

  private static final int LAYOUT_ACTIVITYROOFDATAANALYSIS = 16;

  private static final int LAYOUT_ACTIVITYROOFDYNAMICANALYSIS = 17;

  private static final int LAYOUT_ACTIVITYROOFGRAPHICANALYSIS = 18;

  private static final int LAYOUT_ACTIVITYROOFLAYOUT = 19;

  private static final int LAYOUT_ACTIVITYROOFREALTIMEMONITOR = 20;

  private static final int LAYOUT_ACTIVITYSPLASH = 21;

  private static final int LAYOUT_ACTIVITYUPDATEPASSWORD = 22;

  private static final int LAYOUT_ACTIVITYUSERMANAGER = 23;

  private static final int LAYOUT_DIALOGAMOUNTPROGRESS = 24;

  private static final int LAYOUT_DIALOGEARLYPOLICEANALYSIS = 25;

  private static final int LAYOUT_DIALOGMAINWORKFACELAYOUT = 26;

  private static final int LAYOUT_DIALOGSELECTLOGIN = 27;

  private static final int LAYOUT_DIALOGSELECTPRESSURE = 28;

  /**
   * Highest local number; it equals the capacity of 29 given to both lookup tables, which is only
   * an initial size, so adding layouts beyond it still works.
   */
  private static final int LAYOUT_DIALOGSPLASHLAYOUT = 29;

  /**
   * Maps an R.layout resource id to its local number above, so the switch in getDataBinder works
   * on the dense range 1 to 29 instead of raw resource ids.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(29);

  static {
    // Each put pairs one layout resource with its local number; if two resource ids were ever
    // equal, the later put would overwrite the earlier one.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bolt_data_analysis, LAYOUT_ACTIVITYBOLTDATAANALYSIS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bolt_graphic_analysis, LAYOUT_ACTIVITYBOLTGRAPHICANALYSIS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bolt_real_time_monitor, LAYOUT_ACTIVITYBOLTREALTIMEMONITOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_call_police, LAYOUT_ACTIVITYCALLPOLICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_device_list, LAYOUT_ACTIVITYDEVICELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_early_police_analysis, LAYOUT_ACTIVITYEARLYPOLICEANALYSIS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_leave_dynamic_analysis, LAYOUT_ACTIVITYLEAVEDYNAMICANALYSIS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_leave_layer_graphic_analysis, LAYOUT_ACTIVITYLEAVELAYERGRAPHICANALYSIS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_leave_layer_real_time, LAYOUT_ACTIVITYLEAVELAYERREALTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_leaver_layer_data_analysis, LAYOUT_ACTIVITYLEAVERLAYERDATAANALYSIS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_log, LAYOUT_ACTIVITYLOGINLOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_report_analysis, LAYOUT_ACTIVITYREPORTANALYSIS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_report_web, LAYOUT_ACTIVITYREPORTWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_roof_data_analysis, LAYOUT_ACTIVITYROOFDATAANALYSIS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_roof_dynamic_analysis, LAYOUT_ACTIVITYROOFDYNAMICANALYSIS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_roof_graphic_analysis, LAYOUT_ACTIVITYROOFGRAPHICANALYSIS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_roof_layout, LAYOUT_ACTIVITYROOFLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_roof_real_time_monitor, LAYOUT_ACTIVITYROOFREALTIMEMONITOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_update_password, LAYOUT_ACTIVITYUPDATEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_manager, LAYOUT_ACTIVITYUSERMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_amount_progress, LAYOUT_DIALOGAMOUNTPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_early_police_analysis, LAYOUT_DIALOGEARLYPOLICEANALYSIS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_main_work_face_layout, LAYOUT_DIALOGMAINWORKFACELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_select_login, LAYOUT_DIALOGSELECTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_select_pressure, LAYOUT_DIALOGSELECTPRESSURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_splash_layout, LAYOUT_DIALOGSPLASHLAYOUT);
  }

  /**
   * Builds the binding for a single-root layout. Example: layoutId R.layout.activity_login maps to
   * 11, the root view's tag must equal "layout/activity_login_0", and the result is a new
   * ActivityLoginBindingImpl built from component and view. Returns null when layoutId is not in
   * the lookup table.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Unknown resource ids yield 0, SparseIntArray.get's default for a missing key.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive local numbers are handled; 0 skips straight to the null return at the end.
    if(localizedLayoutId > 0) {
      // The root view's tag holds "layout/", the layout name and a "_0" suffix; view must be
      // non-null here, or getTag throws NullPointerException.
      final Object tag = view.getTag();
      // A known layout whose root has no tag is a hard error rather than a null result, since the
      // tag is what picks and verifies the binding.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case has the same shape: compare the tag with the one string expected for that
      // layout and construct its binding, otherwise throw IllegalArgumentException naming the
      // layout and the tag received. equals is called on the literal, so a tag that is not a
      // String just fails the comparison instead of throwing.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYBOLTDATAANALYSIS: {
          if ("layout/activity_bolt_data_analysis_0".equals(tag)) {
            return new ActivityBoltDataAnalysisBindingImpl(component, view);
          }
          // Reached when the tag belongs to another layout or has another suffix, for example
          // "layout/activity_bolt_data_analysis_1"; the message includes the received tag to show
          // the mismatch.
          throw new IllegalArgumentException("The tag for activity_bolt_data_analysis is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBOLTGRAPHICANALYSIS: {
          if ("layout/activity_bolt_graphic_analysis_0".equals(tag)) {
            return new ActivityBoltGraphicAnalysisBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bolt_graphic_analysis is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBOLTREALTIMEMONITOR: {
          if ("layout/activity_bolt_real_time_monitor_0".equals(tag)) {
            return new ActivityBoltRealTimeMonitorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bolt_real_time_monitor is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCALLPOLICE: {
          if ("layout/activity_call_police_0".equals(tag)) {
            return new ActivityCallPoliceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_call_police is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEVICELIST: {
          if ("layout/activity_device_list_0".equals(tag)) {
            return new ActivityDeviceListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_device_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEARLYPOLICEANALYSIS: {
          if ("layout/activity_early_police_analysis_0".equals(tag)) {
            return new ActivityEarlyPoliceAnalysisBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_early_police_analysis is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLEAVEDYNAMICANALYSIS: {
          if ("layout/activity_leave_dynamic_analysis_0".equals(tag)) {
            return new ActivityLeaveDynamicAnalysisBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_leave_dynamic_analysis is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLEAVELAYERGRAPHICANALYSIS: {
          if ("layout/activity_leave_layer_graphic_analysis_0".equals(tag)) {
            return new ActivityLeaveLayerGraphicAnalysisBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_leave_layer_graphic_analysis is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLEAVELAYERREALTIME: {
          if ("layout/activity_leave_layer_real_time_0".equals(tag)) {
            return new ActivityLeaveLayerRealTimeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_leave_layer_real_time is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLEAVERLAYERDATAANALYSIS: {
          if ("layout/activity_leaver_layer_data_analysis_0".equals(tag)) {
            return new ActivityLeaverLayerDataAnalysisBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_leaver_layer_data_analysis is invalid. Received: " + tag);
        }
        // Tag and binding class here must stay in step with the "layout/activity_login_0" entry in
        // InnerLayoutIdLookup, since getLayoutId maps that same string back to
        // R.layout.activity_login.
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGINLOG: {
          if ("layout/activity_login_log_0".equals(tag)) {
            return new ActivityLoginLogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_log is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREPORTANALYSIS: {
          if ("layout/activity_report_analysis_0".equals(tag)) {
            return new ActivityReportAnalysisBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_report_analysis is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREPORTWEB: {
          if ("layout/activity_report_web_0".equals(tag)) {
            return new ActivityReportWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_report_web is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYROOFDATAANALYSIS: {
          if ("layout/activity_roof_data_analysis_0".equals(tag)) {
            return new ActivityRoofDataAnalysisBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_roof_data_analysis is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYROOFDYNAMICANALYSIS: {
          if ("layout/activity_roof_dynamic_analysis_0".equals(tag)) {
            return new ActivityRoofDynamicAnalysisBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_roof_dynamic_analysis is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYROOFGRAPHICANALYSIS: {
          if ("layout/activity_roof_graphic_analysis_0".equals(tag)) {
            return new ActivityRoofGraphicAnalysisBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_roof_graphic_analysis is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYROOFLAYOUT: {
          if ("layout/activity_roof_layout_0".equals(tag)) {
            return new ActivityRoofLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_roof_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYROOFREALTIMEMONITOR: {
          if ("layout/activity_roof_real_time_monitor_0".equals(tag)) {
            return new ActivityRoofRealTimeMonitorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_roof_real_time_monitor is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUPDATEPASSWORD: {
          if ("layout/activity_update_password_0".equals(tag)) {
            return new ActivityUpdatePasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_update_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERMANAGER: {
          if ("layout/activity_user_manager_0".equals(tag)) {
            return new ActivityUserManagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_manager is invalid. Received: " + tag);
        }
        // Dialog layouts go through the same tag check as activity layouts; the switch makes no
        // distinction between them.
        case  LAYOUT_DIALOGAMOUNTPROGRESS: {
          if ("layout/dialog_amount_progress_0".equals(tag)) {
            return new DialogAmountProgressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_amount_progress is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGEARLYPOLICEANALYSIS: {
          if ("layout/dialog_early_police_analysis_0".equals(tag)) {
            return new DialogEarlyPoliceAnalysisBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_early_police_analysis is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGMAINWORKFACELAYOUT: {
          if ("layout/dialog_main_work_face_layout_0".equals(tag)) {
            return new DialogMainWorkFaceLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_main_work_face_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSELECTLOGIN: {
          if ("layout/dialog_select_login_0".equals(tag)) {
            return new DialogSelectLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_select_login is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSELECTPRESSURE: {
          if ("layout/dialog_select_pressure_0".equals(tag)) {
            return new DialogSelectPressureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_select_pressure is invalid. Received: " + tag);
        }
        // Last case, local number 29; with all 29 numbers covered, no positive value from the
        // lookup falls past the switch.
        case  LAYOUT_DIALOGSPLASHLAYOUT: {
          if ("layout/dialog_splash_layout_0".equals(tag)) {
            return new DialogSplashLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_splash_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids absent from INTERNAL_LAYOUT_ID_LOOKUP, because every known id
    // either returns a binding or throws above.
    return null;
  }

  /**
   * Variant taking an array of root views. No layout has a case on this path, so for a known
   * layout id it only checks that the first view carries a tag and then returns null, just as for
   * an unknown id.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, which also keeps views[0] below from
    // throwing.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation to a local number as in the single-view overload; 0 means unknown.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the other views in the array are not looked at.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path through this overload that does not throw ends here with null.
    return null;
  }

  /**
   * Reverse of getDataBinder's lookup: from a tag such as "layout/activity_main_0" to
   * R.layout.activity_main. Null and unrecognized tags both give 0, so 0 is the not-found value a
   * caller has to test for.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // First access loads InnerLayoutIdLookup and runs its static block, per Java class
    // initialization, so this table is built only when a tag is first looked up.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only after the null check; unboxing a missing entry directly would
    // throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a binding variable id to its name: 0 gives "_all", 1 gives "click", and any other id
   * gives null, SparseArray.get's result for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list on each call holding two freshly constructed mapper instances in a fixed
   * order, the base adapters mapper first and the mapper from the other listed package second;
   * nothing is cached between calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.bramerio.kj.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for the variable-id-to-name table read by convertBrIdToString; as a nested class, its
   * static block runs on first access rather than when the outer class loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // Id 0 is paired with "_all" and id 1 with "click"; each further variable needs its own key
      // and name here.
      sKeys.put(0, "_all");
      sKeys.put(1, "click");
    }
  }

  /**
   * Holder for the tag-to-resource table read by getLayoutId. Its keys must match, string for
   * string, the tags compared in getDataBinder's switch, or a tag would resolve to a layout id
   * whose tag check then fails.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(29);

    static {
      // Each key is "layout/", the layout name and "_0"; each value is the resource id that
      // INTERNAL_LAYOUT_ID_LOOKUP maps to a local number, so a tag leads to a resource id, then a
      // local number, then a binding class.
      sKeys.put("layout/activity_bolt_data_analysis_0", com.ja.wxky.R.layout.activity_bolt_data_analysis);
      sKeys.put("layout/activity_bolt_graphic_analysis_0", com.ja.wxky.R.layout.activity_bolt_graphic_analysis);
      sKeys.put("layout/activity_bolt_real_time_monitor_0", com.ja.wxky.R.layout.activity_bolt_real_time_monitor);
      sKeys.put("layout/activity_call_police_0", com.ja.wxky.R.layout.activity_call_police);
      sKeys.put("layout/activity_device_list_0", com.ja.wxky.R.layout.activity_device_list);
      sKeys.put("layout/activity_early_police_analysis_0", com.ja.wxky.R.layout.activity_early_police_analysis);
      sKeys.put("layout/activity_leave_dynamic_analysis_0", com.ja.wxky.R.layout.activity_leave_dynamic_analysis);
      sKeys.put("layout/activity_leave_layer_graphic_analysis_0", com.ja.wxky.R.layout.activity_leave_layer_graphic_analysis);
      sKeys.put("layout/activity_leave_layer_real_time_0", com.ja.wxky.R.layout.activity_leave_layer_real_time);
      sKeys.put("layout/activity_leaver_layer_data_analysis_0", com.ja.wxky.R.layout.activity_leaver_layer_data_analysis);
      sKeys.put("layout/activity_login_0", com.ja.wxky.R.layout.activity_login);
      sKeys.put("layout/activity_login_log_0", com.ja.wxky.R.layout.activity_login_log);
      sKeys.put("layout/activity_main_0", com.ja.wxky.R.layout.activity_main);
      sKeys.put("layout/activity_report_analysis_0", com.ja.wxky.R.layout.activity_report_analysis);
      sKeys.put("layout/activity_report_web_0", com.ja.wxky.R.layout.activity_report_web);
      sKeys.put("layout/activity_roof_data_analysis_0", com.ja.wxky.R.layout.activity_roof_data_analysis);
      sKeys.put("layout/activity_roof_dynamic_analysis_0", com.ja.wxky.R.layout.activity_roof_dynamic_analysis);
      sKeys.put("layout/activity_roof_graphic_analysis_0", com.ja.wxky.R.layout.activity_roof_graphic_analysis);
      sKeys.put("layout/activity_roof_layout_0", com.ja.wxky.R.layout.activity_roof_layout);
      sKeys.put("layout/activity_roof_real_time_monitor_0", com.ja.wxky.R.layout.activity_roof_real_time_monitor);
      sKeys.put("layout/activity_splash_0", com.ja.wxky.R.layout.activity_splash);
      sKeys.put("layout/activity_update_password_0", com.ja.wxky.R.layout.activity_update_password);
      sKeys.put("layout/activity_user_manager_0", com.ja.wxky.R.layout.activity_user_manager);
      sKeys.put("layout/dialog_amount_progress_0", com.ja.wxky.R.layout.dialog_amount_progress);
      sKeys.put("layout/dialog_early_police_analysis_0", com.ja.wxky.R.layout.dialog_early_police_analysis);
      sKeys.put("layout/dialog_main_work_face_layout_0", com.ja.wxky.R.layout.dialog_main_work_face_layout);
      sKeys.put("layout/dialog_select_login_0", com.ja.wxky.R.layout.dialog_select_login);
      sKeys.put("layout/dialog_select_pressure_0", com.ja.wxky.R.layout.dialog_select_pressure);
      // Last of 29 entries, one per layout, matching the 29 keys in INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put("layout/dialog_splash_layout_0", com.ja.wxky.R.layout.dialog_splash_layout);
    }
  }
}
