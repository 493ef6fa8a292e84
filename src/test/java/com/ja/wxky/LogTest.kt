/*
 * Tests two log screens against server data. The login log loads today's entries, and its filter
 * dialog takes a date range and a user name. The alarm log loads today's alarms for a work face,
 * and its right-side drawer filters by spinners. Each test changes a filter, confirms it, then
 * polls the list's bound rows by id until the expected entries appear, or until the empty view
 * replaces the list.
 */
package com.ja.wxky

import android.app.Dialog
import android.os.Looper
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import com.bramerio.kj.utils.DateTimeUtils
import com.ja.wxky.client.ApiDynamicService
import com.ja.wxky.model.PostLogin
import com.ja.wxky.model.WorkFace
import com.ja.wxky.ui.log.CallPoliceActivity
import com.ja.wxky.ui.log.LoginLogActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** The login log with its filter dialog and the alarm log with its filter drawer. */
@Config(qualifiers = "w480dp-h1600dp")
class LogTest : AppTest() {
    /**
     * Today as yyyy-MM-dd, the format of the default filter dates and the prefix of today's log
     * times.
     */
    private val today = DateTimeUtils().getNowDateTime("yyyy-MM-dd")

    @Test fun loginLogShowsTodayAndFilters() {
        // A login with a wrong password adds today's failed entry; signIn then adds the successful
        // one, shown first as id 7.
        runBlocking { ApiDynamicService.login(PostLogin("zhangsan", "000000")) }
        signIn()
        val activity = start(LoginLogActivity::class.java)
        val list = activity.findViewById<RecyclerView>(R.id.loginLogRecyclerView)
        waitFor { list.count() == 2 }
        assertEquals(listOf("7", "6"), list.texts(R.id.itemLoginId))
        assertEquals(listOf("admin", "zhangsan"), list.texts(R.id.itemUserLoginNameTV))
        assertEquals(listOf("登录成功", "登录失败"), list.texts(R.id.itemLoginTypeTV))
        assertEquals(listOf("127.0.0.1", "127.0.0.1"), list.texts(R.id.itemClientIpTV))
        assertTrue(list.texts(R.id.itemLoginTimeTV).all { it.startsWith(today) })

        // The filter dialog starts with both dates set to today.
        var dialog = openFilter(activity.findViewById(R.id.titleRightText))
        assertEquals(today, dialog.text(R.id.dialogSelectLoginStartTimeTV))
        assertEquals(today, dialog.text(R.id.dialogSelectLoginEndTimeTV))
        dialog.findViewById<View>(R.id.dialogSelectLoginStartTimeRelative).click()
        // pickDate returns the date it set, in the format the dialog shows.
        val from = pickDate(-3)
        dialog.findViewById<View>(R.id.dialogSelectLoginEndTimeRelative).click()
        val to = pickDate(-2)
        assertEquals(from, dialog.text(R.id.dialogSelectLoginStartTimeTV))
        assertEquals(to, dialog.text(R.id.dialogSelectLoginEndTimeTV))
        // The padded name still has to match admin's entries, as the next result shows.
        dialog.findViewById<EditText>(R.id.dialogUserEditText).setText(" admin ")
        dialog.findViewById<View>(R.id.dialogSelectLoginDetermineBtn).click()
        assertFalse(dialog.isShowing)
        // The date filter returns two earlier entries from another client IP, newest first.
        waitFor { list.texts(R.id.itemLoginId) == listOf("2", "1") }
        assertEquals(listOf("退出成功", "登录成功"), list.texts(R.id.itemLoginTypeTV))
        assertEquals(listOf("192.0.2.21", "192.0.2.21"), list.texts(R.id.itemClientIpTV))

        dialog = openFilter(activity.findViewById(R.id.titleRightText))
        // An unknown user matches nothing, so the empty view replaces the list.
        dialog.findViewById<EditText>(R.id.dialogUserEditText).setText("nobody")
        dialog.findViewById<View>(R.id.dialogSelectLoginDetermineBtn).click()
        val empty = activity.findViewById<View>(R.id.maintenanceNoAssetsLinear)
        waitFor { empty.visibility == View.VISIBLE }
        assertEquals(View.GONE, list.visibility)

        dialog = openFilter(activity.findViewById(R.id.titleRightText))
        // Cancel closes the dialog.
        dialog.findViewById<View>(R.id.dialogSelectLoginCancelBtn).click()
        assertFalse(dialog.isShowing)
    }

    @Test fun alarmLogShowsTodayAndFiltersInDrawer() {
        signIn()
        val face = runBlocking { ApiDynamicService.getUnitWorkFace() }.data[0]
        // The alarm screen needs the work face extra; the first face is used.
        val controller = Robolectric.buildActivity(CallPoliceActivity::class.java,
            android.content.Intent(RuntimeEnvironment(), CallPoliceActivity::class.java).putExtra("workFace", face)).setup()
        val activity = controller.get()
        val list = activity.findViewById<RecyclerView>(R.id.callPoliceRecycler)
        // Three alarms for today, newest first.
        waitFor { list.count() == 3 }
        assertEquals(listOf("3", "2", "1"), list.texts(R.id.itemAlarmIDTV))
        assertEquals(listOf("2#顶板离层", "2#锚索", "3#锚杆"), list.texts(R.id.itemEquipmentNameTV))
        assertEquals(List(3) { "设备报警" }, list.texts(R.id.itemEquipmentTypeTV))
        assertEquals("2#顶板离层浅部超限 12.6mm", list.texts(R.id.itemAlarmInfoTV)[0])
        assertEquals("$today 02:05:00", list.texts(R.id.itemStartTimeTV)[0])
        assertEquals("$today 03:40:00", list.texts(R.id.itemEndTimeTV)[0])
        // 02:05 to 03:40 is 1 hour 35 minutes.
        assertEquals("1小时35分", list.texts(R.id.itemDurationTV)[0])

        val drawer = activity.findViewById<DrawerLayout>(R.id.callPoliceDrawer)
        // The right title text opens the right-side filter drawer; settle steps its slide.
        activity.findViewById<View>(R.id.titleRightText).click()
        drawer.settle()
        assertTrue(drawer.isDrawerOpen(Gravity.RIGHT))
        assertEquals(today, activity.text(R.id.callPhoneStartTimeTV))
        assertEquals(today, activity.text(R.id.callPhoneEndTimeTV))
        assertEquals(6, activity.spinner(R.id.callPhoneSelectTimeSpinner).count)
        assertEquals(2, activity.spinner(R.id.callPhoneTypeSpinner).count)
        assertEquals(4, activity.spinner(R.id.callPhoneAlarmLevelSpinner).count)
        val types = activity.spinner(R.id.callPhoneEquipmentTypeSpinner)
        val names = activity.spinner(R.id.callPhoneEquipmentNameSpinner)
        // Item 0 is blank, followed by the four types; the list fills asynchronously, so the test
        // polls.
        assertEquals(listOf("", "支架", "锚杆", "锚索", "顶板离层"), waitFor { types.names().takeIf { it.size == 5 } })
        // Choosing a type reloads the name spinner with that type's devices.
        types.pick(2)
        waitFor { names.names() == listOf("", "1#锚杆", "2#锚杆", "3#锚杆", "4#锚杆") }
        // Position 3 is the third bolt, the device of alarm 1, the only alarm left after
        // confirming.
        names.pick(3)
        activity.findViewById<View>(R.id.selectCallPoliceDetermineBtn).click()
        drawer.settle()
        assertFalse(drawer.isDrawerOpen(Gravity.RIGHT))
        waitFor { list.texts(R.id.itemAlarmIDTV) == listOf("1") }

        activity.findViewById<View>(R.id.titleRightText).click()
        drawer.settle()
        // Level 3 leaves no matching alarm, so the empty view shows and the list is hidden.
        activity.spinner(R.id.callPhoneAlarmLevelSpinner).pick(3)
        activity.findViewById<View>(R.id.selectCallPoliceDetermineBtn).click()
        val empty = activity.findViewById<View>(R.id.maintenanceNoCallPoliceLinear)
        waitFor { empty.visibility == View.VISIBLE }
        assertEquals(View.GONE, list.visibility)

        activity.findViewById<View>(R.id.titleRightText).click()
        drawer.settle()
        // With the drawer open, back only closes it; the next back finishes the activity.
        back(activity, drawer)
        assertFalse(drawer.isDrawerOpen(Gravity.RIGHT))
        assertFalse(activity.isFinishing)
        back(activity, drawer)
        assertTrue(activity.isFinishing)
        controller.pause().stop().destroy()
    }

    private fun back(activity: android.app.Activity, drawer: DrawerLayout) {
        // Sends both down and up, so the activity's normal back handling runs on key up.
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        drawer.settle()
    }

    private fun openFilter(select: View): Dialog {
        select.click()
        // Takes the showing dialog that contains the user field.
        return shownDialog(R.id.dialogUserEditText)
    }

    private fun Dialog.text(id: Int) = window!!.decorView.text(id)

    private fun android.app.Activity.spinner(id: Int) = findViewById<Spinner>(id)

    /**
     * Spinner items are cast to WorkFace; an item of another type throws.
     */
    private fun Spinner.names() = (0 until count).map { (getItemAtPosition(it) as WorkFace).name }

    /**
     * Reads bound holders only; !! fails for a position that has not been laid out.
     */
    private fun RecyclerView.texts(id: Int) =
        (0 until count()).map { findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(id).text.toString() }
}
