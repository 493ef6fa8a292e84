/*
 * Shows a list of device readings for one work face and one device type, refreshed every few
 * seconds. initView reads the work face, device count and title from the intent, then calls
 * initAdapter. initAdapter picks an adapter by matching the device type name against string
 * resources and hands it the shared list. initData starts a scheduled pool that calls getDataList,
 * which fetches on the IO dispatcher, refills the shared list in place and notifies the adapter
 * chosen by the same type name. onStart restarts polling once the executor is shut down, and
 * onDestroy shuts it down.
 */
package com.ja.wxky.ui.roof

import android.util.Log
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView
import com.ja.wxky.R
import com.ja.wxky.adapter.BoltDataAnalysisAdapter
import com.ja.wxky.adapter.LeaverLayerDataAnalysisAdapter
import com.ja.wxky.adapter.RoofDataAnalysisAdapter
import com.ja.wxky.base.BaseActivity
import com.ja.wxky.client.ApiDynamicService
import com.ja.wxky.databinding.ActivityRoofDataAnalysisBinding
import com.ja.wxky.model.DeviceCount
import com.ja.wxky.model.DeviceDataBean
import com.ja.wxky.model.WorkFace
import com.ja.wxky.utils.ToastUtil
import com.bramerio.kj.animation.RecyclerViewUtilKt
import com.bramerio.kj.utils.ExecutorsThreadPool
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RoofDataAnalysisActivity: BaseActivity(){

    /**
     * Passed to whichever adapter initAdapter creates. getDataList clears and refills this same
     * instance rather than assigning a new list, then notifies that adapter.
     */
    var roofDataAnalysisList:MutableList<DeviceDataBean>?=null
    var roofDataAnalysisAdapter:RoofDataAnalysisAdapter?=null
    /**
     * Serves both the bolt and anchor-cable types, which share one item layout.
     */
    var boltDataAnalysisAdapter:BoltDataAnalysisAdapter?=null
    var leaverLayerDataAnalysisAdapter:LeaverLayerDataAnalysisAdapter?=null
    var deviceCount:DeviceCount?=null
    private lateinit var roofDataAnalysisBinding:ActivityRoofDataAnalysisBinding
    var workFace:WorkFace?=null
    /**
     * Stays null until initData runs. onStart and onDestroy dereference it with !!, so initData
     * must assign it before either of them runs.
     */
    private var scheduledExecutorService:ScheduledExecutorService?=null
    private var title:String?=null


    override fun initView() {
        findViewById<LinearLayoutCompat>(R.id.commonLeftLinearLayout).setOnClickListener {
            finish()
        }
        roofDataAnalysisBinding=getViewDataBinding() as ActivityRoofDataAnalysisBinding
        // The caller must supply workFace and deviceCount as Serializable extras; the non-null
        // casts throw if either is missing.
        workFace=intent.getSerializableExtra("workFace") as WorkFace
        deviceCount=intent.getSerializableExtra("deviceCount") as DeviceCount
        title=intent.getStringExtra("title")
        findViewById<AppCompatTextView>(R.id.titleCenterText).text=title
        // Must come after deviceCount is read, since initAdapter branches on its typeName.
        initAdapter()
    }

    override fun initData() {
        // Poll the device data every 3 seconds
        scheduledExecutorService=ExecutorsThreadPool.newScheduledThreadPool(5)
        // With an initial delay of 0 and a period of 3 seconds, fetches start at 0 s, 3 s, 6 s and
        // so on. Each tick only launches a coroutine, so the pool thread is not blocked by the
        // request.
        scheduledExecutorService!!.scheduleAtFixedRate({
            getDataList()
        },0,3,TimeUnit.SECONDS)
    }

    private fun getDataList(){
        this.launch {
            try {
                // The request runs on Dispatchers.IO, and its result comes back to the activity's
                // own coroutine context before the views are touched.
                val response=withContext(Dispatchers.IO){
                    ApiDynamicService.getDeviceDataList(workFace!!.id,deviceCount!!.typeId)
                }
                if(response.isSuccess){
                    // An empty response shows the maintenance layout instead of the list. The list
                    // keeps whatever rows earlier polls put in it.
                    if(response.data.isNotEmpty()){
                        findViewById<RecyclerView>(R.id.roofDataAnalysisRecycler).visibility=View.VISIBLE
                        findViewById<LinearLayout>(R.id.maintenanceRoofDataLinear).visibility=View.GONE
                        roofDataAnalysisList!!.clear()
                        roofDataAnalysisList!!.addAll(response.data)
                        // These branches must mirror initAdapter's. Anchor cable notifies the bolt
                        // adapter because that is the adapter it was given. An unmatched type
                        // created no adapter, so nothing is notified.
                        when(deviceCount!!.typeName){
                            ToastUtil.getString(R.string.bracket)->{
                                roofDataAnalysisAdapter?.notifyDataSetChanged()
                            }
                            ToastUtil.getString(R.string.bolt)->{
                                boltDataAnalysisAdapter?.notifyDataSetChanged()
                            }
                            ToastUtil.getString(R.string.anchorCable)->{
                                boltDataAnalysisAdapter?.notifyDataSetChanged()
                            }
                            ToastUtil.getString(R.string.leaveLayer)->{
                                leaverLayerDataAnalysisAdapter?.notifyDataSetChanged()
                            }
                            else->{}
                        }
                    }else{
                        findViewById<RecyclerView>(R.id.roofDataAnalysisRecycler).visibility=View.GONE
                        findViewById<LinearLayout>(R.id.maintenanceRoofDataLinear).visibility=View.VISIBLE
                    }
                }
            }catch (e:Exception){
                // Any failure, such as a network error or a null extra, is only logged here; the
                // next scheduled tick tries again.
                Log.e("error",e.message.toString())
            }
        }
    }

    private fun initAdapter(){
        // Created before the first fetch so that the !! on it in getDataList holds.
        roofDataAnalysisList= arrayListOf()
        // The type name is compared with localized text. For example, a typeName equal to the text
        // of R.string.bolt selects BoltDataAnalysisAdapter and item_bolt_data_analysis.
        when(deviceCount!!.typeName){
            ToastUtil.getString(R.string.bracket)->{
                RecyclerViewUtilKt(this,findViewById<RecyclerView>(R.id.roofDataAnalysisRecycler)).run {
                    initRecyclerView()
                    roofDataAnalysisAdapter = RoofDataAnalysisAdapter(R.layout.item_roof_data_analysis,roofDataAnalysisList!!)
                    setAdapter(roofDataAnalysisAdapter!!)
                }
            }
            ToastUtil.getString(R.string.bolt)->{
                RecyclerViewUtilKt(this,findViewById<RecyclerView>(R.id.roofDataAnalysisRecycler)).run {
                    initRecyclerView()
                    boltDataAnalysisAdapter = BoltDataAnalysisAdapter(R.layout.item_bolt_data_analysis,roofDataAnalysisList!!)
                    setAdapter(boltDataAnalysisAdapter!!)
                }
            }
            ToastUtil.getString(R.string.anchorCable)->{
                RecyclerViewUtilKt(this,findViewById<RecyclerView>(R.id.roofDataAnalysisRecycler)).run {
                    initRecyclerView()
                    boltDataAnalysisAdapter = BoltDataAnalysisAdapter(R.layout.item_bolt_data_analysis,roofDataAnalysisList!!)
                    setAdapter(boltDataAnalysisAdapter!!)
                }
            }
            ToastUtil.getString(R.string.leaveLayer)->{
                RecyclerViewUtilKt(this,findViewById<RecyclerView>(R.id.roofDataAnalysisRecycler)).run {
                    initRecyclerView()
                    leaverLayerDataAnalysisAdapter = LeaverLayerDataAnalysisAdapter(R.layout.item_leave_layer_data_analysis,roofDataAnalysisList!!)
                    setAdapter(leaverLayerDataAnalysisAdapter!!)
                }
            }
            else->{}
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_roof_data_analysis
    }

    override fun onStart() {
        super.onStart()
        // On the first start the executor from initData is still running, so polling restarts only
        // after a shutdown.
        if(scheduledExecutorService!!.isShutdown)initData()
    }

    override fun onDestroy() {
        // shutdownNow stops future ticks, but a coroutine that is already launched is not
        // cancelled by this call.
        scheduledExecutorService!!.shutdownNow()
        super.onDestroy()
    }
}
