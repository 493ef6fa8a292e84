/*
 * Shows a splash screen that fades its layout in over one second and then decides where the user
 * goes. When the fade ends, getState checks a first-run flag and a stored terms-accepted value,
 * and shows SplashDialog until the terms are accepted. After that, assetsLogin tries to sign in
 * with stored credentials and opens MainActivity on success or LoginActivity otherwise. The
 * activity is its own main-thread coroutine scope, which onDestroy cancels.
 */
package com.ja.wxky.ui.login

import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.Window
import android.view.animation.AlphaAnimation
import android.view.animation.Animation

import androidx.appcompat.app.AppCompatActivity

import com.ja.wxky.MainActivity
import com.ja.wxky.R
import com.ja.wxky.client.ApiDynamicService
import com.ja.wxky.model.PostLogin
import com.ja.wxky.utils.ACacheUtil
import com.bramerio.kj.utils.Token

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import kotlin.system.exitProcess

/**
 * Delegating CoroutineScope to MainScope makes launch here run on the main thread and ties every
 * job started by this activity to the cancel call in onDestroy.
 */
class SplashActivity : AppCompatActivity(), CoroutineScope by MainScope() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        val view = layoutInflater.inflate(R.layout.activity_splash, null)
        // Opacity rises from 0.3 to fully opaque over 1000 ms, and routing waits for this
        // animation rather than a separate timer.
        val animation = AlphaAnimation(0.3f, 1.0f)
        animation.duration = 1000
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationRepeat(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {
                // Routing starts only here, so no screen change happens before the fade has
                // finished.
                getState()
            }
        })
        view.animation = animation
        setContentView(view)

    }

    /**
     * 自动登陆
     */
    private fun assetsLogin() {
        // Both the stored username and password must be non-empty; if either is missing, no
        // request is sent and the user goes straight to manual login.
        if (!(TextUtils.isEmpty(ACacheUtil.getUserName())) && !(TextUtils.isEmpty(
                ACacheUtil.getPassword()
            ))
        ) {
            launch {
                try {
                    // The login request runs on the IO dispatcher, and its response comes back to
                    // the main thread, where activities are started.
                    val apiResponse = withContext(Dispatchers.IO) {
                        val postLogin = PostLogin(ACacheUtil.getUserName(), ACacheUtil.getPassword())
                        ApiDynamicService.login(postLogin)
                    }
                    if (apiResponse.isSuccess()) {
                        val token = apiResponse.data
                        // The returned data is stored as the token before MainActivity opens, so
                        // the next screen finds it already set.
                        Token.setToken(token)
                        val intent = Intent(this@SplashActivity, MainActivity::class.java)
                        startActivity(intent)
                        finish()
                    } else {
                        // An unsuccessful response, such as rejected credentials, falls back to
                        // the manual login screen.
                        val intent = Intent(this@SplashActivity, LoginActivity::class.java)
                        startActivity(intent)
                        finish()
                    }
                } catch (e: Exception) {
                    Log.e("error", e.message.toString())
                    // An unreachable server leads to the login screen; a request cancelled with
                    // this screen leads nowhere.
                    if (isActive) {
                        startActivity(Intent(this@SplashActivity, LoginActivity::class.java))
                        finish()
                    }
                }
            }
        } else {
            startActivity(Intent(this, LoginActivity::class.java))
            finish()
        }
    }

    /**
     * 判断首次使用应用
     */
    private fun getState() {
        // FIRST defaults to true when it is missing, so a fresh install always takes the first
        // branch.
        val setting = getSharedPreferences("FirstRun", AppCompatActivity.MODE_PRIVATE)
        if (setting.getBoolean("FIRST", true)) {
            // The flag is cleared before the dialog appears, so a declined dialog is shown again
            // next launch by the termsAccepted check, not this branch.
            setting.edit().putBoolean("FIRST", false).apply()
            startDialog()
        } else {
            // termsAccepted is set only when the dialog is accepted, so an empty value means terms
            // were never agreed to.
            if (TextUtils.isEmpty(ACacheUtil.termsAccepted)) {
                startDialog()
            } else {
                assetsLogin()
            }
        }
    }

    /**
     * 首次进入提示框
     */
    private fun startDialog() {
        val dialog = SplashDialog(this)
        // Accepting stores termsAccepted as "true" and continues to automatic sign-in; declining
        // closes the activity and ends the whole process with status 0.
        dialog.setListener(object : SplashDialog.DateListener {
            override fun handleResultTrue() {
                ACacheUtil.termsAccepted = "true"
                assetsLogin()
            }

            override fun handleResultFalse() {
                finish()
                exitProcess(0)
            }
        })
    }

    override fun onDestroy() {
        // Cancels a sign-in still under way, so it starts nothing from a closed screen.
        cancel()
        super.onDestroy()
    }
}
