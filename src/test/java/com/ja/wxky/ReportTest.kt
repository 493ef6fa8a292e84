/*
 * Fills the report forms on ReportAnalysisActivity, presses generate, and follows the started
 * Intent into ReportWebActivity to read the URL its WebView loaded. That URL is checked twice. Its
 * query is decoded and compared parameter by parameter in order, and it is fetched over HTTP to
 * check the page the server renders. loadedUrl, query and fetch form that chain, while kinds and
 * devices read the Spinner items back as report types or device names. The early-warning test
 * switches the dialog's analysis kind and checks how the device list, report types and date rows
 * follow.
 */
package com.ja.wxky

import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import com.bramerio.kj.utils.DateTimeUtils
import com.ja.wxky.client.ApiDynamicService
import com.ja.wxky.client.Constant
import com.ja.wxky.model.DeviceDataBean
import com.ja.wxky.model.WorkFaceMechanized
import com.ja.wxky.ui.analysis.EarlyPoliceAnalysisActivity
import com.ja.wxky.ui.analysis.ReportAnalysisActivity
import com.ja.wxky.ui.analysis.ReportWebActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLDecoder
import android.webkit.WebView

/** The report forms, the server's report pages they load, and the early-warning dialog. */
@Config(qualifiers = "w480dp-h1600dp")
class ReportTest : AppTest() {
    /**
     * Formatted as yyyy-MM-dd, the same form that the date fields default to and that ReportTime
     * must carry.
     */
    private val today = DateTimeUtils().getNowDateTime("yyyy-MM-dd")
    /**
     * Lazy, so the request runs only in tests that use it. It gives the first work face, whose id
     * "1" and name "8101综采工作面" appear in the expected queries.
     */
    private val face by lazy { runBlocking { ApiDynamicService.getUnitWorkFace() }.data[0] }

    @Test fun faceDailyReportShowsServerPage() {
        signIn()
        val activity = start(ReportAnalysisActivity::class.java, "workFace" to face)
        assertEquals(today, activity.text(R.id.reportAnalysisSelectTimeTV))
        val kinds = activity.findViewById<Spinner>(R.id.workFaceReportAnalysisSpinner)
        assertEquals(listOf("A格式（上下报）", "B格式（机头机尾）", "C格式（综合）"), kinds.kinds())
        val title = activity.findViewById<EditText>(R.id.reportAnalysisTitleET)
        // The title starts out as format A only after the screen has loaded, hence the wait.
        // Picking B then changes it at once.
        waitFor { title.text.toString() == "综采工作面矿压监测日报（A）" }
        kinds.pick(1)
        assertEquals("综采工作面矿压监测日报（B）", title.text.toString())
        val unit = activity.findViewById<Spinner>(R.id.tunnelReportSelectUnitSpinner)
        assertEquals(listOf("刀", "米"), unit.kinds())
        // Unit index 1 is "米". It is sent as ReportUnit "1" and rendered as "<td>米</td>".
        unit.pick(1)
        // The two time-division spinners' selected items carry reportName "8" and "16". These are
        // sent as AMTime and PMTime and shown as "8点" and "16点".
        assertEquals("8", (activity.findViewById<Spinner>(R.id.timeDivisionOneSelectUnitSpinner).selectedItem as WorkFaceMechanized).reportName)
        assertEquals("16", (activity.findViewById<Spinner>(R.id.timeDivisionTwoSelectUnitSpinner).selectedItem as WorkFaceMechanized).reportName)
        // The team name contains "&" and "#". The query must encode them and decode back to the
        // raw text, and the page must escape "&" as "&amp;".
        mapOf(R.id.certificationNumberET to "KY-01", R.id.itemDistrictTeamET to "综采一队 & 二组#1", R.id.itemDesignMinHeightET to "3.2",
            R.id.itemDailyFootageET to "0.8", R.id.itemDesignMinLengthET to "1500", R.id.itemRemainMinLengthET to "620",
            R.id.itemFaceLengthET to "180").forEach { (id, v) -> activity.findViewById<EditText>(id).setText(v) }
        // Both boxes checked are sent as ShowLR and ShowP0Pm "true".
        activity.findViewById<CheckBox>(R.id.startPowerCheckBox).isChecked = true
        activity.findViewById<CheckBox>(R.id.endPowerCheckBox).isChecked = true
        activity.findViewById<View>(R.id.generationReportBtn).click()

        val url = loadedUrl()
        assertEquals(Constant.BASE_URL + "Report/workFaceReportB", url.substringBefore('?'))
        // Compared as an ordered list, so both the parameter order and every decoded value must
        // match.
        assertEquals(listOf("WorkFaceId" to "1", "WorkFaceName" to "8101综采工作面", "ReportTime" to today,
            "ReportTitle" to "综采工作面矿压监测日报（B）", "ReportCode" to "KY-01", "MineTeam" to "综采一队 & 二组#1", "DesignHeight" to "3.2",
            "DesignStep" to "0.8", "DesignLength" to "1500", "RemainLength" to "620", "FaceLength" to "180", "ShowLR" to "true",
            "ShowP0Pm" to "true", "ReportUnit" to "1", "AMTime" to "8", "PMTime" to "16"), query(url))
        val page = fetch(url)
        // The page must echo the form values and also show server-side data, such as the "10#支架"
        // and "60#支架" readings.
        listOf("<h1>综采工作面矿压监测日报（B）</h1>", "格式B", "8101综采工作面", today, "KY-01", "综采一队 &amp; 二组#1", "3.2", "620", "180",
            "<td>米</td>", "8点", "16点", "P0(MPa)", "10#支架", "28.6", "60#支架", "55.3").forEach { assertTrue(it, it in page) }

        // An empty title must be refused on the device: a toast appears and no report screen
        // starts.
        title.setText("")
        activity.findViewById<View>(R.id.generationReportBtn).click()
        assertEquals("报表标题不能为空", lastToast())
        assertNull(nextStarted())
    }

    @Test fun roadwayReportShowsServerPage() {
        signIn()
        val activity = start(ReportAnalysisActivity::class.java, "workFace" to face)
        // click() gives back the view, which is kept so the same title-bar switch can flip back to
        // the face report at the end.
        val switch = activity.findViewById<View>(R.id.titleRightText).click()
        assertEquals("巷道监测报表", activity.text(R.id.titleCenterText))
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.boltReportAnalysisLinear).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.roofReportAnalysisLinear).visibility)
        val kinds = activity.findViewById<Spinner>(R.id.tunnelReportAnalysisTypeSpinner)
        assertEquals(listOf("锚杆日报", "锚杆周报", "离层日报", "离层周报"), kinds.kinds())
        // Index 2 is "离层日报", which sets its own default title.
        kinds.pick(2)
        assertEquals("巷道顶板离层监测日报", activity.text(R.id.tunnelReportAnalysisTitleET))
        assertEquals(today, activity.text(R.id.tunnelReportAnalysisTimeTV))
        activity.findViewById<View>(R.id.tunnelReportAnalysisTimeRelative).click()
        // The date is picked in the dialog that the click opened. The date that pickDate returns
        // must come back as dtpReportTime.
        val day = pickDate(-1)
        activity.findViewById<EditText>(R.id.tunnelReportDistrictTeamET).setText("掘进二队 & 三队")
        activity.findViewById<View>(R.id.generationReportBtn).click()

        val url = loadedUrl()
        assertEquals(Constant.BASE_URL + "Report/dayreport", url.substringBefore('?'))
        // The roadway report uses other keys than the face report: RoadwayName, ReportType, Qudui
        // and dtpReportTime.
        assertEquals(listOf("WorkFaceId" to "1", "RoadwayName" to "8101综采工作面", "ReportType" to "离层日报",
            "ReportTitle" to "巷道顶板离层监测日报", "Qudui" to "掘进二队 & 三队", "dtpReportTime" to day), query(url))
        val page = fetch(url)
        listOf("<h1>巷道顶板离层监测日报</h1>", "8101综采工作面", "离层日报", "掘进二队 &amp; 三队", day, "1#顶板离层", "45.2", "3#顶板离层", "38.5")
            .forEach { assertTrue(it, it in page) }

        // Switching back restores the face form's title and swaps which panel is visible.
        switch.click()
        assertEquals("综采工作面日报", activity.text(R.id.titleCenterText))
        assertEquals(View.GONE, activity.findViewById<View>(R.id.boltReportAnalysisLinear).visibility)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.roofReportAnalysisLinear).visibility)
    }

    @Test fun earlyWarningDialogFillsChoicesFromServer() {
        signIn()
        val activity = start(EarlyPoliceAnalysisActivity::class.java, "workFace" to face)
        // The title bar's right button opens the dialog. shownDialog finds the shown dialog that
        // contains the given spinner.
        activity.findViewById<View>(R.id.titleRightText).click()
        val dialog = shownDialog(R.id.stopeAnalysisSpinner)
        val start = dialog.findViewById<TextView>(R.id.dialogEarlyPoliceStartTimeTV)
        assertEquals(today, start.text.toString())
        assertEquals(today, dialog.findViewById<TextView>(R.id.dialogEarlyPoliceEndTimeTV).text.toString())
        val kinds = dialog.findViewById<Spinner>(R.id.stopeAnalysisSpinner)
        val reports = dialog.findViewById<Spinner>(R.id.earlyPoliceAnalysisReportTypeSpinner)
        val devices = dialog.findViewById<Spinner>(R.id.dialogEarlyPoliceSelectBracketSpinner)
        assertEquals(listOf("采场分析", "巷道分析", "离层分析"), kinds.kinds())
        // Devices arrive after the dialog shows, hence the wait. Stope analysis lists the six
        // supports, 10# to 60#.
        waitFor { devices.devices() == (1..6).map { "${it}0#支架" } }
        assertEquals(listOf("周期来压分析", "来压步距分析", "支架工作阻力分布", "安全阀开启率分析"), reports.kinds())
        start.click()
        // Setting the start date through the picker must show the chosen date, in place of today's
        // default.
        assertEquals(pickDate(-7), start.text.toString())

        // Roadway analysis switches to bolts, with report types "锚杆" and "锚索". It hides the end
        // date and relabels the remaining date "选择时间".
        kinds.pick(1)
        waitFor { devices.devices() == (1..4).map { "$it#锚杆" } }
        waitFor { reports.kinds() == listOf("锚杆", "锚索") }
        assertEquals(View.GONE, dialog.findViewById<View>(R.id.earlyPoliceEndDataLinear).visibility)
        assertEquals("选择时间", dialog.findViewById<TextView>(R.id.dialogEarlyPoliceSelectTimeTV).text.toString())

        // Separation analysis also hides the start date, and keeps the roadway report types.
        kinds.pick(2)
        waitFor { devices.devices() == (1..3).map { "$it#顶板离层" } }
        waitFor { dialog.findViewById<View>(R.id.earlyPoliceStartDataLinear).visibility == View.GONE }
        assertEquals(listOf("锚杆", "锚索"), reports.kinds())
        // back on stope analysis both dates show again
        kinds.pick(0)
        waitFor { devices.devices() == (1..6).map { "${it}0#支架" } }
        assertEquals(listOf(View.VISIBLE, View.VISIBLE), listOf(R.id.earlyPoliceStartDataLinear, R.id.earlyPoliceEndDataLinear)
            .map { dialog.findViewById<View>(it).visibility })

        // Cancel must dismiss the dialog.
        dialog.findViewById<View>(R.id.dialogSelectEarlyPoliceCancelBtn).click()
        assertFalse(dialog.isShowing)
    }

    /** Starts the screen the generate button asked for and gives the URL its WebView loaded. */
    private fun loadedUrl(): String {
        // Generate must have started ReportWebActivity, and nothing else.
        val intent = nextStarted()!!
        assertEquals(ReportWebActivity::class.java.name, intent.component!!.className)
        // Setting the activity up is what makes its WebView load the URL.
        val web = Robolectric.buildActivity(ReportWebActivity::class.java, intent).setup().get().findViewById<WebView>(R.id.reportWebView)
        // the report pages may run scripts
        assertTrue(web.settings.javaScriptEnabled)
        // The shadow records the last URL passed to the WebView, which is what the report page
        // will request.
        return shadowOf(web).lastLoadedUrl
    }

    /** The query's parameters in order, each value decoded. */
    private fun query(url: String) = url.substringAfter('?').split('&')
        .map { it.substringBefore('=') to URLDecoder.decode(it.substringAfter('='), "UTF-8") }

    /** GETs [url] as the WebView loads it. */
    private fun fetch(url: String): String {
        // Requests the same URL over a real connection and requires a 200 answer. The body is
        // decoded as UTF-8 because the expected text is Chinese.
        val connection = URL(url).openConnection() as HttpURLConnection
        assertEquals(200, connection.responseCode)
        return connection.inputStream.use { String(it.readBytes(), Charsets.UTF_8) }
    }

    /**
     * The spinner items must be WorkFaceMechanized objects, or the cast fails. Their reportType is
     * the shown choice.
     */
    private fun Spinner.kinds() = (0 until count).map { (getItemAtPosition(it) as WorkFaceMechanized).reportType }

    /**
     * Device spinners hold DeviceDataBean items, and each entry's name is the shown label.
     */
    private fun Spinner.devices() = (0 until count).map { (getItemAtPosition(it) as DeviceDataBean).name }
}
