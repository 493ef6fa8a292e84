/*
 * Shows the device data list for one work face and device type. initView reads both from intent
 * extras, wires the back button and title, then builds the adapter over one shared mutable list.
 * initData fetches the data on the IO dispatcher and refills that same list in place before
 * notifying the adapter. initData and initAdapter both read the workFace that initView sets.
 */
package com.ja.wxky.ui.device

import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView
import com.ja.wxky.R
import com.ja.wxky.adapter.BracketDeviceListAdapter
import com.ja.wxky.base.BaseActivity
import com.ja.wxky.client.ApiDynamicService
import com.ja.wxky.databinding.ActivityDeviceListBinding
import com.ja.wxky.model.DeviceCount
import com.ja.wxky.model.DeviceDataBean
import com.ja.wxky.model.WorkFace
import com.ja.wxky.utils.ToastUtil
import com.bramerio.kj.animation.RecyclerViewUtilKt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DeviceListActivity : BaseActivity() {
    private lateinit var deviceListBinding: ActivityDeviceListBinding
    private var workFace: WorkFace? = null

    private var deviceCount: DeviceCount? = null

    /**
     * Created once in initAdapter and handed to the adapter, so later updates only clear and
     * refill it and never replace it.
     */
    private var deviceDataList: MutableList<DeviceDataBean>? = null
    private var bracketDeviceListAdapter: BracketDeviceListAdapter? = null

    override fun initView() {

        deviceListBinding = getViewDataBinding() as ActivityDeviceListBinding
        findViewById<LinearLayoutCompat>(R.id.commonLeftLinearLayout).setOnClickListener {
            finish()
        }

        // Both casts are to non-null types, so a missing extra throws here.
        workFace = intent.getSerializableExtra("workFace") as WorkFace
        deviceCount = intent.getSerializableExtra("deviceCount") as DeviceCount
        val titleCenterText = findViewById<AppCompatTextView>(R.id.titleCenterText)
        titleCenterText.text = ToastUtil.getString(R.string.deviceList)


        // Runs after workFace is read, because the adapter takes its name.
        initAdapter()

    }


    override fun initData() {
        launch {
            loading?.show()
            val response = withContext(Dispatchers.IO) {
                ApiDynamicService.getDeviceDataList(workFace!!.id, deviceCount!!.typeId)
            }
            // On failure the list keeps its previous contents, and the loading dialog is dismissed
            // either way.
            if (response.isSuccess) {
                deviceDataList?.clear()
                deviceDataList?.addAll(response.data!!)
                bracketDeviceListAdapter?.notifyDataSetChanged()
            }
            loading?.dismiss()
        }

    }


    private fun initAdapter() {
        // Must exist before the adapter is built, since the adapter holds this exact instance.
        deviceDataList = ArrayList()
        RecyclerViewUtilKt(this@DeviceListActivity, findViewById<RecyclerView>(R.id.deviceListRecycler)).apply {
            initRecyclerView()
            bracketDeviceListAdapter = BracketDeviceListAdapter(
                workFace!!.name,
                R.layout.item_bracket_device_liat,
                deviceDataList!!
            )
            setAdapter(bracketDeviceListAdapter!!)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_device_list
    }

}
