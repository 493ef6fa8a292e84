/*
 * Tests the home screen after sign-in: the work face in the title, the count tiles, the device
 * rows and their four buttons, the banner, the grid, face switching, the device list, the drawer
 * links and the double back press to exit. Each test builds MainActivity through home(), which
 * waits for the first face's data to load, then reads laid-out children and captured start
 * intents. Screens are not entered; the tests check only which activity and extras each tap
 * requests.
 */
package com.ja.wxky

import android.content.Intent
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.navigation.NavigationView
import com.ja.wxky.model.BannerTitleData
import com.ja.wxky.model.DeviceCount
import com.ja.wxky.model.WorkFace
import com.ja.wxky.ui.bolt.BoltDynamicAnalysisActivity
import com.ja.wxky.ui.bolt.BoltGraphicAnalysisActivity
import com.ja.wxky.ui.device.DeviceListActivity
import com.ja.wxky.ui.leave.LeaveDynamicAnalysisActivity
import com.ja.wxky.ui.leave.LeaveLayerGraphicAnalysisActivity
import com.ja.wxky.ui.other.UpdatePasswordActivity
import com.ja.wxky.ui.other.UserManagerActivity
import com.ja.wxky.ui.roof.RoofDataAnalysisActivity
import com.ja.wxky.ui.roof.RoofDynamicAnalysisActivity
import com.ja.wxky.ui.roof.RoofGraphicAnalysisActivity
import com.ja.wxky.ui.roof.RoofRealTimeMonitorActivity
import com.youth.banner.Banner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

/** The home screen: work faces, device tiles and rows, banner, grid, device list and drawer. */
@Config(qualifiers = "w480dp-h1600dp")
class HomeTest : AppTest() {
    /**
     * The name of the server's first work face, shown in the title on load.
     */
    private val face1 = "8101综采工作面"
    /**
     * Device row labels for the first face, in row order; the row-button test adds a suffix per
     * button.
     */
    private val labels = listOf("支架工作阻力监测", "锚杆/锚索载荷监测", "锚索监测", "锚网支护顶板离层监测")

    private fun home(): ActivityController<MainActivity> {
        signIn()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        // Waits for both the face title and all four device rows, so every test starts from loaded
        // data.
        waitFor { controller.get().text(R.id.titleRightText) == face1 && controller.get().rows(R.id.mainDeviceRecycler).size == 4 }
        return controller
    }

    /**
     * children returns only laid-out children, which is why the class uses a tall screen.
     */
    private fun MainActivity.rows(id: Int) = findViewById<RecyclerView>(id).children()
    private fun ViewGroup.children() = (0 until childCount).map { getChildAt(it) }
    /**
     * Each tile reads as its name and count, separated by a space.
     */
    private fun MainActivity.tiles() =
        rows(R.id.mainHomeRecycler).map { it.text(R.id.mainRoofNameTV) + " " + it.text(R.id.mainRoofNumberTV) }

    @Test fun homeShowsFaceTilesRowsBannerAndGrid() {
        val a = home().get()
        assertEquals(listOf("支架数量 6", "锚杆数量 4", "锚索数量 3", "顶板离层数量 3"), a.tiles())
        val rows = a.rows(R.id.mainDeviceRecycler)
        assertEquals(labels, rows.map { it.text(R.id.itemMainDeviceNameTV) })
        val buttons = listOf(R.id.itemRealTimeDynamicLinear, R.id.itemDataAnalysisLinear,
            R.id.itemDynamicAnalysisLinear, R.id.itemGraphicAnalysisLinear)
        // isShown needs the view and all its ancestors visible, so every button in every row is
        // checked as on screen.
        rows.forEach { r -> buttons.forEach { assertTrue(r.findViewById<View>(it).isShown) } }
        val banner = a.findViewById<Banner<BannerTitleData, *>>(R.id.mainBanner)
        // The banner data holds mipmap ids in imageUrl, in page order.
        assertEquals(listOf(R.mipmap.home_banner01, R.mipmap.home_banner02, R.mipmap.home_banner03),
            (0 until banner.realCount).map { (banner.adapter.getData(it) as BannerTitleData).imageUrl })
        // The first banner page's image view must have a drawable set.
        assertTrue(((banner.viewPager2.getChildAt(0) as ViewGroup).getChildAt(0) as ImageView).drawable != null)
        assertEquals(listOf("登录日志", "报警日志", "报表分析", "退出登录"),
            a.rows(R.id.mainBasicItemRecycler).map { it.text(R.id.itemHomeModelTV) })
    }

    @Test fun switchingFaceReloadsTilesAndResumeReloadsCounts() {
        val controller = home()
        val a = controller.get()
        // The right title text opens the work-face dialog.
        a.findViewById<View>(R.id.titleRightText).click()
        val dialog = latestDialog()!!
        val list = dialog.findViewById<RecyclerView>(R.id.dialogWorkFaceRecycler)
        // Polls until the dialog lists exactly two faces.
        val faces = waitFor { list.children().takeIf { it.size == 2 } }
        assertEquals(listOf(face1, "8203综采工作面"), faces.map { it.text(R.id.itemWorkFaceNameTV) })
        // Picking the second face closes the dialog and loads that face's tiles and rows.
        faces[1].click()
        assertFalse(dialog.isShowing)
        waitFor { a.tiles() == listOf("支架数量 3", "顶板离层数量 2") }
        assertEquals("8203综采工作面", a.text(R.id.titleRightText))
        // The second face has device rows only for the first and last labels.
        assertEquals(listOf(labels[0], labels[3]), a.rows(R.id.mainDeviceRecycler).map { it.text(R.id.itemMainDeviceNameTV) })
        // Keeps the current tile adapter, so a reload can be seen by identity.
        val before = a.findViewById<RecyclerView>(R.id.mainHomeRecycler).adapter
        controller.pause().resume()
        // Resume sets a new adapter with fresh counts; they match the earlier ones because the
        // selected face stays the second.
        waitFor { a.findViewById<RecyclerView>(R.id.mainHomeRecycler).adapter !== before && a.tiles() == listOf("支架数量 3", "顶板离层数量 2") }
    }

    @Test fun tileOpensDeviceListOfItsType() {
        val a = home().get()
        // Tile 1 is the bolt tile; click idles the looper, so the start intent is already
        // recorded.
        a.rows(R.id.mainHomeRecycler)[1].click()
        val intent = nextStarted()!!
        assertEquals(DeviceListActivity::class.java.name, intent.component!!.className)
        // The work face extra must equal the first face with id "1".
        assertEquals(WorkFace(face1, "1"), intent.getSerializableExtra("workFace"))
        assertEquals("锚杆", (intent.getSerializableExtra("deviceCount") as DeviceCount).typeName)
        val list = Robolectric.buildActivity(DeviceListActivity::class.java, intent).setup().get()
        val recycler = list.findViewById<RecyclerView>(R.id.deviceListRecycler)
        val rows = waitFor { recycler.children().takeIf { it.size == 4 } }
        // Expects four bolts of the first face, named and numbered 1 to 4.
        assertEquals((1..4).map { "$face1 $it#锚杆 MG-00$it" }, rows.map {
            it.text(R.id.itemDeviceListFaceTV) + " " + it.text(R.id.itemDeviceListNameTV) + " " + it.text(R.id.itemDeviceListNumberTV)
        })
    }

    @Test fun rowButtonsOpenTheScreensOfEachType() {
        val a = home().get()
        // Rows 1 and 2 both open the bolt screens.
        val dynamic = listOf(RoofDynamicAnalysisActivity::class.java, BoltDynamicAnalysisActivity::class.java,
            BoltDynamicAnalysisActivity::class.java, LeaveDynamicAnalysisActivity::class.java)
        val graphic = listOf(RoofGraphicAnalysisActivity::class.java, BoltGraphicAnalysisActivity::class.java,
            BoltGraphicAnalysisActivity::class.java, LeaveLayerGraphicAnalysisActivity::class.java)
        a.rows(R.id.mainDeviceRecycler).forEachIndexed { i, row ->
            val expected = listOf(
                R.id.itemRealTimeDynamicLinear to (RoofRealTimeMonitorActivity::class.java to "实时动态"),
                R.id.itemDataAnalysisLinear to (RoofDataAnalysisActivity::class.java to "数据分析"),
                R.id.itemDynamicAnalysisLinear to (dynamic[i] to "动态分析"),
                R.id.itemGraphicAnalysisLinear to (graphic[i] to "图形分析"))
            for ((button, screen) in expected) {
                row.findViewById<View>(button).click()
                // Each button must request a start at once; !! fails if none was recorded.
                val intent: Intent = nextStarted()!!
                assertEquals(screen.first.name, intent.component!!.className)
                // The title is the row label followed by the button's own suffix.
                assertEquals(labels[i] + screen.second, intent.getStringExtra("title"))
                assertEquals(face1, (intent.getSerializableExtra("workFace") as WorkFace).name)
                // Each row sends the device count of its own type.
                assertEquals(listOf("支架", "锚杆", "锚索", "顶板离层")[i], (intent.getSerializableExtra("deviceCount") as DeviceCount).typeName)
            }
        }
    }

    @Test fun drawerLinksAndBackTwiceToExit() {
        val a = home().get()
        val menu = a.findViewById<NavigationView>(R.id.mainNavigationView).menu
        val drawer = a.findViewById<DrawerLayout>(R.id.mainDrawerLayout)
        // Each link opens an ACTION_VIEW intent whose data contains the listed page.
        for ((id, page) in listOf(R.id.nav_user_agreement to "index15.html", R.id.nav_privacy_policy to "index16.html",
                R.id.nav_about_ja to "company.example")) {
            menu.performIdentifierAction(id, 0)
            val intent = nextStarted()!!
            assertEquals(Intent.ACTION_VIEW, intent.action)
            assertTrue(intent.dataString, intent.dataString!!.contains(page))
        }
        menu.performIdentifierAction(R.id.nav_update_password, 0)
        assertEquals(UpdatePasswordActivity::class.java.name, nextStarted()!!.component!!.className)
        menu.performIdentifierAction(R.id.nav_user_manager, 0)
        assertEquals(UserManagerActivity::class.java.name, nextStarted()!!.component!!.className)

        // Calls onKeyDown directly, so only the activity's own key handling runs.
        val back = { a.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)) }
        // Opens the drawer without animation, so it is fully open before the first back.
        drawer.openDrawer(GravityCompat.START, false)
        // The first back only closes the drawer and shows no toast; settle steps the slide closed.
        back()
        drawer.settle()
        assertFalse(drawer.isDrawerOpen(GravityCompat.START))
        assertEquals(null, lastToast())
        back()
        // The first back with the drawer closed shows the exit prompt instead of finishing.
        assertEquals("再按一次退出程序", lastToast())
        // Waits 2.1 seconds of real time, so the next press counts as a first press again and only
        // prompts.
        Thread.sleep(2100)
        back()
        assertFalse(a.isFinishing)
        back()
        // A second press right after the prompt finishes the activity.
        assertTrue(a.isFinishing)
    }
}
