/*
 * Sets the app up at process start: onCreate stores the context and instance in static fields,
 * configures AutoSize, suppresses the hidden API warning dialog by reflection, then starts Koin
 * with appModule.
 */
package com.ja.wxky.config

import android.content.Context
import com.ja.wxky.koin.di.appModule
import com.bramerio.kj.config.BaseApplication
import me.jessyan.autosize.AutoSizeConfig
import me.jessyan.autosize.unit.Subunits
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

class MyApplication : BaseApplication() {
    companion object{
        private var instance: MyApplication? = null
        private var mContext: Context? = null
        /**
         * Throws NullPointerException if called before onCreate has run, and likewise for
         * mContext().
         */
        fun instance(): MyApplication {
            return instance!!
        }
        fun mContext(): Context {
            return mContext!!
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Stored before Koin starts, so code that runs during dependency setup can already call
        // mContext() and instance().
        mContext = applicationContext
        instance = this
        initAutoSize()
        closeAndroidPDialog()
        startKoin{
            androidContext(this@MyApplication)
            modules(appModule)
        }
    }

    private fun initAutoSize() {
        // Scales by screen width, turns off dp and sp adaptation and uses millimetre subunits
        // instead.
        AutoSizeConfig.getInstance().setBaseOnWidth(true).unitsManager.setSupportDP(false).setSupportSP(false)
            .setSupportSubunits(Subunits.MM)
    }

    // 通过反射关闭 Android P 上的隐藏 API 警告弹窗
    private fun closeAndroidPDialog() {
        try {
            val aClass = Class.forName("android.content.pm.PackageParser\$Package")
            val declaredConstructor = aClass.getDeclaredConstructor(String::class.java)
            declaredConstructor.isAccessible = true
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Has its own try block so a failure in the first lookup does not skip it;
        // currentActivityThread is static, hence invoke(null), and mHiddenApiWarningShown is set
        // true on the returned object.
        try {
            val aClass = Class.forName("android.app.ActivityThread")
            val declaredMethod = aClass.getDeclaredMethod("currentActivityThread")
            declaredMethod.isAccessible = true
            val activityThread = declaredMethod.invoke(null)
            val mHiddenApiWarningShown = aClass.getDeclaredField("mHiddenApiWarningShown")
            mHiddenApiWarningShown.isAccessible = true
            mHiddenApiWarningShown.setBoolean(activityThread, true)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
