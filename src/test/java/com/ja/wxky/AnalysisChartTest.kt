/*
 * Opens each chart and bar screen with the same extras the home screen sends. The extras come from
 * the server's first work face and its device count for one type id. The tests then check titles,
 * refresh times, chart data sets and progress-bar values. Every opened controller is recorded in
 * opened, so closeScreens destroys whatever a test leaves open. closeStopsPolling first takes its
 * screen out of that list, destroys it, then reads a private executor field by reflection and
 * requires that it was shut down.
 */
package com.ja.wxky

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.ja.wxky.client.ApiDynamicService
import com.ja.wxky.ui.bolt.BoltDynamicAnalysisActivity
import com.ja.wxky.ui.bolt.BoltGraphicAnalysisActivity
import com.ja.wxky.ui.leave.LeaveDynamicAnalysisActivity
import com.ja.wxky.ui.leave.LeaveLayerGraphicAnalysisActivity
import com.ja.wxky.ui.roof.RoofDynamicAnalysisActivity
import com.ja.wxky.ui.roof.RoofGraphicAnalysisActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import java.util.concurrent.ExecutorService

/** The dynamic-analysis charts and the graphic-analysis bars, opened as the home screen opens them. */
@Config(qualifiers = "w480dp-h1600dp")
class AnalysisChartTest : AppTest() {
    /**
     * Controllers still open; removing one before destroying it keeps closeScreens from destroying
     * it a second time.
     */
    private val opened = mutableListOf<ActivityController<*>>()
    private val face = "8101综采工作面"
    /**
     * Matches a digits-only timestamp of the form yyyy-MM-dd HH:mm:ss.
     */
    private val time = Regex("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d")

    /**
     * Runs after each test, including failed ones, so pollers of screens a test did not close are
     * destroyed too.
     */
    @After fun closeScreens() = opened.forEach { it.pause().stop().destroy() }

    /** Opens [cls] with MainActivity's extras: the first face, its device count of [typeId], a title. */
    private fun <A : Activity> open(cls: Class<A>, typeId: String): A {
        // Index 0 is the first work face; an empty list from the server throws here.
        val workFace = runBlocking { ApiDynamicService.getUnitWorkFace() }.data[0]
        // single throws unless exactly one device count has this typeId.
        val count = runBlocking { ApiDynamicService.getDeviceCount(workFace.id.toInt()) }.data.single { it.typeId == typeId }
        // Extras go under the keys "workFace", "deviceCount" and "title"; the title is the type
        // name plus a fixed suffix.
        val intent = Intent(RuntimeEnvironment(), cls).putExtra("workFace", workFace)
            .putExtra("deviceCount", count).putExtra("title", count.typeName + "监测")
        // setup runs create, start and resume; the controller is kept for teardown.
        return Robolectric.buildActivity(cls, intent).setup().also { opened += it }.get()
    }

    /** Leaves the screen as the back arrow does; its poller must stop. */
    private fun Activity.closeStopsPolling() {
        // single fails if this activity was not opened through open or was already closed.
        val screen = opened.single { it.get() === this }
        opened -= screen
        screen.pause().stop().destroy()
        // getDeclaredField looks only at the activity's own class, so the field must be declared
        // there and not in a superclass.
        val poller = javaClass.getDeclaredField("scheduledExecutorService").apply { isAccessible = true }.get(this)
        // isShutdown shows that shutdown was requested; it does not mean queued tasks have
        // finished.
        assertTrue((poller as ExecutorService).isShutdown)
    }

    private fun View.bar(id: Int) = findViewById<ProgressBar>(id).progress
    /**
     * Polls until the list has bound a holder at position; a null itemView keeps it waiting.
     */
    private fun Activity.row(list: Int, position: Int = 0): View =
        waitFor { findViewById<RecyclerView>(list).findViewHolderForAdapterPosition(position)?.itemView }
    /**
     * Gives the chart's data sets in index order. It throws while the chart has no data, which
     * waitFor treats as not yet.
     */
    private fun Activity.sets(): List<ILineDataSet> = findViewById<LineChart>(R.id.lineChart).data.let { d ->
        (0 until d.dataSetCount).map { d.getDataSetByIndex(it) }
    }

    @Test fun dynamicAnalysisDrawsChannelsAndRefreshesSameDataSets() {
        signIn()
        // header id, time id, header, then per data set its label and y values (one per device)
        val screens = mapOf(
            open(RoofDynamicAnalysisActivity::class.java, "2") to listOf(R.id.roofDynamicAnalysisTitleTV,
                R.id.roofDynamicAnalysisTV, "支架动态分析图",
                "左柱" to listOf(28.6f, 32.1f, 41.5f, 25.3f, 36.8f, 52.7f),
                "右柱" to listOf(31.2f, 35.7f, 44.2f, 27.9f, 38.4f, 55.3f),
                "平衡千斤顶" to listOf(26.4f, 30.8f, 39.6f, 24.1f, 35.2f, 49.8f)),
            // anchor cables with tdids 1, 2, 1
            open(BoltDynamicAnalysisActivity::class.java, "4") to listOf(R.id.boltDynamicAnalysisTV,
                R.id.boltDynamicAnalysisTimeTV, "锚索动态分析曲线", "载荷(吨)" to listOf(18.7f, 23.5f, 17.2f)),
            // roof separation with tdids 12, 12, 34
            open(LeaveDynamicAnalysisActivity::class.java, "6") to listOf(R.id.leaverDynamicAnalysisTV,
                R.id.leaverDynamicAnalysisTimeTV, "顶板离层动态分析曲线",
                "总离层量" to listOf(45.2f, 62.4f, 38.5f), "浅部离层量" to listOf(6.8f, 12.6f, 4.2f)))
        // Each want list mixes resource ids and strings, hence the casts: 0 is the header id, 1
        // the time id, 2 the header text.
        for ((a, want) in screens) {
            // A filled time text marks the end of the first load.
            waitFor { a.text(want[1] as Int).isNotEmpty() }
            assertEquals(want[2], a.text(want[0] as Int))
            assertTrue(a.text(want[1] as Int).matches(time))
            // After dropping the first three entries, what remains is the label and y values of
            // each data set, in chart order.
            assertEquals(want.drop(3), a.sets().map { it.label to it.values.map { e -> e.y } })
        }
        // Keeps the data set objects from the first load, to compare identities after a refresh.
        val first = screens.keys.associateWith { it.sets() }
        // Keeps the values list of each first data set; a new list object under the same set shows
        // that a poll has refreshed it.
        val values = first.mapValues { it.value[0].values }
        // Waits up to 8 seconds for every screen to refresh at least once.
        waitFor(8_000) { screens.keys.all { it.sets()[0].values !== values[it] } }
        // assertSame requires that a refresh refills the existing data sets rather than replacing
        // them.
        for (a in screens.keys) first.getValue(a).zip(a.sets()).forEach { (was, now) -> assertSame(was, now) }
        // Every screen has to shut its poller down when closed.
        screens.keys.forEach { it.closeStopsPolling() }
    }

    @Test fun supportGraphicShowsDisplacementAndPressureBars() {
        signIn()
        // Type "2" opens the support screen with both bar lists.
        val a = open(RoofGraphicAnalysisActivity::class.java, "2")
        waitFor { a.text(R.id.roofCurrentTimeTV).isNotEmpty() }
        assertEquals(face + "顶板位移监测柱状图", a.text(R.id.roofGraphicAnalysisHeightTitleTV))
        assertEquals(face + "支架压力监测柱状图", a.text(R.id.roofGraphicAnalysisBalanceTitleTV))
        assertTrue(a.text(R.id.roofCurrentTimeTV).matches(time))
        // Both time labels show the same refresh time.
        assertEquals(a.text(R.id.roofCurrentTimeTV), a.text(R.id.roofCurrentTimeOtherTV))
        assertEquals(6, a.findViewById<RecyclerView>(R.id.analysisRecycler).count())
        assertEquals(6, a.findViewById<RecyclerView>(R.id.pressureAnalysisRecycler).count())
        // 10#支架: ch1..ch4 = 28.6, 31.2, 26.4, 3.25
        val height = a.row(R.id.analysisRecycler)
        assertEquals("10#支架", height.text(R.id.itemRoofGraphicAnalysisProgressMame))
        // The height text is channel 4 times 100, so 3.25 reads as 325.0.
        assertEquals("325.0厘米", height.text(R.id.itemRoofGraphicAnalysisProgressHeight))
        assertEquals(32, height.bar(R.id.itemRoofGraphicAnalysisProgressBar))
        val pressure = a.row(R.id.pressureAnalysisRecycler)
        assertEquals("10#支架", pressure.text(R.id.itemRoofPressureProgressMame))
        // The ids are listed as 01, 03, 02, so Bar03 must hold channel 2. The expected values
        // equal each channel times 100 over 60, truncated: 28.6 gives 47, 31.2 gives 52, 26.4
        // gives 44.
        assertEquals(listOf(47, 52, 44), listOf(R.id.itemRoofPressureGraphicAnalysisProgressBar01,
            R.id.itemRoofPressureGraphicAnalysisProgressBar03, R.id.itemRoofPressureGraphicAnalysisProgressBar02).map { pressure.bar(it) })
    }

    @Test fun boltGraphicScalesBarsToThePickedRange() {
        signIn()
        // Type "3" opens the bolt variant of the screen.
        val a = open(BoltGraphicAnalysisActivity::class.java, "3")
        assertEquals(face + "：锚杆监测柱状图", a.text(R.id.boltGraphicAnalysisTitleTV))
        // The range starts at 60, the divisor behind the first bar of 38.
        assertEquals("量程：60", a.text(R.id.boltGraphicRangeTV))
        waitFor { a.text(R.id.boltCurrentTimeTV).isNotEmpty() }
        assertTrue(a.text(R.id.boltCurrentTimeTV).matches(time))
        assertEquals(4, a.findViewById<RecyclerView>(R.id.boltGraphicAnalysisRecycler).count())
        // 3#锚杆 has tdid 3: ch3 = 22.8 t, 2280 / 60
        var row = a.row(R.id.boltGraphicAnalysisRecycler, 2)
        assertEquals("3#锚杆", row.text(R.id.itemBoltGraphicAnalysisProgressMame))
        assertEquals("22.8吨", row.text(R.id.itemBoltGraphicAnalysisProgressPressure))
        assertEquals(38, row.bar(R.id.itemBoltGraphicAnalysisProgressBar))

        val scale = a.findViewById<ImageView>(R.id.boltGraphicScaleImg)
        // Keeps the scale image's current drawable, so a later swap can be seen by identity.
        val before = scale.drawable
        assertEquals("设置", a.text(R.id.titleRightText))
        // The right title text opens the range dialog.
        a.findViewById<View>(R.id.titleRightText).click()
        // Waits for the dialog to show, then takes its list of range options.
        val options = waitFor { latestDialog() }.findViewById<RecyclerView>(R.id.amountProgressRecycler)
        assertEquals(6, options.count())
        // Picks the option at position 2; the range line then reads 30.
        waitFor { options.findViewHolderForAdapterPosition(2)?.itemView }.click()
        // Picking an option closes the dialog.
        assertNull(latestDialog())
        assertEquals("量程：30", a.text(R.id.boltGraphicRangeTV))
        // With the range at 30, 2280 / 30 = 76, so the same reading now fills twice as much bar.
        // The test polls because rows rebind asynchronously.
        waitFor { a.row(R.id.boltGraphicAnalysisRecycler, 2).bar(R.id.itemBoltGraphicAnalysisProgressBar) == 76 }
        // A new range also replaces the scale image.
        waitFor { scale.drawable !== before }

        // anchor cables take their own branch: 2#锚索 has tdid 2, ch2 = 23.5 t
        val cable = open(BoltGraphicAnalysisActivity::class.java, "4")
        // A newly opened screen starts at range 60 again, so 2350 / 60 = 39.2 truncates to the
        // expected 39.
        waitFor { cable.text(R.id.boltCurrentTimeTV).isNotEmpty() }
        row = cable.row(R.id.boltGraphicAnalysisRecycler, 1)
        assertEquals("23.5吨", row.text(R.id.itemBoltGraphicAnalysisProgressPressure))
        assertEquals(39, row.bar(R.id.itemBoltGraphicAnalysisProgressBar))
    }

    @Test fun roofSeparationGraphicShowsTotalAndShallowBars() {
        signIn()
        // Type "6" opens the roof separation screen.
        val a = open(LeaveLayerGraphicAnalysisActivity::class.java, "6")
        waitFor { a.text(R.id.leaveLayerCurrentTimeTV).isNotEmpty() }
        assertEquals(face + "：顶板离层监测柱状图", a.text(R.id.leaveLayerGraphicAnalysisBalanceTitleTV))
        assertTrue(a.text(R.id.leaveLayerCurrentTimeTV).matches(time))
        assertEquals(3, a.findViewById<RecyclerView>(R.id.leaverLayerGraphicAnalysisRecycler).count())
        // tdid 12 takes ch1 and ch2 (45.2, 6.8); tdid 34 takes ch3 and ch4 (38.5, 4.2); each * 100 / 140
        for ((position, bars) in listOf(0 to listOf(32, 4), 2 to listOf(27, 3))) {
            // Rows 0 and 2 cover both tdids; 45.2 * 100 / 140 = 32.3 truncates to 32, and 4.2
            // gives 3.
            val row = a.row(R.id.leaverLayerGraphicAnalysisRecycler, position)
            // Names number from position plus one.
            assertEquals("${position + 1}#顶板离层", row.text(R.id.itemLeaveLayerProgressMame))
            assertEquals(bars, listOf(R.id.itemLeaveLayerGraphicAnalysisProgressBar01,
                R.id.itemLeaveLayerGraphicAnalysisProgressBar02).map { row.bar(it) })
        }
        // This screen's poller must also be shut down on close.
        a.closeStopsPolling()
    }
}
