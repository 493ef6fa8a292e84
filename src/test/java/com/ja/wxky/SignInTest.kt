/*
 * Starts SplashActivity and LoginActivity under Robolectric and follows the Intents they start. It
 * covers the terms dialog on a first start, signing in by itself from a stored account, the login
 * form's refusals, both sign-out paths, and a token the server no longer accepts. agreed writes
 * the two flags that a start after accepted terms leaves behind. startedClass waits for the next
 * started Intent and gives its class, so most tests are a chain of splash() calls, each followed
 * by a check of what it opened.
 */
package com.ja.wxky

import android.content.Intent
import android.text.Spanned
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bramerio.kj.config.BaseApplication
import com.bramerio.kj.retrofit.persistentcookiejar.ClearableCookieJar
import com.bramerio.kj.utils.Token
import com.google.android.material.navigation.NavigationView
import com.ja.wxky.client.ApiDynamicService
import com.ja.wxky.model.LoginSearch
import com.ja.wxky.model.PostBean
import com.ja.wxky.ui.login.LoginActivity
import com.ja.wxky.ui.login.SplashActivity
import com.ja.wxky.utils.ACacheUtil
import kotlinx.coroutines.runBlocking
import okhttp3.Cookie
import okhttp3.HttpUrl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog
import java.net.ConnectException
import java.security.Permission
import java.time.LocalDate

/** First start, sign-in, sign-out and an expired session, from the launcher activity on. */
class SignInTest : AppTest() {
    /**
     * Builds a fresh SplashActivity on every call, so a second call re-runs the start logic
     * against whatever state the first left.
     */
    private fun splash() = Robolectric.buildActivity(SplashActivity::class.java).setup().get()

    /** What an earlier start leaves once the terms were agreed to. */
    private fun agreed() {
        // Both flags are set: the "FIRST" preference and termsAccepted. The drawer sign-out test
        // shows that clearing the cache alone brings the terms dialog back.
        RuntimeEnvironment().getSharedPreferences("FirstRun", 0).edit().putBoolean("FIRST", false).apply()
        ACacheUtil.termsAccepted = "true"
    }

    /**
     * Waits until some Intent has started. An implicit Intent has no component, which gives null
     * here.
     */
    private fun startedClass() = waitFor { nextStarted() }.component?.className

    /**
     * The terms links open pages through an implicit ACTION_VIEW Intent, and its data must name
     * the expected page.
     */
    private fun assertViewIntent(page: String) {
        val intent = waitFor { nextStarted() }
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertTrue(intent.dataString, intent.dataString!!.contains(page))
    }

    @Test fun firstStartAsksForTermsOnce() {
        server
        splash()
        val dialog = waitFor { latestDialog() }
        val content = dialog.findViewById<TextView>(R.id.itemDialogContent)
        val text = content.text as Spanned
        assertEquals(RuntimeEnvironment().getString(R.string.dialogSplashAppend10), text.toString())
        val colour = ContextCompat.getColor(RuntimeEnvironment(), R.color.mainBgColor)
        // Links are sorted by where they start, so they line up with "用户协议书" and "隐私权政策" in text
        // order.
        val links = text.getSpans(0, text.length, ClickableSpan::class.java).sortedBy { text.getSpanStart(it) }
        assertEquals(listOf("用户协议书", "隐私权政策"), links.map { text.substring(text.getSpanStart(it), text.getSpanEnd(it)) })
        // Each link must carry exactly one colour span in mainBgColor, and clicking it must open
        // its own page.
        links.zip(listOf("index15.html", "index16.html")).forEach { (link, page) ->
            val colours = text.getSpans(text.getSpanStart(link), text.getSpanEnd(link), ForegroundColorSpan::class.java)
            assertEquals(listOf(colour), colours.map { it.foregroundColor })
            link.onClick(content)
            assertViewIntent(page)
        }
        // Agreeing must lead straight to the login screen.
        dialog.findViewById<View>(R.id.itemDialogDetermine).click()
        assertEquals(LoginActivity::class.java.name, startedClass())
        // The number of shown dialogs must stay the same across the second start, so agreed terms
        // are never asked for again.
        val shown = ShadowDialog.getShownDialogs().size
        splash()
        assertEquals(LoginActivity::class.java.name, startedClass())
        assertEquals(shown, ShadowDialog.getShownDialogs().size)
    }

    @Test fun disagreeEndsTheApp() {
        server
        val activity = splash()
        val cancel = waitFor { latestDialog() }.findViewById<View>(R.id.itemDialogCancel)
        var exitStatus: Int? = null
        // A SecurityManager stands in for System.exit. checkExit records the status and throws, so
        // the test JVM keeps running, while every other permission is allowed.
        val old = System.getSecurityManager()
        System.setSecurityManager(object : SecurityManager() {
            override fun checkPermission(perm: Permission) {}
            override fun checkPermission(perm: Permission, context: Any?) {}
            override fun checkExit(status: Int) { exitStatus = status; throw SecurityException("exit") }
        })
        // The exception raised in place of the exit is swallowed, and the previous manager is
        // restored even if the click fails otherwise.
        try { cancel.performClick() } catch (e: SecurityException) { } finally { System.setSecurityManager(old) }
        assertTrue(activity.isFinishing)
        // Disagreeing must finish the activity, exit with status 0, and leave termsAccepted empty.
        assertEquals(0, exitStatus)
        assertEquals("", ACacheUtil.termsAccepted)
    }

    @Test fun storedAccountSignsInByItself() {
        // signIn stores the account. Once the terms are agreed to as well, the splash goes
        // straight to home.
        signIn()
        agreed()
        splash()
        assertEquals(MainActivity::class.java.name, startedClass())
    }

    @Test fun noRefusedOrUnsentStoredAccountOpensLogin() {
        server
        agreed()
        // No stored account opens the login screen.
        splash()
        assertEquals(LoginActivity::class.java.name, startedClass())
        ACacheUtil.setUserName("admin")
        ACacheUtil.setPassword("654321")
        // A stored account with a wrong password must also end on the login screen.
        splash()
        assertEquals(LoginActivity::class.java.name, startedClass())
        // no network: the request fails before it is sent
        ACacheUtil.setPassword("123456")
        (RuntimeEnvironment() as BaseApplication).cookieJar = object : ClearableCookieJar {
            override fun clear() {}
            override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {}
            // Every request that loads cookies throws ConnectException, so sign-in fails before
            // anything is sent, and the splash must still fall back to login.
            override fun loadForRequest(url: HttpUrl): List<Cookie> = throw ConnectException("offline")
        }
        splash()
        assertEquals(LoginActivity::class.java.name, startedClass())
    }

    /**
     * Fills account and password, clicks login, and returns the login activity so callers can
     * check isFinishing.
     */
    private fun login(account: String, password: String) = start(LoginActivity::class.java).apply {
        findViewById<EditText>(R.id.loginAccountET).setText(account)
        findViewById<EditText>(R.id.loginPasswordET).setText(password)
        findViewById<View>(R.id.loginBtn).click()
    }

    @Test fun loginScreenOpensHomeWithAccountInDrawer() {
        val login = login("admin", "123456")
        val intent = waitFor { nextStarted() }
        assertEquals(MainActivity::class.java.name, intent.component?.className)
        // On success, the login screen finishes itself after starting home.
        assertTrue(login.isFinishing)
        // Home is built from the very Intent the login screen started.
        val home = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        val main = home.get()
        val header = main.findViewById<NavigationView>(R.id.mainNavigationView).getHeaderView(0)
        assertEquals("admin", header.findViewById<TextView>(R.id.headerLoginUser).text.toString())
        // the loading dialog shows for the home requests and closes when they end
        val loading = main.loading!!
        // Waits until the home list has rows and the loading dialog has closed.
        waitFor { main.findViewById<RecyclerView>(R.id.mainHomeRecycler).count() > 0 && !loading.isShowing }
        // ShadowDialog keeps every dialog ever shown, so this proves the loading dialog appeared
        // before it closed.
        assertTrue(ShadowDialog.getShownDialogs().contains(loading))
        home.pause().stop().destroy()
    }

    @Test fun loginScreenRefusals() {
        // An empty account or an empty password is refused locally: a toast, and no Intent.
        for ((account, password) in listOf("" to "123456", "admin" to "")) {
            login(account, password)
            assertEquals("账号或密码不能为空", lastToast())
            assertNull(nextStarted())
        }
        // A wrong password is refused by the server, so its toast arrives later. No token is kept.
        login("admin", "000000")
        waitFor { lastToast() == "用户名或密码错误" }
        assertNull(nextStarted())
        assertEquals("", Token.getToken())
    }

    @Test fun loginScreenLinksOpenPages() {
        val login = start(LoginActivity::class.java)
        // Both links on the login screen open the same pages as the terms dialog.
        login.findViewById<View>(R.id.loginServiceAgreement).click()
        assertViewIntent("index15.html")
        login.findViewById<View>(R.id.loginPrivacyPolicy).click()
        assertViewIntent("index16.html")
    }

    @Test fun homeGridSignOutSignsOutOnServer() {
        signIn()
        agreed()
        val home = Robolectric.buildActivity(MainActivity::class.java).setup()
        val grid = home.get().findViewById<RecyclerView>(R.id.mainBasicItemRecycler)
        // Position 3 of the home grid is the sign-out item, whose label is checked before it is
        // clicked.
        val row = waitFor { grid.findViewHolderForAdapterPosition(3)?.itemView }
        assertEquals(RuntimeEnvironment().getString(R.string.loginOut),
            (row.findViewById<TextView>(R.id.itemHomeModelTV)).text.toString())
        row.click()
        // Signing out opens login and clears both the stored user name and the token.
        assertEquals(LoginActivity::class.java.name, startedClass())
        assertEquals("", ACacheUtil.getUserName())
        assertEquals("", Token.getToken())
        home.pause().stop().destroy()
        // With the account gone, the next start goes to login.
        splash()
        assertEquals(LoginActivity::class.java.name, startedClass())
        // Signing in again makes the login log readable. It must record a "退出成功" entry dated
        // today.
        signIn()
        val today = LocalDate.now().toString()
        val log = runBlocking { ApiDynamicService.getLoginDataList(PostBean(1, 100, LoginSearch("admin", today, today))) }
        assertTrue(log.data.any { it.logininfor == "退出成功" })
    }

    @Test fun drawerSignOutClearsAccountOnPhone() {
        signIn()
        agreed()
        val home = Robolectric.buildActivity(MainActivity::class.java).setup()
        // Runs the drawer's sign-out menu action directly, as a tap on that item would.
        home.get().findViewById<NavigationView>(R.id.mainNavigationView).menu.performIdentifierAction(R.id.nav_out_login, 0)
        assertEquals(LoginActivity::class.java.name, startedClass())
        assertEquals("", ACacheUtil.getUserName())
        // This path also clears the stored password, which the grid test does not check.
        assertEquals("", ACacheUtil.getPassword())
        assertEquals("", Token.getToken())
        home.pause().stop().destroy()
        // the cleared cache drops the agreement too, so the terms are asked again before the login screen
        splash()
        // The terms come back, and agreeing leads to login again.
        waitFor { latestDialog() }.findViewById<View>(R.id.itemDialogDetermine).click()
        assertEquals(LoginActivity::class.java.name, startedClass())
    }

    @Test fun expiredSessionOpensLogin() {
        server
        agreed()
        ACacheUtil.setUserName("admin")
        // A user name and a token the server refuses. Home must react to the server's answer by
        // opening login.
        Token.setToken("expired")
        val home = Robolectric.buildActivity(MainActivity::class.java).setup()
        val loading = home.get().loading!!
        assertEquals(LoginActivity::class.java.name, startedClass())
        // The tokenPeriod message is the last toast shown.
        assertEquals(RuntimeEnvironment().getString(R.string.tokenPeriod), lastToast())
        assertTrue(ShadowDialog.getShownDialogs().contains(loading))
        // The loading dialog was shown and then closed again, rather than left open over the login
        // screen.
        assertFalse(loading.isShowing)
        home.pause().stop().destroy()
    }
}
