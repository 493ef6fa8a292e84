/*
 * Resolves the app's single launcher activity from its manifest, requires it to be SplashActivity,
 * and starts it with the launcher intent. It then checks the text of the first dialog and draws
 * the screen into a PNG using native graphics.
 */
package com.ja.wxky

import android.content.Intent
import android.widget.TextView
import com.ja.wxky.ui.login.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.annotation.GraphicsMode

/** Starts the app as the launcher does and writes target/launch.png. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LauncherTest : AppTest() {
    @Test fun launcherShowsFirstRunTerms() {
        // Reading server starts it and sets the base URL before the app makes any calls.
        server
        val app = RuntimeEnvironment()
        val main = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        // single fails unless exactly one activity answers the launcher intent.
        val info = app.packageManager.queryIntentActivities(main, 0).single().activityInfo
        assertEquals(SplashActivity::class.java.name, info.name)
        val activity = Robolectric.buildActivity(Class.forName(info.name) as Class<SplashActivity>, main).setup().get()
        val dialog = waitFor { latestDialog() }
        val text = dialog.findViewById<TextView>(R.id.itemDialogContent).text.toString()
        assertEquals(app.getString(R.string.dialogSplashAppend10), text)
        println("SCREENSHOT " + screenshot(activity, "launch").absolutePath)
    }
}
