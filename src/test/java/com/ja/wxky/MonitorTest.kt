/*
 * Opens the real-time and data-analysis screens for the four device types from the home rows, then
 * checks the readings, bars, bar colours and timestamps in their list rows, the 3 s refresh, the
 * spoken alarms, and that polling stops once each screen is closed. Every screen test uses the
 * same chain: fromHome signs in and collects one Intent per type row, open runs the screen's
 * lifecycle up to resumed, and row waits until a RecyclerView has bound a position. A second group
 * skips the screens. It binds adapters directly into one reused holder to check that values from
 * an earlier item do not linger. It also draws custom gauges into a recording Canvas to check
 * their colours and pointer size.
 */
package com.ja.wxky

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.ClipDrawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.speech.tts.TextToSpeech
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bramerio.kj.animation.MyBaseViewHolder
import com.chad.library.adapter.base.BaseQuickAdapter
import com.ja.wxky.adapter.BoltDataAnalysisAdapter
import com.ja.wxky.adapter.BoltGraphicAnalysisAdapter
import com.ja.wxky.adapter.BoltRealTimeMonitorAdapter
import com.ja.wxky.client.ApiDynamicService
import com.ja.wxky.model.DeviceCount
import com.ja.wxky.model.DeviceDataBean
import com.ja.wxky.model.PowerV1
import com.ja.wxky.ui.bolt.BoltDataAnalysisActivity
import com.ja.wxky.ui.bolt.BoltRealTimeMonitorActivity
import com.ja.wxky.ui.leave.LeaveLayerRealTimeActivity
import com.ja.wxky.ui.leave.LeaverLayerDataAnalysisActivity
import com.ja.wxky.ui.roof.RoofDataAnalysisActivity
import com.ja.wxky.ui.roof.RoofRealTimeMonitorActivity
import com.ja.wxky.ui.view.DashBoard
import com.ja.wxky.ui.view.LeaveLayerProgressView
import com.ja.wxky.utils.ACachePressure
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowTextToSpeech
import java.util.concurrent.ExecutorService

/** Real-time monitoring with spoken alarms, the data-analysis tables, and the screens nothing starts. */
@Config(qualifiers = "w480dp-h1600dp")
class MonitorTest : AppTest() {
    /**
     * Matches a "yyyy-MM-dd HH:mm:ss" timestamp with no fraction. Rows must show their reading
     * time in this form even though reading() builds times ending in ".000", so the adapters trim
     * them, as the last adapter test shows.
     */
    private val time = Regex("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d")

    /** Signs in, opens home and clicks [button] on each type row: 支架, 锚杆, 锚索, 顶板离层. */
    private fun fromHome(button: Int): List<Intent> {
        // Rows are clicked in order 0..3, so the returned list is indexed support, bolt, anchor
        // cable, roof separation, and every test relies on that order. Each click's Intent is
        // taken before the next row is clicked.
        signIn()
        val rows = start(MainActivity::class.java).findViewById<RecyclerView>(R.id.mainDeviceRecycler)
        return (0..3).map {
            rows.row(it).findViewById<View>(button).click()
            // The !! fails the test at once if a click started nothing, rather than handing a null
            // Intent to open.
            nextStarted()!!
        }
    }

    /** The same screen for face 2, which has no bolts. */
    private fun onFace2(intent: Intent) = Intent(intent)
        .putExtra("workFace", runBlocking { ApiDynamicService.getUnitWorkFace() }.data.single { it.id == "2" })

    /**
     * setup() takes the activity through create, start and resume, so any polling the screen
     * schedules is already running when the test reads it.
     */
    private fun <A : Activity> open(cls: Class<A>, intent: Intent) = Robolectric.buildActivity(cls, intent).setup()

    /**
     * Runs the remaining lifecycle steps in their required order. The real-time test relies on
     * these callbacks to shut down the screen's poller.
     */
    private fun ActivityController<*>.close() = pause().stop().destroy()

    private fun ActivityController<*>.view(id: Int) = get().findViewById<View>(id)

    /**
     * findViewHolderForAdapterPosition gives null until the position is laid out, so waitFor
     * retries until the holder exists. A row that never appears fails inside waitFor rather than
     * with a null access.
     */
    private fun RecyclerView.row(i: Int) = waitFor { findViewHolderForAdapterPosition(i) }.itemView

    /**
     * ProgressBar.progress is an Int, so a reading of 22.8 is seen here as 22 and 11.8 as 11.
     */
    private fun View.progress(id: Int) = findViewById<ProgressBar>(id).progress

    /** A custom view's drawn value (DashBoard.pressure, LeaveLayerProgressView.currentProgress). */
    private fun View.drawn(id: Int, field: String) =
        findViewById<View>(id).let { v -> v.javaClass.getDeclaredField(field).apply { isAccessible = true }.getFloat(v) }

    /** The colour of a bar's progress layer. */
    private fun View.barColor(id: Int) = ((findViewById<ProgressBar>(id).progressDrawable as LayerDrawable)
        .findDrawableByLayerId(android.R.id.progress) as ClipDrawable).drawable.let { it as GradientDrawable }.color!!.defaultColor

    /**
     * One screen per device type, all RoofRealTimeMonitorActivity, each opened from the Intent its
     * home row produced.
     */
    @Test fun realTimeShowsEachTypeRefreshesEvery3sAndStopsWhenClosed() {
        val intents = fromHome(R.id.itemRealTimeDynamicLinear)
        val screens = intents.map { open(RoofRealTimeMonitorActivity::class.java, it) }
        val lists = screens.map { it.view(R.id.roofRealTimeMonitorRecycler) as RecyclerView }
        // The expected row counts are 6 supports, 4 bolts, 3 anchor cables and 3 separation
        // gauges, in the order fromHome returns the screens.
        waitFor { lists.map { it.count() } == listOf(6, 4, 3, 3) }
        assertEquals("支架工作阻力监测实时动态", screens[0].get().findViewById<TextView>(R.id.titleCenterText).text.toString())
        lists[0].row(1).run {
            assertEquals("20#支架", text(R.id.itemBracketName))
            val gauges = listOf(R.id.itemBracketPressureValue01, R.id.itemBracketPressureValue02, R.id.itemBracketPressureValue03)
            // Each of the row's three DashBoard gauges is read through its private pressure field,
            // so this checks the value the view draws and not a label.
            assertEquals(listOf(32.1f, 35.7f, 30.8f), gauges.map { drawn(it, "pressure") })
            assertEquals(85, progress(R.id.itemHorizontalBattery))
            assertTrue(time.matches(text(R.id.itemBracketEquipmentTimeTV)))
        }
        // bolts and anchor cables: reading, bar and force; the bar turns red over 20.4
        val red = ContextCompat.getColor(RuntimeEnvironment(), R.color.red)
        // Bolt and anchor-cable rows share one layout: a name, a pressure text and a force text,
        // plus two pressure bars and a battery bar.
        val bolt = listOf(R.id.itemBoltBracketNameTV, R.id.itemBoltPressureValue01, R.id.itemBoltAnchorageForceT)
        val bars = listOf(R.id.itemBoltPressureNumber01, R.id.itemBoltPressureNumber02, R.id.itemBoltHorizontalBattery)
        lists[1].row(2).run {
            assertEquals(listOf("3#锚杆", "22.8", "11.8"), bolt.map { text(it) })
            // Bars keep only the whole part of the readings, so 22.8 gives 22 and 11.8 gives 11.
            assertEquals(listOf(22, 11, 61), bars.map { progress(it) })
            // 22.8 is above 20.4, so this bar is red. The bar on bolt row 0 is asserted below to
            // be another colour.
            assertEquals(red, barColor(R.id.itemBoltPressureNumber01))
            assertTrue(time.matches(text(R.id.itemBoltPressureEquipmentTimeTV)))
        }
        assertNotEquals(red, lists[1].row(0).barColor(R.id.itemBoltPressureNumber01))
        lists[2].row(1).run {
            // The anchor cable's force shows as "28" with no decimals, while its pressure 23.5
            // keeps one.
            assertEquals(listOf("2#锚索", "23.5", "28"), bolt.map { text(it) })
            assertEquals(listOf(23, 0, 69), bars.map { progress(it) })
            // 23.5 is also above 20.4, so the cable's pressure bar is red too.
            assertEquals(red, barColor(R.id.itemBoltPressureNumber01))
        }
        assertNotEquals(red, lists[2].row(0).barColor(R.id.itemBoltPressureNumber01))
        // roof separation: tdid "34" shows ch3 as total and ch4 as shallow
        lists[3].row(2).run {
            assertEquals(listOf("3#顶板离层", "总量：38.5", "浅部：4.2"),
                listOf(R.id.itemLeaveLayerNameTV, R.id.itemLeaverLayerPressureValue01TV, R.id.itemLeaveLayerRealTimeValue01TV).map { text(it) })
            // The two LeaveLayerProgressView gauges hold the same 38.5 total and 4.2 shallow
            // values that the texts show.
            assertEquals(listOf(38.5f, 4.2f), listOf(R.id.itemLeaveLayerLeft01, R.id.itemLeaveLayerRight01).map { drawn(it, "currentProgress") })
            // The progress value here is the separation row's battery bar.
            assertEquals(41, progress(R.id.itemLeaverLayerHorizontalBattery))
            assertTrue(time.matches(text(R.id.itemLeaverLayerEquipmentTimeTV)))
        }
        // a later answer is shown: the reading time moves on
        val times = listOf(R.id.itemBracketEquipmentTimeTV, R.id.itemBoltPressureEquipmentTimeTV,
            R.id.itemBoltPressureEquipmentTimeTV, R.id.itemLeaverLayerEquipmentTimeTV)
        // The first row's time is recorded per screen. Bolt and cable rows read the same view id
        // because they share a layout.
        val first = lists.indices.map { lists[it].row(0).text(times[it]) }
        // The test passes only when every screen has shown a newer reading, so a screen that loads
        // once and never polls again would time out here.
        waitFor { lists.indices.all { lists[it].row(0).text(times[it]) != first[it] } }

        // Face 2 has no bolts, so the bolt screen for that face shows its maintenance panel in
        // place of the list.
        val empty = open(RoofRealTimeMonitorActivity::class.java, onFace2(intents[1]))
        waitFor { empty.view(R.id.maintenanceRoofRealTimeLinear).visibility == View.VISIBLE }
        assertEquals(View.GONE, empty.view(R.id.roofRealTimeMonitorRecycler).visibility)

        (screens + empty).forEach { screen ->
            screen.close()
            // Reads the private executor by reflection. Every screen here, including the empty
            // one, is a RoofRealTimeMonitorActivity, so the same field lookup works for each.
            val poller = RoofRealTimeMonitorActivity::class.java.getDeclaredField("scheduledExecutorService")
                .apply { isAccessible = true }.get(screen.get()) as ExecutorService
            // isShutdown must already be true right after close, so the lifecycle callbacks
            // themselves have to shut down the poller.
            assertTrue(poller.isShutdown)
        }
    }

    /**
     * Each screen gets its own TextToSpeech, which ShadowTextToSpeech records. onInit(SUCCESS) is
     * delivered by hand, because the shadow never reports readiness by itself.
     */
    @Test fun readingsOverTheLimitAreSpoken() {
        val intents = fromHome(R.id.itemRealTimeDynamicLinear)
        // Screens are collected while the map runs so that all four can be closed at the end.
        val screens = ArrayList<ActivityController<*>>()
        val voices = intents.map {
            screens += open(RoofRealTimeMonitorActivity::class.java, it)
            // each screen builds its own speech engine, which then reports it is ready
            shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).apply { onInitListener.onInit(TextToSpeech.SUCCESS) }
        }
        // the check runs at once, before data, then every 20 s
        val spoken = waitFor(30_000) { voices.map { it.spokenTextList }.takeIf { it.drop(1).all { l -> l.isNotEmpty() } } }
        // The support screen speaks nothing, so no support reading is over its limit. Each other
        // type speaks exactly one device name followed by "压力异常". For example, "3#锚杆" is the bolt
        // whose 22.8 reading was shown with a red bar above.
        assertEquals(listOf(listOf(), listOf("3#锚杆压力异常"), listOf("2#锚索压力异常"), listOf("2#顶板离层压力异常")), spoken)
        // Closing the screens stops their checks from running into later tests.
        screens.forEach { it.close() }
    }

    /**
     * Same four-screen setup as the real-time test, but the rows come from
     * RoofDataAnalysisActivity.
     */
    @Test fun dataAnalysisShowsOneRowPerDeviceRefreshedEvery3s() {
        val intents = fromHome(R.id.itemDataAnalysisLinear)
        val screens = intents.map { open(RoofDataAnalysisActivity::class.java, it) }
        val lists = screens.map { it.view(R.id.roofDataAnalysisRecycler) as RecyclerView }
        waitFor { lists.map { it.count() } == listOf(6, 4, 3, 3) }
        // The bolt screen's title is checked here, while the real-time test checks the support
        // screen's title.
        assertEquals("锚杆/锚索载荷监测数据分析", screens[1].get().findViewById<TextView>(R.id.titleCenterText).text.toString())
        val support = listOf(R.id.itemRoofDataAnalysisTV, R.id.itemEquipmentPressure01TV, R.id.itemEquipmentPressure02TV,
            R.id.itemEquipmentPressure03TV, R.id.itemEquipmentPressure04TV)
        // Row 5 is the sixth and last support, "60#支架". Its values are three pressures followed by
        // "3.08".
        assertEquals(listOf("60#支架", "52.7", "55.3", "49.8", "3.08"), lists[0].row(5).let { r -> support.map { r.text(it) } })
        val bolt = listOf(R.id.itemEquipmentNameTV, R.id.itemInitialAnchorageForceTTV, R.id.itemEquipmentPressure)
        // For bolts, the columns are name, initial anchorage force and current pressure. Row 3 is
        // "4#锚杆".
        assertEquals(listOf("4#锚杆", "12.2", "16.9"), lists[1].row(3).let { r -> bolt.map { r.text(it) } })
        // The cable row carries the same "28" and 23.5 that the real-time screen shows for "2#锚索".
        assertEquals(listOf("2#锚索", "28", "23.5"), lists[2].row(1).let { r -> bolt.map { r.text(it) } })
        val leave = listOf(R.id.itemLeaveLayerEquipmentNameTV, R.id.itemLeaveLayerTotalSeparationTV, R.id.itemLeaveLayerShallowAbscissionTV)
        assertEquals(listOf("3#顶板离层", "38.5", "4.2"), lists[3].row(2).let { r -> leave.map { r.text(it) } })
        // The column that holds the time differs per type: for supports it is the fifth pressure
        // column.
        val times = listOf(R.id.itemEquipmentPressure05TV, R.id.itemEquipmentTime, R.id.itemEquipmentTime, R.id.itemLeaveLayerEquipmentPressureTV)
        val first = lists.indices.map { lists[it].row(0).text(times[it]) }
        assertTrue(first.all { time.matches(it) })
        // The same refresh check as the real-time screen: every list's first time must change.
        waitFor { lists.indices.all { lists[it].row(0).text(times[it]) != first[it] } }

        // Face 2 opened from the anchor-cable Intent shows the maintenance panel in place of the
        // list.
        val empty = open(RoofDataAnalysisActivity::class.java, onFace2(intents[2]))
        waitFor { empty.view(R.id.maintenanceRoofDataLinear).visibility == View.VISIBLE }
        assertEquals(View.GONE, empty.view(R.id.roofDataAnalysisRecycler).visibility)
        (screens + empty).forEach { it.close() }
    }

    /**
     * These activities are started directly, with no extras. Each must still show its title and an
     * empty list.
     */
    @Test fun screensNothingStartsOpenEmptyAndBackCloses() {
        val screens = listOf(
            Triple(BoltDataAnalysisActivity::class.java, R.id.boltDataAnalysisRecycler, R.string.dataAnalysis),
            Triple(BoltRealTimeMonitorActivity::class.java, R.id.boltRealTimeMonitorRecycler, R.string.realTimeDynamic),
            Triple(LeaverLayerDataAnalysisActivity::class.java, R.id.leaverLayerDataAnalysisRecycler, R.string.leaverLayerDataAnalysis))
        for ((cls, list, title) in screens) {
            val screen = start(cls)
            assertEquals(screen.getString(title), screen.findViewById<TextView>(R.id.titleCenterText).text.toString())
            assertEquals(0, screen.findViewById<RecyclerView>(list).count())
            // commonLeftLinearLayout is the title bar's back control, and clicking it must finish
            // the activity.
            screen.findViewById<View>(R.id.commonLeftLinearLayout).click()
            assertTrue(screen.isFinishing)
        }
        // This activity's layout has no commonLeftLinearLayout, as the last assertion checks, so
        // its title is found by its text instead of by id.
        val leave = start(LeaveLayerRealTimeActivity::class.java)
        // Searches the whole window for views showing this text. Finding exactly one means the
        // title appears once.
        val titles = ArrayList<View>().also { leave.window.decorView.findViewsWithText(it, "顶板离层实时监测", View.FIND_VIEWS_WITH_TEXT) }
        assertEquals(1, titles.size)
        assertEquals(0, leave.findViewById<RecyclerView>(R.id.leaveLayerRealTimeRecycler).count())
        assertNull(leave.findViewById<View>(R.id.commonLeftLinearLayout))
    }

    /**
     * Builds a one-device DeviceDataBean from a tdid and preValue. The default PowerV1 has four
     * channel values, 0.5, and a time with ".000" milliseconds. Passing vl = null gives a device
     * with no reading.
     */
    private fun reading(tdid: String, preValue: String = "12.5", vl: PowerV1? = PowerV1(11.0, 12.0, 13.0, 14.0, 0.5, "2024-01-01 08:00:00.000")) =
        DeviceDataBean(null, vl, null, null, "1#", null, null, tdid, preValue)

    /** Binds [items] one after another into one row, as a recycled row is bound again; gives the row. */
    private fun BaseQuickAdapter<DeviceDataBean, MyBaseViewHolder>.bindInTurn(list: MutableList<DeviceDataBean>, vararg items: DeviceDataBean): View {
        // One holder is created and reused for every item, the way RecyclerView rebinds a recycled
        // row.
        val holder = onCreateViewHolder(FrameLayout(RuntimeEnvironment()), 0)
        // The list is cleared and refilled before each bind, so position 0 is always the current
        // item. Any field the adapter does not reset keeps the previous item's value.
        items.forEach { list.clear(); list.add(it); onBindViewHolder(holder, 0) }
        return holder.itemView
    }

    /**
     * Each case first binds reading("2"), which fills the fields, and then the device under test.
     */
    @Test fun rowsBoundAgainShowOnlyTheirOwnReading() {
        val list = mutableListOf<DeviceDataBean>()
        // a device without a reading, or with an id that picks no channel, leaves the fields blank
        for (other in listOf(reading("1", vl = null), reading("12"))) {
            // The row is bound to the "2" device first, then to a device with no reading or with
            // tdid "12". Both must leave pressure and time blank.
            BoltDataAnalysisAdapter(R.layout.item_bolt_data_analysis, list).bindInTurn(list, reading("2"), other).run {
                assertEquals(listOf("", ""), listOf(text(R.id.itemEquipmentPressure), text(R.id.itemEquipmentTime)))
            }
            val bolt = DeviceCount(4, "锚杆", "3", "20.4", "30")
            // The graphic adapter must also reset its bar to 0 and its pressure text to empty for
            // both kinds of device.
            BoltGraphicAnalysisAdapter(R.layout.item_item_bolt_graphic_abalysis, list, "60", bolt).bindInTurn(list, reading("2"), other).run {
                assertEquals(0, progress(R.id.itemBoltGraphicAnalysisProgressBar))
                assertEquals("", text(R.id.itemBoltGraphicAnalysisProgressPressure))
            }
        }
        // an anchor cable's force may carry decimals
        ACachePressure.anchorCableUp = "20.4"
        // The anchor-cable limits are stored in ACachePressure before the adapter is built.
        ACachePressure.anchorCableDown = "30"
        val cable = BoltRealTimeMonitorAdapter("锚索", RuntimeEnvironment(), R.layout.item_bolt_real_time_monitor2, list)
            .bindInTurn(list, reading("3", "900.5"))
        // With tdid "3", the first bar shows 13, the PowerV1's third value cut to a whole number.
        assertEquals(listOf(13, 30, 50), listOf(R.id.itemBoltPressureNumber01, R.id.itemBoltPressureNumber02, R.id.itemBoltHorizontalBattery).map { cable.progress(it) })
        // The ".000" milliseconds of the stored time are removed before display.
        assertEquals("2024-01-01 08:00:00", cable.text(R.id.itemBoltPressureEquipmentTimeTV))
    }

    /** Records what a view draws. */
    private class Recorder(bitmap: Bitmap) : Canvas(bitmap) {
        /**
         * Paint colours used for circles and text, gathered into a set, so a repeated colour
         * counts once.
         */
        val colours = mutableSetOf<Int>()
        /**
         * One entry per drawn bitmap: the source bitmap's width and height, paired with the
         * destination rectangle's width and height.
         */
        val bitmaps = mutableListOf<Pair<Pair<Int, Int>, Pair<Int, Int>>>()
        override fun drawCircle(cx: Float, cy: Float, radius: Float, paint: Paint) { colours += paint.color; super.drawCircle(cx, cy, radius, paint) }
        override fun drawText(text: String, x: Float, y: Float, paint: Paint) { colours += paint.color; super.drawText(text, x, y, paint) }
        /**
         * Each override records first and then still calls super, so the bitmap really receives
         * the drawing.
         */
        override fun drawBitmap(bitmap: Bitmap, src: Rect?, dst: RectF, paint: Paint?) { bitmaps += (bitmap.width to bitmap.height) to (dst.width().toInt() to dst.height().toInt()); super.drawBitmap(bitmap, src, dst, paint) }
    }

    /**
     * Measures with EXACTLY specs and lays out at the origin, so the view draws at exactly width ×
     * height, then returns the recorder with what it captured.
     */
    private fun View.drawInto(width: Int, height: Int) = Recorder(Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)).also {
        measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
        layout(0, 0, width, height)
        draw(it)
    }

    /**
     * NATIVE graphics mode makes Canvas and Bitmap really rasterize under Robolectric, so the
     * drawing calls behave as on a device.
     */
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Test fun gaugesDrawTheirLayoutColourAndWholePointer() {
        // Inflated against a FrameLayout but not attached, so the gauge takes its attributes from
        // the row layout.
        val row = LayoutInflater.from(RuntimeEnvironment()).inflate(R.layout.item_roof_real_time_monitor2, FrameLayout(RuntimeEnvironment()), false)
        val gauge = row.findViewById<DashBoard>(R.id.itemBracketPressureValue01)
        gauge.setPressure(45f)
        val drawn = gauge.drawInto(208, 208)
        // Every circle and text the gauge draws uses the layout's mainBgColor and no other colour.
        assertEquals(setOf(ContextCompat.getColor(RuntimeEnvironment(), R.color.mainBgColor)), drawn.colours)
        // the turned pointer keeps its own size
        val (pointer, place) = drawn.bitmaps.single()
        // The source size equals the destination size, so the rotated pointer is drawn without
        // scaling.
        assertEquals(pointer, place)
        // a separation gauge without images of its own draws the bundled one while empty
        assertEquals(1, LeaveLayerProgressView(RuntimeEnvironment()).drawInto(40, 120).bitmaps.size)
    }
}
