/*
 * Shows a filterable list of alarm log entries for the WorkFace passed in the launching intent.
 * initView reads that WorkFace, wires the title bar and drawer clicks, and builds the list adapter
 * and the filter spinners. initData then posts the current filter fields to ApiDynamicService and
 * fills the shared list in place. The spinners and date pickers in the right-hand drawer only
 * write private filter fields, so nothing is fetched until the drawer's confirm button calls
 * initData again. Choosing an equipment type starts a second request that rebuilds the
 * equipment-name spinner.
 */
package com.ja.wxky.ui.log

import android.util.Log
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.widget.AdapterView
import android.widget.AdapterView.OnItemSelectedListener
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatSpinner
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView

import com.ja.wxky.R
import com.ja.wxky.adapter.CallPoliceAdapter
import com.ja.wxky.adapter.DateSelectSpinnerAdapter
import com.ja.wxky.adapter.DateWorkFaceSpinnerAdapter
import com.ja.wxky.base.BaseActivity
import com.ja.wxky.client.ApiDynamicService
import com.ja.wxky.databinding.ActivityCallPoliceBinding
import com.ja.wxky.model.AlarmLogBean
import com.ja.wxky.model.AlarmSearch
import com.ja.wxky.model.DateBean
import com.ja.wxky.model.PostBean
import com.ja.wxky.model.WorkFace
import com.ja.wxky.utils.ToastUtil
import com.bramerio.kj.animation.RecyclerViewUtilKt
import com.bramerio.kj.listener.HandlerClickListener
import com.bramerio.kj.utils.DataTimeUtil
import com.bramerio.kj.utils.DateTimeUtils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CallPoliceActivity : BaseActivity(),HandlerClickListener {
    /**
     * Only the first page is ever requested: nothing shown changes pageIndex or pageRows, so at
     * most 100 rows come back.
     */
    private var pageIndex = 1
    private var pageRows = 100
    /**
     * startDate and endTime begin as today's date in yyyy-MM-dd form, fixed when the activity is
     * constructed, and are sent as-is in every search.
     */
    private var startDate = DateTimeUtils().getNowDateTime("yyyy-MM-dd")
    private var endTime = DateTimeUtils().getNowDateTime("yyyy-MM-dd")
    /**
     * Holds the label text of the chosen alarm type, not its numeric id. The default matches the
     * first entry of the type spinner.
     */
    private var callPoliceType = "设备报警"
    private var alarmLevel = ""
    private var unitType = ""
    private var unitNameId = ""
    private var callPoliceBinding: ActivityCallPoliceBinding? = null
    private var callPoliceAdapter: CallPoliceAdapter? = null
    /**
     * The same list instance is handed to CallPoliceAdapter, so setView must mutate it in place
     * rather than reassign it.
     */
    private lateinit var callPoliceList: MutableList<AlarmLogBean>
    /**
     * lateinit, so any read of workFace.id before initView assigns it throws.
     */
    lateinit var workFace: WorkFace
    override fun initView() {
        val leftBtn = findViewById<LinearLayoutCompat>(R.id.commonLeftLinearLayout)
        leftBtn.setOnClickListener {
            finish()
        }
        val title = findViewById<AppCompatTextView>(R.id.titleCenterText)
        title.text = ToastUtil.getString(R.string.callPoliceLog)
        val select = findViewById<AppCompatTextView>(R.id.titleRightText)
        select.text = ToastUtil.getString(R.string.select)

        // The cast throws if the intent lacks a WorkFace under the "workFace" key. It must run
        // before setInitView and initData read workFace.id.
        workFace = intent.getSerializableExtra("workFace") as WorkFace
        val selectDrawer = findViewById<AppCompatTextView>(R.id.titleRightText)
        selectDrawer.setOnClickListener {
            findViewById<DrawerLayout>(R.id.callPoliceDrawer).openDrawer(Gravity.RIGHT)
        }

        callPoliceBinding = viewDataBinding as ActivityCallPoliceBinding
        // Routes the layout's bound clicks (drawer buttons and date labels) to handlerClick below.
        callPoliceBinding?.click = this

        val callPoliceStartTime = findViewById<AppCompatTextView>(R.id.callPhoneStartTimeTV)
        callPoliceStartTime.text = startDate

        val callPoliceEndTime = findViewById<AppCompatTextView>(R.id.callPhoneEndTimeTV)
        callPoliceEndTime.text = endTime

        // initAdapter must come before any setView call, because setView writes into the lateinit
        // callPoliceList.
        initAdapter()
        setInitView()
    }

    override fun initData() {
        // The request runs on Dispatchers.IO and setView runs back in the launching context. A
        // failed response leaves the list untouched and shows no toast, unlike the unit requests.
        // An exception is only logged. loading is dismissed after the try/catch either way.
        launch {
            loading?.show()
            try {
                var search =
                    AlarmSearch(callPoliceType, alarmLevel,workFace.id, unitType, unitNameId, startDate, endTime)
                var postBean = PostBean(pageIndex, pageRows, search)
                val response = withContext(Dispatchers.IO){
                    ApiDynamicService.getAlarmDataList(postBean)
                }
                if (response.isSuccess){
                    setView(response.data)
                }
            }catch (e: Exception) {
                Log.e("error", e.message.toString())
            }
            loading?.dismiss()
        }
    }

    private fun setView(alarmLogList: List<AlarmLogBean>) {
        // On an empty result the placeholder is shown, but callPoliceList is not cleared. The
        // hidden recycler keeps the previous rows.
        if (alarmLogList.isNotEmpty()) {
            val callPoliceRecycler = findViewById<RecyclerView>(R.id.callPoliceRecycler)
            callPoliceRecycler.visibility = View.VISIBLE
            val callPoliceNoLinear = findViewById<LinearLayout>(R.id.maintenanceNoCallPoliceLinear)
            callPoliceNoLinear.visibility = View.GONE
            callPoliceList.clear()
            callPoliceList.addAll(alarmLogList)
            callPoliceAdapter?.notifyDataSetChanged()
        } else {
            val callPoliceRecycler = findViewById<RecyclerView>(R.id.callPoliceRecycler)
            callPoliceRecycler.visibility = View.GONE
            val callPoliceNoLinear = findViewById<LinearLayout>(R.id.maintenanceNoCallPoliceLinear)
            callPoliceNoLinear.visibility = View.VISIBLE
        }
    }

    private fun initAdapter() {
        callPoliceList = ArrayList()
        RecyclerViewUtilKt(this, findViewById<RecyclerView>(R.id.callPoliceRecycler))
            .run {
                initRecyclerView()
                callPoliceAdapter =
                    CallPoliceAdapter(R.layout.item_call_police, callPoliceList)
                setAdapter(callPoliceAdapter!!)
            }
    }

    override fun getLayoutId(): Int = R.layout.activity_call_police

    override fun handlerClick(view: View) {
        when(view.id){
            // Only the confirm button reloads. Cancel and the backdrop close the drawer, but the
            // filter fields keep whatever the spinners already wrote, and the next confirm sends
            // those.
            R.id.selectCallPoliceDetermineBtn -> {
                initData()
                findViewById<DrawerLayout>(R.id.callPoliceDrawer).closeDrawers()
            }
            R.id.selectCallPoliceCancelBtn -> findViewById<DrawerLayout>(R.id.callPoliceDrawer).closeDrawers()
            R.id.callPoliceDrawerLinear -> findViewById<DrawerLayout>(R.id.callPoliceDrawer).closeDrawers()
            R.id.callPhoneStartTimeTV -> {
                val callPhoneStartTimeTV = findViewById<AppCompatTextView>(R.id.callPhoneStartTimeTV)
                setDate(callPhoneStartTimeTV)
            }
            R.id.callPhoneEndTimeTV -> {
                val callPhoneEndTimeTV = findViewById<AppCompatTextView>(R.id.callPhoneEndTimeTV)
                setDate(callPhoneEndTimeTV)
            }
        }
    }

    private fun setInitView() {
        initDateSpinner()
        initTypeSpinner()
        initAlarmLevelSpinner()

        // workFace.id must parse as an Int. Otherwise toInt throws here, outside the coroutine's
        // try/catch.
        intiGetUnitType(workFace.id.toInt())
    }

    /**
     * 获取设备类型
     */
    private fun intiGetUnitType(workFaceId : Int){
        launch {
            loading?.show()
            try {
                val response = withContext(Dispatchers.IO){
                    ApiDynamicService.getUnitType(workFaceId)
                }
                if (response.isSuccess){
                    var equipTypeList = response.data as MutableList<WorkFace>
                    // Prepends a blank WorkFace("","") so spinner position 0 yields an empty
                    // unitType.
                    equipTypeList.add(0, WorkFace("",""))
                    // workFaceId is passed through, but initEquipmentType reads only the list.
                    initEquipmentType(equipTypeList,workFaceId)
                }else{
                    ToastUtil.toast(response.msg)
                }
            }catch (e: Exception) {
                Log.e("error", e.message.toString())
            }
            loading?.dismiss()
        }
    }

    /**
     * 获取设备名称
     */
    private fun intiGetUnitName(equipmentType : String){
        launch {
            loading?.show()
            try {
                val response = withContext(Dispatchers.IO){
                    ApiDynamicService.getUnitName(workFace.id,equipmentType)
                }
                if (response.isSuccess){
                    var equipNameList = response.data as MutableList<WorkFace>
                    // The same blank first entry lets position 0 set unitNameId to an empty id.
                    equipNameList.add(0, WorkFace("",""))
                    initEquipmentName(equipNameList)
                }else{
                    ToastUtil.toast(response.msg)
                }
            }catch (e: Exception) {
                Log.e("error", e.message.toString())
            }
            loading?.dismiss()
        }
    }

    /*菜单设备类型选择加载*/
    fun initEquipmentType(equipmentList: List<WorkFace>,workFaceId : Int) {
        val mAdapter = DateWorkFaceSpinnerAdapter(this, equipmentList)
        val callPhoneEquipmentTypeSpinner = findViewById<AppCompatSpinner>(R.id.callPhoneEquipmentTypeSpinner)
        callPhoneEquipmentTypeSpinner.adapter = mAdapter
        callPhoneEquipmentTypeSpinner.onItemSelectedListener = object : OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?,
                                        pos: Int, id: Long) {
                // Every type selection, including the blank first entry, fetches names for that
                // type and replaces the name spinner's adapter.
                unitType = equipmentList[pos].name
                intiGetUnitName(unitType)
            }
            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    /*菜单设备名称选择加载*/
    fun initEquipmentName(equipmentList: List<WorkFace>) {
        val mAdapter = DateWorkFaceSpinnerAdapter(this, equipmentList)
        val callPhoneEquipmentNameSpinner = findViewById<AppCompatSpinner>(R.id.callPhoneEquipmentNameSpinner)
        callPhoneEquipmentNameSpinner.adapter = mAdapter
        callPhoneEquipmentNameSpinner.onItemSelectedListener = object : OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?,
                                        pos: Int, id: Long) {
                // Stores the entry's id rather than its displayed name, unlike unitType, which
                // stores the name.
                unitNameId = equipmentList[pos].id
            }
            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    /*菜单时间选择加载*/
    private fun initDateSpinner() {
        var mDateList: MutableList<DateBean> = mutableListOf()
        mDateList.add(DateBean("当天信息", 1))
        mDateList.add(DateBean("最近三天信息", 2))
        mDateList.add(DateBean("最近五天信息", 3))
        mDateList.add(DateBean("最近七天信息", 4))
        mDateList.add(DateBean("最近一月信息", 5))
        mDateList.add(DateBean("最近三月信息", 6))
        val mAdapter = DateSelectSpinnerAdapter(this, mDateList)
        val callPhoneSelectTimeSpinner = findViewById<AppCompatSpinner>(R.id.callPhoneSelectTimeSpinner)
        callPhoneSelectTimeSpinner.adapter = mAdapter
        callPhoneSelectTimeSpinner.onItemSelectedListener = object : OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?,
                                        pos: Int, id: Long) {
                // Only startDate moves, relative to today, and its label with it. endTime keeps its
                // current value, so "last three days" means three days before today up to whatever
                // end date is set.
                when (mDateList[pos].id) {
                    1 -> startDate =DateTimeUtils().getNowDateTime("yyyy-MM-dd")
                    2 ->  startDate =DateTimeUtils().getNextDays(-3)
                    3 ->  startDate =DateTimeUtils().getNextDays(-5)
                    4 ->  startDate =DateTimeUtils().getNextDays(-7)
                    5 -> startDate =  DateTimeUtils().getNextMonth(-1)
                    6 -> startDate = DateTimeUtils().getNextMonth(-3)
                }
                // The label is rewritten after every selection, so it always shows the startDate
                // that will be sent.
                findViewById<AppCompatTextView>(R.id.callPhoneStartTimeTV).text = startDate
            }
            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    /*菜单警报类型选择加载*/
    private fun initTypeSpinner() {
        var mDateList: MutableList<DateBean> = mutableListOf()
        mDateList.add(DateBean("设备报警", 1))
        mDateList.add(DateBean("通信报警", 2))
        val mAdapter = DateSelectSpinnerAdapter(this, mDateList)
        val callPhoneTypeSpinner = findViewById<AppCompatSpinner>(R.id.callPhoneTypeSpinner)
        callPhoneTypeSpinner.adapter = mAdapter
        callPhoneTypeSpinner.onItemSelectedListener = object : OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?,
                                        pos: Int, id: Long) {
                // Sends the displayed label itself as the search type, so the server receives the
                // same text that is shown.
                callPoliceType = mDateList[pos].dateName
            }
            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    /*菜单警报等级选择加载*/
    private fun initAlarmLevelSpinner() {
        var mDateList: MutableList<DateBean> = mutableListOf()
        // The first entry has an empty label, and selecting it writes that empty label into
        // alarmLevel.
        mDateList.add(DateBean("", 0))
        mDateList.add(DateBean("轻微", 1))
        mDateList.add(DateBean("严重", 2))
        mDateList.add(DateBean("危险", 3))
        val mAdapter = DateSelectSpinnerAdapter(this, mDateList)
        val callPhoneAlarmLevelSpinner = findViewById<AppCompatSpinner>(R.id.callPhoneAlarmLevelSpinner)
        callPhoneAlarmLevelSpinner.adapter = mAdapter
        callPhoneAlarmLevelSpinner.onItemSelectedListener = object : OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?,
                                        pos: Int, id: Long) {
                // Like callPoliceType, this stores the label text, not the numeric id in DateBean.
                alarmLevel = mDateList[pos].dateName
            }
            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    private fun setDate(textView: TextView) {
        DataTimeUtil(this@CallPoliceActivity)
            .setListener(object : DataTimeUtil.DateListener {
                override fun handleResult(dateYear: String, dateMonth: String, dateDay: String) {
                    // The text is assembled as dateYear-dateMonth-dateDay exactly as DataTimeUtil
                    // hands the parts over, so any padding comes from that class.
                    textView.text = "$dateYear-$dateMonth-$dateDay"
                    // Matches by comparing the passed view with fresh lookups of the two date
                    // labels, so one listener serves both. Whichever of the date spinner or the
                    // picker runs last sets startDate.
                    when(textView) {
                        findViewById<AppCompatTextView>(R.id.callPhoneStartTimeTV) -> startDate = "$dateYear-$dateMonth-$dateDay"
                        findViewById<AppCompatTextView>(R.id.callPhoneEndTimeTV) -> endTime = "$dateYear-$dateMonth-$dateDay"
                    }
                }
            })
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Handles only the first back event. A null event or a repeat falls through to super.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event?.repeatCount == 0) {
            // Back closes the open filter drawer first, and leaves the activity only when the
            // drawer is shut.
            if (findViewById<DrawerLayout>(R.id.callPoliceDrawer).isDrawerOpen(Gravity.RIGHT)) {
                findViewById<DrawerLayout>(R.id.callPoliceDrawer).closeDrawers()
            } else {
                finish()
            }
            // Returning true consumes the back press, so the default back handling never runs for
            // it.
            return true
        }
        return super.onKeyDown(keyCode, event)
    }


}
