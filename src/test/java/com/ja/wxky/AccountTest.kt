/*
 * Tests password change and user management by driving the real screens against the test server.
 * Each test signs in, reaches a screen through the home drawer or directly, fills its fields, then
 * checks toasts, the next activity the app asked to start, and whether a direct API login works
 * with each password. The password change alters server state, so later tests depend on the server
 * reset that AppTest runs before each test.
 */
package com.ja.wxky

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.navigation.NavigationView
import com.ja.wxky.client.ApiDynamicService
import com.ja.wxky.model.PostLogin
import com.ja.wxky.ui.login.LoginActivity
import com.ja.wxky.ui.other.UpdatePasswordActivity
import com.ja.wxky.ui.other.UserManagerActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.annotation.Config

/** Change password and user management, opened from the home screen's drawer. */
class AccountTest : AppTest() {
    /** Opens the drawer item [id] on the home screen and starts the screen it asks for. */
    private fun <A : android.app.Activity> fromDrawer(id: Int, cls: Class<A>): A {
        // Signs in first so that the home screen opens with a stored token.
        signIn()
        val home = Robolectric.buildActivity(MainActivity::class.java).setup()
        // Fires the menu item as a tap would. The target screen is not built directly; it is read
        // back from the intent that MainActivity asks to start.
        home.get().findViewById<NavigationView>(R.id.mainNavigationView).menu.performIdentifierAction(id, 0)
        // The start can follow other main-looper work, so this polls. It fails after the default
        // 10 seconds if nothing was started.
        val intent = waitFor { nextStarted() }
        // Home is torn down before the target is built, so only one activity is live while the
        // test drives it.
        home.pause().stop().destroy()
        assertEquals(cls.name, intent.component?.className)
        // Building from the captured intent keeps any extras that MainActivity put on it.
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    /**
     * Fills all three fields before the click, because the confirm button handles them together.
     */
    private fun UpdatePasswordActivity.submit(old: String, new: String, confirm: String) {
        findViewById<EditText>(R.id.updatePasswordOldPasswordTV).setText(old)
        findViewById<EditText>(R.id.updatePasswordNewPasswordTV).setText(new)
        findViewById<EditText>(R.id.updatePasswordConfirmPasswordTV).setText(confirm)
        findViewById<View>(R.id.confirmUpdatePasswordBtn).click()
    }

    /**
     * Logs in through the API, not the UI, so the result shows which password the server now
     * holds.
     */
    private fun signsIn(password: String) = runBlocking { ApiDynamicService.login(PostLogin("admin", password)) }.isSuccess

    @Test fun changePasswordStoresNewOne() {
        val screen = fromDrawer(R.id.nav_update_password, UpdatePasswordActivity::class.java)
        screen.submit("123456", "654321", "654321")
        // A successful change sends the user back to LoginActivity.
        assertEquals(LoginActivity::class.java.name, waitFor { nextStarted() }.component?.className)
        // The old password must now be refused, and the new one (next line) accepted.
        assertFalse(signsIn("123456"))
        assertTrue(signsIn("654321"))
    }

    @Test fun changePasswordRefusals() {
        signIn()
        // Opens the screen directly, without the drawer, because only its refusals are checked
        // here.
        val screen = start(UpdatePasswordActivity::class.java)
        // A new password equal to the old one is refused with a string-resource toast.
        screen.submit("123456", "123456", "123456")
        assertEquals(screen.getString(R.string.newPasswordEqulesOldPassword), lastToast())
        screen.submit("123456", "654321", "654320")
        assertEquals(screen.getString(R.string.newPasswordNotEqulesOldPassword), lastToast())
        // A wrong old password comes back from the server as literal toast text, so the test polls
        // for it rather than asserting at once.
        screen.submit("000000", "654321", "654321")
        waitFor { lastToast() == "原密码错误" }
        // A refused change starts no activity, and the stored password stays "123456".
        assertNull(nextStarted())
        assertTrue(signsIn("123456"))
    }

    /**
     * The tall screen lets all three rows lay out. childCount counts only laid-out rows, and the
     * test reads them with getChildAt.
     */
    @Config(qualifiers = "w480dp-h1600dp")
    @Test fun userManagementListsServerUsers() {
        val screen = fromDrawer(R.id.nav_user_manager, UserManagerActivity::class.java)
        val list = screen.findViewById<RecyclerView>(R.id.userManagerRecycler)
        // Waits for both the adapter's item count and the laid-out row count, since rows appear
        // only after a layout pass.
        waitFor { list.count() == 3 && list.childCount == 3 }
        val ids = listOf(R.id.itemUserIDTV, R.id.itemLoginAccountTV, R.id.itemUsernameTitleTV, R.id.itemCreateTimeTV, R.id.itemUserStateTV)
        // Reads the five columns of each row in the order of ids, giving one list of strings per
        // row.
        val rows = (0 until 3).map { i -> ids.map { list.getChildAt(i).findViewById<TextView>(it).text.toString() } }
        assertEquals(listOf(
            listOf("1", "admin", "管理员", "2023-03-01 09:00:00", "启用"),
            listOf("2", "zhangsan", "张三", "2023-05-12 14:30:00", "启用"),
            listOf("3", "lisi", "李四", "2023-08-20 10:15:00", "未启用")), rows)
        // The state text is green for the two enabled users and red for the third.
        val colours = (0 until 3).map { list.getChildAt(it).findViewById<TextView>(R.id.itemUserStateTV).currentTextColor }
        val green = ContextCompat.getColor(screen, R.color.green)
        assertEquals(listOf(green, green, ContextCompat.getColor(screen, R.color.red)), colours)
    }
}
