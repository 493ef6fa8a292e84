/*
 * Drives the home screen of a mine monitoring app. initView fills the title bar, a three-column
 * grid of fixed menu entries, an image banner and the navigation drawer, and initData loads the
 * unit's work faces. The first work face, or the one picked in MainDialog, is kept in workFace and
 * handed to initWorkFace, which loads per-type device counts, rebuilds the two device lists and
 * writes alarm bounds into ACachePressure. List clicks, grid entries and drawer items start other
 * activities, most carrying the current work face and, for device lists, the tapped DeviceCount.
 * Back closes the drawer first, and exiting takes two presses within two seconds.
 */
package com.ja.wxky

import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.KeyEvent
import android.view.MenuItem
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.material.navigation.NavigationView
import com.ja.wxky.adapter.HomeAdapter
import com.ja.wxky.adapter.InitHomeAdapter
import com.ja.wxky.adapter.MainDeviceAdapter
import com.ja.wxky.base.BaseActivity
import com.ja.wxky.client.ApiDynamicService
import com.ja.wxky.model.BannerTitleData
import com.ja.wxky.model.DeviceCount
import com.ja.wxky.model.PostLogin
import com.ja.wxky.model.WorkFace
import com.ja.wxky.ui.analysis.EarlyPoliceAnalysisActivity
import com.ja.wxky.ui.analysis.ReportAnalysisActivity
import com.ja.wxky.ui.bolt.BoltDynamicAnalysisActivity
import com.ja.wxky.ui.bolt.BoltGraphicAnalysisActivity
import com.ja.wxky.ui.device.DeviceListActivity
import com.ja.wxky.ui.leave.LeaveDynamicAnalysisActivity
import com.ja.wxky.ui.leave.LeaveLayerGraphicAnalysisActivity
import com.ja.wxky.ui.log.CallPoliceActivity
import com.ja.wxky.ui.log.LoginLogActivity
import com.ja.wxky.ui.login.LoginActivity
import com.ja.wxky.ui.other.UpdatePasswordActivity
import com.ja.wxky.ui.other.UserManagerActivity
import com.ja.wxky.ui.roof.RoofDataAnalysisActivity
import com.ja.wxky.ui.roof.RoofDynamicAnalysisActivity
import com.ja.wxky.ui.roof.RoofGraphicAnalysisActivity
import com.ja.wxky.ui.roof.RoofRealTimeMonitorActivity
import com.ja.wxky.ui.view.MainDialog
import com.ja.wxky.utils.ACachePressure
import com.ja.wxky.utils.ACacheUtil
import com.ja.wxky.utils.HomePageList
import com.ja.wxky.utils.ToastUtil
import com.youth.banner.Banner
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.bramerio.kj.animation.RecyclerViewUtilKt
import com.bramerio.kj.glide.GlideImgUtils
import com.bramerio.kj.model.ResultResponse
import com.bramerio.kj.utils.DateTimeUtils
import com.bramerio.kj.utils.Token

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Work faces and device counts both arrive as observed results from getViewModel(); the selected
 * work face is the state shared by every click handler below.
 */
class MainActivity : BaseActivity() {

    /**
     * Currently selected work face. It is null until the first work-face response arrives, so
     * onResume skips reloading before then, and handlers run earlier pass a null work face extra.
     */
    private var workFace: WorkFace? = null
    /**
     * Choices offered by MainDialog. Every work-face emission clears and refills this same list
     * instance rather than replacing it.
     */
    private var workFaceList:MutableList<WorkFace> = mutableListOf()
    /**
     * 按两次将退出程序
     */
    private var mExitTime = 0L

    override fun initView() {
        findViewById<LinearLayoutCompat>(R.id.commonLeftLinearLayout).visibility = View.INVISIBLE
        findViewById<AppCompatTextView>(R.id.titleCenterText).text = ToastUtil.getString(R.string.main_title)
        // Starts as a placeholder label and is overwritten with the selected work face's name once
        // one is known. Tapping it opens the chooser with whatever workFaceList holds at that
        // moment, which is still empty before the first response.
        findViewById<AppCompatTextView>(R.id.titleRightText).text = ToastUtil.getString(R.string.faceText)
        findViewById<AppCompatTextView>(R.id.titleRightText).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                getWorkFace(workFaceList)
            }

        })
        // Only the fixed grid, the banner and the drawer are set up here. The two device lists are
        // built later, from initWorkFace, once device counts arrive.
        initAdapter()
        initBanner()
        initOnListener()

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_main
    }

    /**
     * Reloads device counts for the current work face each time the screen comes back to the
     * front, so counts and cached thresholds refresh after a child screen closes.
     */
    override fun onResume() {
        super.onResume()
        workFace?.let { initWorkFace(it) }
    }

    override fun initData() {
        // Every emission replaces the choices and resets the selection to the first entry, so a
        // later emission discards a work face picked earlier in the dialog.
        getViewModel().getUnitWorkFace().observe(this,object : Observer<ResultResponse<List<WorkFace>>> {
            override fun onChanged(t: ResultResponse<List<WorkFace>>) {
                workFaceList.clear()
               workFaceList.addAll(t.data)
                /*初始化工作面然后初始化*/
                workFace = t.data[0]
               initWorkFace(t.data[0])
                findViewById<AppCompatTextView>(R.id.titleRightText).text = t.data[0].name
            }
        })
    }

    /**
     * The listener applies a pick the same way initData applies the first entry: it stores it as
     * workFace, reloads its device counts and shows its name in the title bar.
     */
    private fun getWorkFace(workFaceList:List<WorkFace>) {
        val mainDialog = MainDialog(this,workFaceList)
        mainDialog.setListener(object : MainDialog.DateListener{
            override fun handleResult(workFaceBean: WorkFace) {
                workFace = workFaceBean
                initWorkFace(workFaceBean)
                findViewById<AppCompatTextView>(R.id.titleRightText).text = workFaceBean.name

            }
        })
    }

    private fun initWorkFace(workFace: WorkFace) {
        // The work face id is converted to Int for the request. Each call observes a new result
        // for that id, and each emission rebuilds both device lists from scratch and rewrites the
        // cached thresholds.
        getViewModel().getDeviceCount(workFace.id.toInt()).observe(this,object : Observer<ResultResponse<List<DeviceCount>>> {
            override fun onChanged(t: ResultResponse<List<DeviceCount>>) {
                /*初始化adapter*/
                initHomeAdapter(t.data)
                initMainDevice(t.data)
                 // Runs after both adapters have been created, but they hold the same DeviceCount
                 // objects. The alarm values set here are therefore seen through the adapters and
                 // through the instances later put into intents.
                 setAlarmThresholds(t.data)
            }
        })
    }

    /**
     * Overwrites the alarm bounds of each recognized entry with fixed values, whatever the server
     * sent, and copies them into ACachePressure's shared fields for other screens. Matching uses
     * exact equality between typeName and localized string resources. A type whose name differs
     * from all of them falls into the empty else branch and keeps its own values. If several
     * entries share a type, the last one decides the cached values.
     */
    private fun setAlarmThresholds(deviceCountList:List<DeviceCount>) {
        for (deviceCount in deviceCountList){
            when(deviceCount.typeName){
                ToastUtil.getString(R.string.bracket)->{
                    /*初始化一些基本的需要的数据*/
                    deviceCount.alarmUp = "2200"
                    deviceCount.alarmDown = "0"
                    /*对数据进行缓存*/
                    ACachePressure.bracketUp = deviceCount.alarmUp
                    ACachePressure.bracketDown = deviceCount.alarmDown
                }
                // Bolt and anchor cable get the same bounds, but each is stored in its own cache
                // fields.
                ToastUtil.getString(R.string.bolt)->{
                    /*初始化一些基本的需要的数据*/
                    deviceCount.alarmUp = "20.4"
                    deviceCount.alarmDown = "30"
                    /*缓存数据*/
                    ACachePressure.boltUp = deviceCount.alarmUp
                    ACachePressure.boltDown = deviceCount.alarmDown
                }
                ToastUtil.getString(R.string.anchorCable)->{
                    /*初始化一些需要的基本数据*/
                    deviceCount.alarmUp = "20.4"
                    deviceCount.alarmDown = "30"
                    /*缓存数据*/
                    ACachePressure.anchorCableUp = deviceCount.alarmUp
                    ACachePressure.anchorCableDown = deviceCount.alarmDown
                }
                // Leave layer is the last recognized type. Any other typeName falls into the empty
                // else branch below.
                ToastUtil.getString(R.string.leaveLayer)->{
                    /*初始化一些需要的基本数据*/
                    deviceCount.alarmUp = "300"
                    deviceCount.alarmDown = "10"
                    /*缓存数据*/
                    ACachePressure.leaveLayerUp = deviceCount.alarmUp
                    ACachePressure.leaveLayerDown = deviceCount.alarmDown
                }
                else->{

                }
            }
        }
    }

    /**
     * Horizontal strip of per-type counts. A tap opens DeviceListActivity with the selected work
     * face and the tapped DeviceCount. position indexes deviceCountList directly, so the adapter's
     * order must match the list it was given.
     */
    private fun initHomeAdapter(deviceCountList:List<DeviceCount>) {
        RecyclerViewUtilKt(this,findViewById(R.id.mainHomeRecycler)).apply {
            initRecyclerViewHorizontal()
            /*对数据进行初始化*/
            val homeAdapter = InitHomeAdapter(R.layout.item_main_device_count_layout, deviceCountList)
            setAdapter(homeAdapter)
            /*点击事件*/
            homeAdapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener<Any, BaseViewHolder> {
                override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View?, position: Int) {
                    /*跳转列表页面*/
                    val intent = Intent(this@MainActivity,DeviceListActivity::class.java)
                    intent.putExtra("workFace",workFace)
                    intent.putExtra("deviceCount",deviceCountList[position])
                    startActivity(intent)
                }

            })
        }
    }

    /**
     * Vertical list with one card per device type. Each clickable child view of a card opens a
     * different analysis screen for that type.
     */
    private fun initMainDevice(deviceCountList:List<DeviceCount>) {
        RecyclerViewUtilKt(this,findViewById(R.id.mainDeviceRecycler)).apply {
            initRecyclerView()
            /*初始化数据*/
            val mainDeviceAdapter = MainDeviceAdapter(R.layout.item_main_device_layout, deviceCountList)
            setAdapter(mainDeviceAdapter)
            /*设置item子控件的点击事件*/
            mainDeviceAdapter.setOnItemChildClickListener(object : BaseQuickAdapter.OnItemChildClickListener<Any, BaseViewHolder> {
                override fun onItemChildClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View?, position: Int) {
                    // Builds the screen title from the type name. Bracket gets a resistance
                    // suffix, leave layer gets a support prefix, bolt gets a load suffix, and any
                    // other type keeps its bare name. "监测" is then appended. For a bracket type
                    // named X, the real-time screen receives X工作阻力监测实时动态.
                    val title = when(deviceCountList[position].typeName){
                        ToastUtil.getString(R.string.bracket)->{
                            deviceCountList[position].typeName+"工作阻力"
                        }
                        ToastUtil.getString(R.string.leaveLayer)->{
                            "锚网支护"+deviceCountList[position].typeName
                        }
                        ToastUtil.getString(R.string.bolt)->{
                            deviceCountList[position].typeName+"/锚索载荷"
                        }
                        else->{
                            deviceCountList[position].typeName
                        }
                    }+"监测"
                    // Real-time and data-analysis children open the roof activities for every
                    // type. Dynamic and graphic analysis choose an activity per type, and a type
                    // that matches none of the resources opens nothing. view is asserted non-null
                    // because its id drives the choice.
                    when (view!!.id) {
                        /*当前动态*/
                        R.id.itemRealTimeDynamicLinear -> {
                             val intent = Intent(this@MainActivity,RoofRealTimeMonitorActivity::class.java)
                             intent.putExtra("workFace",workFace)
                             intent.putExtra("deviceCount",deviceCountList[position])
                             intent.putExtra("title",title+"实时动态")
                             startActivity(intent)
                        }
                        /*数据分析*/
                        R.id.itemDataAnalysisLinear -> {
                             val intent = Intent(this@MainActivity,RoofDataAnalysisActivity::class.java)
                             intent.putExtra("workFace",workFace)
                             intent.putExtra("deviceCount",deviceCountList[position])
                             intent.putExtra("title",title+"数据分析")
                             startActivity(intent)
                        }
                        /*动态分析*/
                        R.id.itemDynamicAnalysisLinear -> {
                            // Bolt and anchor cable share BoltDynamicAnalysisActivity and differ
                            // only in the DeviceCount extra and the title.
                            when(deviceCountList[position].typeName){
                                ToastUtil.getString(R.string.bracket)->{
                                    val intent = Intent(this@MainActivity,RoofDynamicAnalysisActivity::class.java)
                                    intent.putExtra("workFace",workFace)
                                    intent.putExtra("deviceCount",deviceCountList[position])
                                    intent.putExtra("title",title+"动态分析")
                                    startActivity(intent)
                                }
                                ToastUtil.getString(R.string.bolt),
                                ToastUtil.getString(R.string.anchorCable)->{
                                    val intent = Intent(this@MainActivity,BoltDynamicAnalysisActivity::class.java)
                                    intent.putExtra("workFace",workFace)
                                    intent.putExtra("deviceCount",deviceCountList[position])
                                    intent.putExtra("title",title+"动态分析")
                                    startActivity(intent)
                                }
                                ToastUtil.getString(R.string.leaveLayer)->{
                                    val intent = Intent(this@MainActivity,LeaveDynamicAnalysisActivity::class.java)
                                    intent.putExtra("workFace",workFace)
                                    intent.putExtra("deviceCount",deviceCountList[position])
                                    intent.putExtra("title",title+"动态分析")
                                    startActivity(intent)
                                }
                            }

                        }
                        /*图形分析*/
                        R.id.itemGraphicAnalysisLinear -> {
                            // Same per-type split as dynamic analysis, with graphic-analysis
                            // activities and the "图形分析" title suffix.
                            when(deviceCountList[position].typeName){
                                ToastUtil.getString(R.string.bracket)->{
                                    val intent = Intent(this@MainActivity,RoofGraphicAnalysisActivity::class.java)
                                    intent.putExtra("workFace",workFace)
                                    intent.putExtra("deviceCount",deviceCountList[position])
                                    intent.putExtra("title",title+"图形分析")
                                    startActivity(intent)
                                }
                                ToastUtil.getString(R.string.bolt),
                                ToastUtil.getString(R.string.anchorCable)->{
                                    val intent = Intent(this@MainActivity,BoltGraphicAnalysisActivity::class.java)
                                    intent.putExtra("workFace",workFace)
                                    intent.putExtra("deviceCount",deviceCountList[position])
                                    intent.putExtra("title",title+"图形分析")
                                    startActivity(intent)
                                }
                                ToastUtil.getString(R.string.leaveLayer)->{
                                    val intent = Intent(this@MainActivity,LeaveLayerGraphicAnalysisActivity::class.java)
                                    intent.putExtra("workFace",workFace)
                                    intent.putExtra("deviceCount",deviceCountList[position])
                                    intent.putExtra("title",title+"图形分析")
                                    startActivity(intent)
                                }
                            }

                        }
                    }
                }
            })
        }
    }

    private fun initAdapter() {
        RecyclerViewUtilKt(this,findViewById(R.id.mainBasicItemRecycler)).apply {
            // Three-column grid of the fixed entries from HomePageList. A click is routed by the
            // entry's own position field, not by its list index, so moving entries within the list
            // keeps their routing. Entries whose field is not 7 to 11 do nothing on tap.
            initTable(3)
            val homeList = HomePageList().homePageList
            val homeAdapter = HomeAdapter(R.layout.item_main_layout, homeList)
            setAdapter(homeAdapter)
            homeAdapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener<Any, BaseViewHolder> {
                override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View?, position: Int) {
                    when(homeList[position].position) {
                        // 设备登录日志
                        7 -> {
                            // The login-log screen is the only grid target opened without the work
                            // face extra.
                            val intent = Intent(this@MainActivity,LoginLogActivity::class.java)
                            startActivity(intent)
                        }
                        // 电话报警
                        8 -> {
                            val intent = Intent(this@MainActivity,CallPoliceActivity::class.java)
                            intent.putExtra("workFace",workFace)
                            startActivity(intent)
                        }
                        // 报表分析
                        9 -> {
                            val intent = Intent(this@MainActivity,ReportAnalysisActivity::class.java)
                            intent.putExtra("workFace",workFace)
                            startActivity(intent)
                        }
                        // 冲击地压预测
                        10->{
                            val intent = Intent(this@MainActivity,EarlyPoliceAnalysisActivity::class.java)
                            intent.putExtra("workFace",workFace)
                            startActivity(intent)
                        }
                        // 重复登陆
                        11-> {
                           // This entry logs out through the server and clears stored credentials
                           // only on success. The drawer's logout instead clears local data
                           // without any request.
                           logOut()
                        }
                    }
                }
            })
        }
    }

    private fun initBanner() {
        // Banner pages come from local drawables. Only each entry's image id is used when binding,
        // and it is passed as both image arguments of GlideImgUtils.loadImage.
        val listPath = mutableListOf(
            BannerTitleData(0, R.mipmap.home_banner01, "智慧矿山，安全生产", 1),
            BannerTitleData(1, R.mipmap.home_banner02, "消除隐患，保障安全", 1),
            BannerTitleData(2, R.mipmap.home_banner03, "实时监控，智能预警", 1),
        )
        // addBannerLifecycleObserver registers this activity as the banner's lifecycle owner
        // before the image adapter is attached.
        findViewById<Banner<BannerTitleData, BannerImageAdapter<BannerTitleData>>>(R.id.mainBanner).addBannerLifecycleObserver(this).run {
            setAdapter(object : BannerImageAdapter<BannerTitleData>(listPath) {
                override fun onBindView(holder: BannerImageHolder?, data: BannerTitleData?, position: Int, size: Int) {
                    val imageView = holder!!.imageView
                    GlideImgUtils.loadImage(this@MainActivity,data!!.imageUrl,data.imageUrl,imageView)
                }
            })
        }
    }

    private fun logOut() {
        // Credentials are read on the calling thread before the coroutine starts and sent back in
        // a PostLogin body.
        val account = ACacheUtil.getUserName()
        val password = ACacheUtil.getPassword()
        // launch is called on the activity's own coroutine scope. withContext moves only the
        // network call to Dispatchers.IO, and the result is handled back on the launching context,
        // where the UI and toasts are touched.
        launch {
            try {
                val loginOut = withContext(Dispatchers.IO){
                    ApiDynamicService.loginOut(PostLogin(account,password))
                }
                // On success the stored user name, password and token are blanked and the login
                // screen is started. A failed response shows its message, and a thrown exception
                // is only logged.
                if(loginOut.isSuccess){
                    ACacheUtil.setUserName("")
                    ACacheUtil.setPassword("")
                    Token.setToken("")
                    val intent = Intent(this@MainActivity,LoginActivity::class.java)
                    startActivity(intent)
                }else{
                    ToastUtil.toast(loginOut.msg)
                }
            }catch (e:Exception){
                Log.e("error",e.message.toString())
            }

        }
    }

    private fun initOnListener() {
        // The drawer header is inflated at run time and filled with the stored user name once. A
        // later change to that name does not show until this setup runs again.
        val headerView = findViewById<NavigationView>(R.id.mainNavigationView).inflateHeaderView(R.layout.nav_header)
        val headerLoginUser = headerView.findViewById<TextView>(R.id.headerLoginUser)
        headerLoginUser.text = ACacheUtil.getUserName()
        findViewById<NavigationView>(R.id.mainNavigationView).setNavigationItemSelectedListener(object : NavigationView.OnNavigationItemSelectedListener {
            override fun onNavigationItemSelected(item: MenuItem): Boolean {
                // Every branch ends by returning true, so the tapped item is treated as handled
                // and selected. Ids not listed are also reported as handled.
                when(item.itemId){
                    R.id.nav_user_agreement ->{
                        val intent = Intent()
                        intent.action = Intent.ACTION_VIEW
                        // Pages open in an external viewer through ACTION_VIEW. The current time
                        // in yyyyMMddHHmmss is appended as a query value, so each request uses a
                        // different address.
                        val contentUrl = "http://203.0.113.10:8058/wyn/mine_power/index15.html?a=" + DateTimeUtils().getNowDateTime("yyyyMMddHHmmss")
                        intent.data = Uri.parse(contentUrl)
                        startActivity(intent);
                        findViewById<DrawerLayout>(R.id.mainDrawerLayout).closeDrawers()
                    }
                    R.id.nav_privacy_policy ->{
                        val intent = Intent()
                        intent.action = Intent.ACTION_VIEW
                        val contentUrl = "http://203.0.113.10:8058/wyn/mine_power/index16.html?a=" + DateTimeUtils().getNowDateTime("yyyyMMddHHmmss")
                        intent.data = Uri.parse(contentUrl)
                        startActivity(intent);
                        findViewById<DrawerLayout>(R.id.mainDrawerLayout).closeDrawers()
                    }
                    R.id.nav_update_password ->{
                        val intent = Intent(this@MainActivity,UpdatePasswordActivity::class.java)
                        startActivity(intent)
                        findViewById<DrawerLayout>(R.id.mainDrawerLayout).closeDrawers()
                    }
                    // Local-only logout. The drawer is closed first, then the user name, password
                    // and token are deleted, ACacheUtil.clear runs, and the login screen is
                    // started.
                    R.id.nav_out_login ->{
                        findViewById<DrawerLayout>(R.id.mainDrawerLayout).closeDrawers()
                        val intent = Intent(this@MainActivity, LoginActivity::class.java)
                        ACacheUtil.deleteUserName()
                        ACacheUtil.deletePassword()
                        ACacheUtil.deleteToken()
                        ACacheUtil.clear()
                        startActivity(intent)
                    }
                    R.id.nav_user_manager ->{
                        val intent = Intent(this@MainActivity,UserManagerActivity::class.java)
                        startActivity(intent)
                        findViewById<DrawerLayout>(R.id.mainDrawerLayout).closeDrawers()
                    }
                    R.id.nav_about_ja ->{
                        val intent = Intent()
                        intent.action = Intent.ACTION_VIEW
                        // Same pattern as the agreement entries: time-stamped address, external
                        // viewer, then the drawer closes.
                        val contentUrl = "http://www.company.example/?a=" + DateTimeUtils().getNowDateTime("yyyyMMddHHmmss")
                        intent.data = Uri.parse(contentUrl)
                        startActivity(intent);
                        findViewById<DrawerLayout>(R.id.mainDrawerLayout).closeDrawers()
                    }
                }
                return true
            }

        })
    }


    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Acts only on the first event of a back press (repeatCount 0), so holding the key does
        // not count as a second press. An open start drawer is closed before back counts toward
        // exiting. Returning true keeps the default back handling from running.
        if (keyCode == KeyEvent.KEYCODE_BACK && event != null && event.repeatCount == 0) {
            if (findViewById<DrawerLayout>(R.id.mainDrawerLayout).isDrawerOpen(GravityCompat.START)) {
                findViewById<DrawerLayout>(R.id.mainDrawerLayout).closeDrawer(GravityCompat.START)
            } else {
                exit()
            }
            return true
        }
        return super.onKeyDown(keyCode, event)
    }


    private fun exit() {
        // mExitTime starts at 0, so a first press at t=10000 gives a gap of 10000 > 2000: a hint
        // is shown and mExitTime becomes 10000. A press at 11500 gives 1500 and calls AppExit. A
        // press at 12500 would instead show the hint again and restart the window.
        if (System.currentTimeMillis() - mExitTime > 2000) {
            ToastUtil.toast("再按一次退出程序")
            mExitTime = System.currentTimeMillis()
        } else {
            // myActivityManager may be null, and then the second press does nothing.
            myActivityManager?.AppExit()
        }
    }


    /**
     * Public and taking a View, so a layout can bind it by name. It opens the same two pages as
     * the drawer's privacy and agreement entries, each with a fresh time stamp, and ignores other
     * ids.
     */
    fun handlerClick(view:View) {
        when(view.id){
            R.id.loginPrivacyPolicy->{
                val intent = Intent()
                intent.action = Intent.ACTION_VIEW
                val contentUrl = "http://203.0.113.10:8058/wyn/mine_power/index16.html?a=" + DateTimeUtils().getNowDateTime("yyyyMMddHHmmss")
                intent.data = Uri.parse(contentUrl)
                startActivity(intent);
            }
            R.id.loginServiceAgreement->{
                val intent = Intent()
                intent.action = Intent.ACTION_VIEW
                val contentUrl = "http://203.0.113.10:8058/wyn/mine_power/index15.html?a=" + DateTimeUtils().getNowDateTime("yyyyMMddHHmmss")
                intent.data = Uri.parse(contentUrl)
                startActivity(intent);
            }
        }
    }

}
