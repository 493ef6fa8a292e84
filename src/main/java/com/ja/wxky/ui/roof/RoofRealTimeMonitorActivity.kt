/*
 * Shows live readings for one device type on one work face, refreshed every few seconds, and
 * speaks an alert for any reading past a cached limit. initView reads the work face, device count
 * and title from the intent, creates the shared list and builds one adapter chosen by the device
 * type name. initData then schedules two repeating jobs on one pool: a poll every 3 seconds that
 * refills the list and refreshes that adapter, and a check every 20 seconds that walks the list
 * and announces readings over the limit. The adapter, the poll and the check all hold the same
 * list instance, so it is only cleared and refilled, never replaced. onStart restarts the schedule
 * when the pool has been shut down, and onDestroy stops it.
 */
package com.ja.wxky.ui.roof

import android.util.Log
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView
import com.ja.wxky.R
import com.ja.wxky.adapter.BoltRealTimeMonitorAdapter
import com.ja.wxky.adapter.LeaveLayerRealTimeAdapter
import com.ja.wxky.adapter.RoofRealTimeMonitorAdapter
import com.ja.wxky.base.BaseActivity
import com.ja.wxky.client.ApiDynamicService
import com.ja.wxky.databinding.ActivityRoofRealTimeMonitorBinding
import com.ja.wxky.model.DeviceCount
import com.ja.wxky.model.DeviceDataBean
import com.ja.wxky.model.WorkFace
import com.ja.wxky.utils.ACachePressure
import com.ja.wxky.utils.TextToSpeechUtil
import com.ja.wxky.utils.ToastUtil
import com.bramerio.kj.animation.RecyclerViewUtilKt
import com.bramerio.kj.utils.ExecutorsThreadPool
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RoofRealTimeMonitorActivity : BaseActivity() {
    /**
     * Runs both repeating jobs. initData creates it, onDestroy shuts it down, and onStart builds a
     * new one after a shutdown.
     */
    private var scheduledExecutorService: ScheduledExecutorService? = null
    private var roofRealTimeMonitorBinding: ActivityRoofRealTimeMonitorBinding? = null
    /**
     * Both come from intent extras. The work face id and the device typeId choose what the poll
     * fetches, and typeName chooses the adapter, the layout and the alert rule.
     */
    private var workFace: WorkFace? = null
    private var deviceCount: DeviceCount? = null
    /**
     * One list shared by the adapter, the poll and the alert job. The adapter keeps this
     * reference, so assigning a new list here would leave the screen showing the old data.
     */
    private var roofRealTimeMonitorList: MutableList<DeviceDataBean>? = null
    private var roofRealTimeMonitorAdapter: RoofRealTimeMonitorAdapter? = null
    /**
     * Used for both bolt and anchor cable; the type name passed to its constructor tells the two
     * apart.
     */
    private var boltRealTimeMonitorAdapter: BoltRealTimeMonitorAdapter? = null
    private var leaveLayerRealTimeAdapter: LeaveLayerRealTimeAdapter? = null
    private var title: String? = null
    private var textToSpeechUtil: TextToSpeechUtil? = null

    override fun getLayoutId(): Int = R.layout.activity_roof_real_time_monitor

    override fun initView() {
        findViewById<LinearLayoutCompat>(R.id.commonLeftLinearLayout).setOnClickListener {
            // 点击返回箭头直接返回到上一级页面
            finish()
        }
        roofRealTimeMonitorBinding = viewDataBinding as ActivityRoofRealTimeMonitorBinding

        // Both casts are non-null, so the screen throws at once unless the caller puts both
        // Serializable extras.
        workFace = intent.getSerializableExtra("workFace") as WorkFace
        deviceCount = intent.getSerializableExtra("deviceCount") as DeviceCount

        title = intent.getStringExtra("title")

        val titleCenterText = findViewById<AppCompatTextView>(R.id.titleCenterText)
        titleCenterText.setText(title)

        // The list is created before initAdapter because each adapter is handed this same list
        // instance. It is copy-on-write because the alert task reads it on a pool thread while
        // polls refill it.
        roofRealTimeMonitorList = CopyOnWriteArrayList()

        // Created before initData schedules the alert job that speaks through it.
        textToSpeechUtil = TextToSpeechUtil(this)

        // Needs deviceCount and the list, so it must stay after both are set above.
        initAdapter()
    }

    override fun initData() {
        // 创建线程数为5的ScheduledExecutorService线程池
        scheduledExecutorService = ExecutorsThreadPool.newScheduledThreadPool(5)
        // The first run starts at once, then repeats every 3 seconds. getDataList only launches a
        // coroutine, so each run returns right away, and requests can overlap if one takes longer
        // than 3 seconds.
        scheduledExecutorService!!.scheduleAtFixedRate({
            // 获取数据列表
            getDataList()
        }, 0, 3, TimeUnit.SECONDS)

        // Runs directly on a pool thread rather than in a coroutine. It reads the list while polls
        // may be rewriting it.
        scheduledExecutorService!!.scheduleAtFixedRate({
            setTextToSpeechUtil()
        }, 0, 20, TimeUnit.SECONDS)
    }

    // 超压报警及语音提示
    private fun setTextToSpeechUtil() {
        // Iterating a copy-on-write list walks a snapshot. If a poll has just cleared the list,
        // this round sees nothing and speaks nothing.
        for (item in roofRealTimeMonitorList!!) {
            // Each of the first three characters of the trimmed tdid names a channel from 1 to 3,
            // and the check is strictly greater than. For example, with tdid "213", bracketUp 30,
            // ch2 35, ch1 20 and ch3 40, the alert is spoken twice: for channel 2 and for channel
            // 3. Other characters match no branch and are ignored.
            if (deviceCount!!.typeName == ToastUtil.getString(R.string.bracket)) {
                // 支架：依次检查通道号的前三位
                try {
                    // A tdid shorter than three characters throws partway through. Any alerts
                    // already spoken for that item stand, and the catch below skips the rest of
                    // it.
                    val bracketUp = ACachePressure.bracketUp.toInt()
                    val tdid = item.tdid!!.trim()
                    val chars = tdid.toCharArray()
                    when (chars[0].toString()) {
                        "1" -> if (item.vl!!.ch1.toInt() > bracketUp) {
                            textToSpeechUtil?.notifyNewMessage(item.name + "压力异常")
                        }

                        "2" -> if (item.vl!!.ch2.toInt() > bracketUp) {
                            textToSpeechUtil?.notifyNewMessage(item.name + "压力异常")
                        }

                        "3" -> if (item.vl!!.ch3.toInt() > bracketUp) {
                            textToSpeechUtil?.notifyNewMessage(item.name + "压力异常")
                        }
                    }
                    when (chars[1].toString()) {
                        "1" -> if (item.vl!!.ch1.toInt() > bracketUp) {
                            textToSpeechUtil?.notifyNewMessage(item.name + "压力异常")
                        }

                        "2" -> if (item.vl!!.ch2.toInt() > bracketUp) {
                            textToSpeechUtil?.notifyNewMessage(item.name + "压力异常")
                        }

                        "3" -> if (item.vl!!.ch3.toInt() > bracketUp) {
                            textToSpeechUtil?.notifyNewMessage(item.name + "压力异常")
                        }
                    }
                    when (chars[2].toString()) {
                        "1" -> if (item.vl!!.ch1.toInt() > bracketUp) {
                            textToSpeechUtil?.notifyNewMessage(item.name + "压力异常")
                        }

                        "2" -> if (item.vl!!.ch2.toInt() > bracketUp) {
                            textToSpeechUtil?.notifyNewMessage(item.name + "压力异常")
                        }

                        "3" -> if (item.vl!!.ch3.toInt() > bracketUp) {
                            textToSpeechUtil?.notifyNewMessage(item.name + "压力异常")
                        }
                    }
                } catch (e: Exception) {
                    // The catch sits inside the loop, so a bad item is logged and the loop moves
                    // on to the next one.
                    Log.e("error", e.message.toString())
                }
            } else if (deviceCount!!.typeName == ToastUtil.getString(R.string.bolt)) {
                // 锚杆
                try {
                    // Bolts are checked only when the tdid is a single character from 1 to 4, and
                    // the check is inclusive. With boltUp 50.0, tdid "4" and ch4 50, the alert
                    // fires. A longer tdid is skipped without a log entry.
                    val boltUp = ACachePressure.boltUp.toFloat()
                    val tdid = item.tdid!!.trim()
                    val charArray = tdid.toCharArray()
                    if (charArray.size == 1) {
                        when (charArray[0].toString()) {
                            "1" -> if (item.vl!!.ch1.toInt() >= boltUp) {
                                textToSpeechUtil?.notifyNewMessage(item.name + "压力异常")
                            }

                            "2" -> if (item.vl!!.ch2.toInt() >= boltUp) {
                                textToSpeechUtil?.notifyNewMessage(item.name + "压力异常")
                            }

                            "3" -> if (item.vl!!.ch3.toInt() >= boltUp) {
                                textToSpeechUtil?.notifyNewMessage(item.name + "压力异常")
                            }

                            "4" -> if (item.vl!!.ch4.toInt() >= boltUp) {
                                textToSpeechUtil?.notifyNewMessage(item.name + "压力异常")
                            }
                        }
                    }
                } catch (e: Exception) {
                    Log.e("TAG", e.message.toString())
                }
            } else if (deviceCount!!.typeName == ToastUtil.getString(R.string.anchorCable)) {
                // 锚索
                try {
                    // Same rule as bolts, using the anchor cable limit.
                    val anchorCableUp = ACachePressure.anchorCableUp.toFloat()
                    val tdid = item.tdid!!.trim()
                    val charArray = tdid.toCharArray()
                    if (charArray.size == 1) {
                        when (charArray[0].toString()) {
                            "1" -> if (item.vl!!.ch1.toInt() >= anchorCableUp) {
                                textToSpeechUtil?.notifyNewMessage(item.name + "压力异常")
                            }

                            "2" -> if (item.vl!!.ch2.toInt() >= anchorCableUp) {
                                textToSpeechUtil?.notifyNewMessage(item.name + "压力异常")
                            }

                            "3" -> if (item.vl!!.ch3.toInt() >= anchorCableUp) {
                                textToSpeechUtil?.notifyNewMessage(item.name + "压力异常")
                            }

                            "4" -> if (item.vl!!.ch4.toInt() >= anchorCableUp) {
                                textToSpeechUtil?.notifyNewMessage(item.name + "压力异常")
                            }
                        }
                    }
                } catch (e: Exception) {
                    Log.e("TAG", e.message.toString())
                }
            } else if (deviceCount!!.typeName == ToastUtil.getString(R.string.leaveLayer)) {
                // 顶板离层：第一位对应上限，第二位对应下限
                try {
                    // Needs at least two characters. For example, with tdid "12", an up limit of
                    // 100 and a down limit of 60, the alert fires when ch1 exceeds 100 and again
                    // when ch2 exceeds 60. Both comparisons are greater than.
                    val leaveLayerUp = ACachePressure.leaveLayerUp.toInt()
                    val leaveLayerDown = ACachePressure.leaveLayerDown.toInt()
                    val tdid = item.tdid!!.trim()
                    val charArray = tdid.toCharArray()
                    when (charArray[0].toString()) {
                        "1" -> if (item.vl!!.ch1.toInt() > leaveLayerUp) {
                            textToSpeechUtil?.notifyNewMessage(item.name + "压力异常")
                        }

                        "2" -> if (item.vl!!.ch2.toInt() > leaveLayerUp) {
                            textToSpeechUtil?.notifyNewMessage(item.name + "压力异常")
                        }

                        "3" -> if (item.vl!!.ch3.toInt() > leaveLayerUp) {
                            textToSpeechUtil?.notifyNewMessage(item.name + "压力异常")
                        }

                        "4" -> if (item.vl!!.ch4.toInt() > leaveLayerUp) {
                            textToSpeechUtil?.notifyNewMessage(item.name + "压力异常")
                        }
                    }
                    when (charArray[1].toString()) {
                        "1" -> if (item.vl!!.ch1.toInt() > leaveLayerDown) {
                            textToSpeechUtil?.notifyNewMessage(item.name + "压力异常")
                        }

                        "2" -> if (item.vl!!.ch2.toInt() > leaveLayerDown) {
                            textToSpeechUtil?.notifyNewMessage(item.name + "压力异常")
                        }

                        "3" -> if (item.vl!!.ch3.toInt() > leaveLayerDown) {
                            textToSpeechUtil?.notifyNewMessage(item.name + "压力异常")
                        }

                        "4" -> if (item.vl!!.ch4.toInt() > leaveLayerDown) {
                            textToSpeechUtil?.notifyNewMessage(item.name + "压力异常")
                        }
                    }
                } catch (e: Exception) {
                    Log.e("error", e.message.toString())
                }
            }
        }
    }

    // 获取数据列表
    private fun getDataList() {
        launch {
            try {
                // Only the request runs on the IO dispatcher. The view changes below run back in
                // the coroutine's own context.
                val resultBean = withContext(Dispatchers.IO) {
                    // 根据设备类型ID获取设备信息接口
                    ApiDynamicService.getDeviceDataList(
                        workFace!!.id,
                        deviceCount!!.typeId
                    )
                }

                // An unsuccessful result leaves the list and the views as they were. A thrown
                // exception is logged in the catch below, and the next scheduled poll tries again.
                if (resultBean.isSuccess) {
                    // An empty result only swaps which view is visible. The list is not cleared,
                    // so the alert job keeps checking the previous rows.
                    if (resultBean.data.size > 0) {
                        val maintenanceRoofRealTimeLinear =
                            findViewById<LinearLayout>(R.id.maintenanceRoofRealTimeLinear)
                        maintenanceRoofRealTimeLinear.visibility = View.GONE
                        val roofRealTimeMonitorRecycler =
                            findViewById<RecyclerView>(R.id.roofRealTimeMonitorRecycler)
                        roofRealTimeMonitorRecycler.visibility = View.VISIBLE

                        // Clearing and then adding in place keeps the reference the adapter holds.
                        // These are two separate writes, so an alert run between them can see an
                        // empty list.
                        roofRealTimeMonitorList!!.clear()
                        roofRealTimeMonitorList!!.addAll(resultBean.data)
                        // The adapter refreshed must match the one initAdapter built for the same
                        // typeName. Anchor cable therefore also refreshes the bolt adapter.
                        if (deviceCount!!.typeName == ToastUtil.getString(R.string.bracket)) {
                            roofRealTimeMonitorAdapter?.notifyDataSetChanged()
                        } else if (deviceCount!!.typeName == ToastUtil.getString(R.string.bolt)) {
                            boltRealTimeMonitorAdapter?.notifyDataSetChanged()
                        } else if (deviceCount!!.typeName == ToastUtil.getString(R.string.anchorCable)) {
                            boltRealTimeMonitorAdapter?.notifyDataSetChanged()
                        } else if (deviceCount!!.typeName == ToastUtil.getString(R.string.leaveLayer)) {
                            leaveLayerRealTimeAdapter?.notifyDataSetChanged()
                        }
                    } else {
                        val maintenanceRoofRealTimeLinear =
                            findViewById<LinearLayout>(R.id.maintenanceRoofRealTimeLinear)
                        maintenanceRoofRealTimeLinear.visibility = View.VISIBLE
                        val roofRealTimeMonitorRecycler =
                            findViewById<RecyclerView>(R.id.roofRealTimeMonitorRecycler)
                        roofRealTimeMonitorRecycler.visibility = View.GONE
                    }
                }
            } catch (e: Exception) {
                Log.e("error", e.message.toString())
            }
        }
    }

    private fun initAdapter() {
        // Wraps the single recycler. Each branch below sets up its layout first and then attaches
        // its adapter.
        val recyclerViewUtil: RecyclerViewUtilKt = RecyclerViewUtilKt(
            this,
            findViewById<RecyclerView>(R.id.roofRealTimeMonitorRecycler)
        )
        // If typeName matches none of the four names, no adapter is attached. Polls still fill the
        // list, but nothing is ever shown.
        if (deviceCount!!.typeName == ToastUtil.getString(R.string.bracket)) {
            recyclerViewUtil.initRecyclerView()
            roofRealTimeMonitorAdapter = RoofRealTimeMonitorAdapter(
                this, R.layout.item_roof_real_time_monitor2, roofRealTimeMonitorList!!
            )
            recyclerViewUtil.setAdapter(roofRealTimeMonitorAdapter!!)
        } else if (deviceCount!!.typeName == ToastUtil.getString(R.string.bolt)) {
            // Bolt passes 1, 1 here, while anchor cable and leave layer pass 2, 2. Bracket uses
            // the plain list setup instead.
            recyclerViewUtil.initTableRecyclerView(1, 1)
            // The type name string is what lets this one adapter class serve both bolt and anchor
            // cable.
            boltRealTimeMonitorAdapter = BoltRealTimeMonitorAdapter(
                ToastUtil.getString(R.string.bolt), this, R.layout.item_bolt_real_time_monitor2,
                roofRealTimeMonitorList!!
            )
            recyclerViewUtil.setAdapter(boltRealTimeMonitorAdapter!!)
        } else if (deviceCount!!.typeName == ToastUtil.getString(R.string.anchorCable)) {
            recyclerViewUtil.initTableRecyclerView(2, 2)
            boltRealTimeMonitorAdapter = BoltRealTimeMonitorAdapter(
                ToastUtil.getString(R.string.anchorCable),
                this,
                R.layout.item_bolt_real_time_monitor2,
                roofRealTimeMonitorList!!
            )
            recyclerViewUtil.setAdapter(boltRealTimeMonitorAdapter!!)
        } else if (deviceCount!!.typeName == ToastUtil.getString(R.string.leaveLayer)) {
            recyclerViewUtil.initTableRecyclerView(2, 2)
            leaveLayerRealTimeAdapter = LeaveLayerRealTimeAdapter(
                this,
                R.layout.item_leave_layer_real_time_monitor2,
                roofRealTimeMonitorList!!
            )
            recyclerViewUtil.setAdapter(leaveLayerRealTimeAdapter!!)
        }
    }

    override fun onStart() {
        super.onStart()
        // 如果关闭了则重新进行初始化一下
        if (scheduledExecutorService!!.isShutdown) {
            initData()
        }
    }

    override fun onDestroy() {
        // Interrupts any running job and cancels the future runs of both jobs.
        scheduledExecutorService!!.shutdownNow()
        super.onDestroy()
    }
}
