package com.ja.wxky

import android.app.Activity
import android.app.DatePickerDialog
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.widget.Spinner
import android.widget.TextView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import com.bramerio.kj.utils.DateTimeUtils
import com.bramerio.kj.utils.Token
import com.ja.wxky.client.ApiDynamicService
import com.ja.wxky.model.PostLogin
import com.ja.wxky.utils.ACacheUtil
import kotlinx.coroutines.runBlocking
import mineserver.MineServer
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.net.InetSocketAddress
import java.net.Socket
import java.net.URI
import java.time.Duration
import java.util.Calendar

/** Runs the app under Robolectric against the server replacement. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    @Before fun resetServer() { server?.reset() }

    @After fun stopApp() { stopKoin() }

    companion object {
        /**
         * -Dwxky.baseUrl reuses a server that already listens there, or starts one on that port;
         * without it one starts on a free port. Null when an outside server is used.
         */
        val server: MineServer? by lazy {
            val url = System.getProperty("wxky.baseUrl")
            if (url != null && listening(URI(url))) null
            else MineServer.start(url?.let { URI(it).port } ?: 0, File("stubs/mine-data.json")).also {
                System.setProperty("wxky.baseUrl", "http://127.0.0.1:${it.port()}/")
            }
        }

        private fun listening(uri: URI) = try {
            Socket().use { it.connect(InetSocketAddress(uri.host, uri.port), 500); true }
        } catch (e: Exception) { false }
    }

    /** Runs the main looper until [value] gives a non-null, non-false result. */
    fun <T> waitFor(timeoutMs: Long = 10_000, value: () -> T?): T {
        val deadline = System.currentTimeMillis() + timeoutMs
        while (true) {
            // Steps the clock by a frame, so layout passes and their listeners run too.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            val v = try { value() } catch (e: RuntimeException) { null }
            if (v != null && v != false) return v
            if (System.currentTimeMillis() > deadline) throw AssertionError("timed out waiting")
            Thread.sleep(20)
        }
    }

    /** Signs in through the app's own API and stores what SplashActivity stores. */
    fun signIn(user: String = "admin", password: String = "123456") {
        server
        val response = runBlocking { ApiDynamicService.login(PostLogin(user, password)) }
        Token.setToken(response.data)
        ACacheUtil.setUserName(user)
        ACacheUtil.setPassword(password)
        ACacheUtil.termsAccepted = "true"
    }

    fun <A : Activity> start(cls: Class<A>, vararg extras: Pair<String, java.io.Serializable>): A {
        server
        val intent = Intent(RuntimeEnvironment(), cls)
        extras.forEach { intent.putExtra(it.first, it.second) }
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    fun RuntimeEnvironment() = org.robolectric.RuntimeEnvironment.getApplication()

    /** The next activity the app asked to start, or null. */
    fun nextStarted(): Intent? = shadowOf(RuntimeEnvironment()).nextStartedActivity

    fun lastToast(): String? = ShadowToast.getTextOfLatestToast()?.toString()

    fun latestDialog(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    fun RecyclerView.count() = adapter?.itemCount ?: 0

    fun View.click() = apply { performClick(); shadowOf(Looper.getMainLooper()).idle() }

    fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    fun Activity.text(id: Int) = window.decorView.text(id)

    /** Robolectric draws no frames, so the drawer's slide is stepped frame by frame here. */
    fun DrawerLayout.settle() = repeat(40) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        computeScroll()
    }

    /** Draws the activity's window and, over it, its showing dialog into target/[name].png. */
    fun screenshot(activity: Activity, name: String): File {
        val root = activity.window.decorView
        val bmp = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bmp)
        root.draw(canvas)
        latestDialog()?.window?.decorView?.let { d ->
            canvas.translate(((root.width - d.width) / 2).toFloat(), ((root.height - d.height) / 2).toFloat())
            d.draw(canvas)
        }
        val out = File("target/$name.png")
        out.parentFile.mkdirs()
        out.outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return out
    }

    /** The showing dialog that holds the view [id]. */
    fun shownDialog(id: Int): Dialog =
        ShadowDialog.getShownDialogs().last { it.isShowing && it.findViewById<View>(id) != null }

    /** Sets the showing date picker to today plus [days] and confirms; gives that date as yyyy-MM-dd. */
    fun pickDate(days: Int): String {
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        val day = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, days) }
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH))
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return DateTimeUtils().getNextDays(days)
    }

    /** Selects [position] as a user's pick does; the listener runs on the next layout. */
    fun Spinner.pick(position: Int) {
        setSelection(position)
        shadowOf(Looper.getMainLooper()).idle()
    }
}
