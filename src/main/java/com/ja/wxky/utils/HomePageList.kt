/*
 * Builds fixed lists of menu and option entries for screens, pairing resource icons or localized
 * labels with integer codes. HomePageBean entries hold an icon, a label and an id;
 * WorkFaceMechanized entries hold a code and two strings. Every function and getter builds a new
 * ArrayList on each call, and labels are resolved through ToastUtil.getString when the list is
 * built. Callers may change a returned list without affecting later calls.
 */
package com.ja.wxky.utils

import com.ja.wxky.R
import com.ja.wxky.model.HomePageBean
import com.ja.wxky.model.WorkFaceMechanized

class HomePageList {

    /**
     * Ids 1 to 3 are all that separate these entries from the bolt entries, which use the same
     * three labels with different icons and ids 4 to 6.
     */
    fun getHomeRoofMonitorPageList(): List<HomePageBean> {
        return ArrayList<HomePageBean>().apply {
            add(HomePageBean(R.mipmap.home_icon_01,ToastUtil.getString(R.string.realTimeDynamic),1))
            add(HomePageBean(R.mipmap.home_icon_03, ToastUtil.getString(R.string.dataAnalysis),2))
            add(HomePageBean(R.mipmap.home_icon_05, ToastUtil.getString(R.string.graphicAnalysis),3))
        }
    }

    fun getHomeBoltMonitorPageList(): List<HomePageBean> {
        return ArrayList<HomePageBean>().apply {
            add(HomePageBean(R.mipmap.home_icon_02, ToastUtil.getString(R.string.realTimeDynamic),4))
            add(HomePageBean(R.mipmap.home_icon_04, ToastUtil.getString(R.string.dataAnalysis),5))
            add(HomePageBean(R.mipmap.home_icon_06, ToastUtil.getString(R.string.graphicAnalysis),6))
        }
    }

    /**
     * A computed getter rather than a stored list, so each access builds a new list. Ids run 7, 8,
     * 9, then 11, with no 10.
     */
    val homePageList: List<HomePageBean> get() {
        return ArrayList<HomePageBean>().apply {
            add(HomePageBean(R.mipmap.home_icon_07, ToastUtil.getString(R.string.loginLog),7))
            add(HomePageBean(R.mipmap.home_icon_08, ToastUtil.getString(R.string.callPoliceLog),8))
            add(HomePageBean(R.mipmap.home_icon_09, ToastUtil.getString(R.string.reportAnalysis),9))
            // Uses the same home_icon_08 image as the callPoliceLog entry.
            add(HomePageBean(R.mipmap.home_icon_08, ToastUtil.getString(R.string.loginOut),11))
        }
    }

    /**
     * Codes start at 0, so each entry's code equals its index: index 2 holds code 2, format_C.
     */
    fun getWorkFaceMechanized(): MutableList<WorkFaceMechanized> {
        return ArrayList<WorkFaceMechanized>().apply {
            add(WorkFaceMechanized(0,ToastUtil.getString(R.string.format_A),ToastUtil.getString(R.string.format_report_A)))
            add(WorkFaceMechanized(1,ToastUtil.getString(R.string.format_B),ToastUtil.getString(R.string.format_report_B)))
            add(WorkFaceMechanized(2,ToastUtil.getString(R.string.format_C),ToastUtil.getString(R.string.format_report_C)))
        }
    }

    /**
     * Codes start at 1 here, so code and index differ by one: index 0 holds code 1, the bolt day
     * report.
     */
    fun getTunnelMechanized(): MutableList<WorkFaceMechanized> {
        return ArrayList<WorkFaceMechanized>().apply {
            add(WorkFaceMechanized(1,ToastUtil.getString(R.string.bolt_day_report),ToastUtil.getString(R.string.tunnel_bolt_day_report)))
            add(WorkFaceMechanized(2,ToastUtil.getString(R.string.bolt_week_report),ToastUtil.getString(R.string.tunnel_bolt_week_report)))
            add(WorkFaceMechanized(3,ToastUtil.getString(R.string.leave_layer_day_report),ToastUtil.getString(R.string.tunnel_leave_layer_day_report)))
            add(WorkFaceMechanized(4,ToastUtil.getString(R.string.leave_layer_week_report),ToastUtil.getString(R.string.tunnel_leave_layer_week_report)))
        }
    }

    /**
     * Both text fields of each entry come from the same string resource.
     */
    fun getSelectUnit(): MutableList<WorkFaceMechanized> {
        return ArrayList<WorkFaceMechanized>().apply {
            add(WorkFaceMechanized(0,ToastUtil.getString(R.string.unitOne),ToastUtil.getString(R.string.unitOne)))
            add(WorkFaceMechanized(1,ToastUtil.getString(R.string.unitTwo),ToastUtil.getString(R.string.unitTwo)))
        }
    }

    /**
     * Both text fields repeat one label for each entry.
     */
    val earlyWarningAnalysis: List<WorkFaceMechanized> get() {
        return ArrayList<WorkFaceMechanized>().apply {
            add(WorkFaceMechanized(1,ToastUtil.getString(R.string.stopeAnalysis),ToastUtil.getString(R.string.stopeAnalysis)))
            add(WorkFaceMechanized(2,ToastUtil.getString(R.string.tunnelAnalysis),ToastUtil.getString(R.string.tunnelAnalysis)))
            // This entry and the one above both have code 2, so only their position or text tells
            // them apart.
            add(WorkFaceMechanized(2,ToastUtil.getString(R.string.leaveLayerAnalysis),ToastUtil.getString(R.string.leaveLayerAnalysis)))
        }
    }

    /**
     * Four entries with codes 1 to 4; each repeats one stope report label in both text fields.
     */
    val pressureAnalysis01: List<WorkFaceMechanized> get() {
        return ArrayList<WorkFaceMechanized>().apply {
            add(WorkFaceMechanized(1,ToastUtil.getString(R.string.stopeAnalysisReport01),ToastUtil.getString(R.string.stopeAnalysisReport01)))
            add(WorkFaceMechanized(2,ToastUtil.getString(R.string.stopeAnalysisReport02),ToastUtil.getString(R.string.stopeAnalysisReport02)))
            add(WorkFaceMechanized(3,ToastUtil.getString(R.string.stopeAnalysisReport03),ToastUtil.getString(R.string.stopeAnalysisReport03)))
            add(WorkFaceMechanized(4,ToastUtil.getString(R.string.stopeAnalysisReport04),ToastUtil.getString(R.string.stopeAnalysisReport04)))
        }
    }

    /**
     * Three tunnel report entries with codes 1 to 3, each repeating its label in both text fields.
     */
    val pressureAnalysis02: List<WorkFaceMechanized> get() {
        return ArrayList<WorkFaceMechanized>().apply {
            add(WorkFaceMechanized(1,ToastUtil.getString(R.string.tunnelAnalysisReport01),ToastUtil.getString(R.string.tunnelAnalysisReport01)))
            add(WorkFaceMechanized(2,ToastUtil.getString(R.string.tunnelAnalysisReport02),ToastUtil.getString(R.string.tunnelAnalysisReport02)))
            add(WorkFaceMechanized(3,ToastUtil.getString(R.string.tunnelAnalysisReport03),ToastUtil.getString(R.string.tunnelAnalysisReport03)))
        }
    }

    /**
     * Three leave layer report entries with codes 1 to 3, built the same way as the two lists
     * above.
     */
    val leaveLayerAnalysis03: List<WorkFaceMechanized> get() {
        return ArrayList<WorkFaceMechanized>().apply {
            add(WorkFaceMechanized(1,ToastUtil.getString(R.string.leaveLayerAnalysisReport01),ToastUtil.getString(R.string.leaveLayerAnalysisReport01)))
            add(WorkFaceMechanized(2,ToastUtil.getString(R.string.leaveLayerAnalysisReport02),ToastUtil.getString(R.string.leaveLayerAnalysisReport02)))
            add(WorkFaceMechanized(3,ToastUtil.getString(R.string.leaveLayerAnalysisReport03),ToastUtil.getString(R.string.leaveLayerAnalysisReport03)))
        }
    }


    /**
     * Twenty-four entries with codes 1 to 24, whose text fields hold the code as a string: index 0
     * holds (1, "1", "1") and index 23 holds (24, "24", "24").
     */
    fun getTimeDivisionList(): MutableList<WorkFaceMechanized> {

        return ArrayList<WorkFaceMechanized>().apply {
            add(WorkFaceMechanized(1,"1","1"))
            add(WorkFaceMechanized(2,"2","2"))
            add(WorkFaceMechanized(3,"3","3"))
            add(WorkFaceMechanized(4,"4","4"))
            add(WorkFaceMechanized(5,"5","5"))
            add(WorkFaceMechanized(6,"6","6"))
            add(WorkFaceMechanized(7,"7","7"))
            add(WorkFaceMechanized(8,"8","8"))
            add(WorkFaceMechanized(9,"9","9"))
            add(WorkFaceMechanized(10,"10","10"))
            add(WorkFaceMechanized(11,"11","11"))
            add(WorkFaceMechanized(12,"12","12"))
            add(WorkFaceMechanized(13,"13","13"))
            add(WorkFaceMechanized(14,"14","14"))
            add(WorkFaceMechanized(15,"15","15"))
            add(WorkFaceMechanized(16,"16","16"))
            add(WorkFaceMechanized(17,"17","17"))
            add(WorkFaceMechanized(18,"18","18"))
            add(WorkFaceMechanized(19,"19","19"))
            add(WorkFaceMechanized(20,"20","20"))
            add(WorkFaceMechanized(21,"21","21"))
            add(WorkFaceMechanized(22,"22","22"))
            add(WorkFaceMechanized(23,"23","23"))
            add(WorkFaceMechanized(24,"24","24"))
        }
    }
}
