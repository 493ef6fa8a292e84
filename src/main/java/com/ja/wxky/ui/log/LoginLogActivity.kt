/*
 * Shows login records fetched from the service and filtered by username and a date range, with an
 * empty-state view when nothing comes back. initView sets up the title bar and creates the
 * adapter. Its right-hand title text opens SelectLoginDialog, whose result overwrites the three
 * filter fields and calls initData again. initData runs the request off the main thread and passes
 * a successful result to setView. setView refills the one list that the adapter was built on, so
 * initAdapter must run before any result arrives.
 */
package com.ja.wxky.ui.log

import android.util.Log
import android.view.View
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView

import com.ja.wxky.R
import com.ja.wxky.adapter.LoginLogAdapter
import com.ja.wxky.base.BaseActivity
import com.ja.wxky.client.ApiDynamicService
import com.ja.wxky.databinding.ActivityLoginLogBinding
import com.ja.wxky.model.LoginLogBean
import com.ja.wxky.model.LoginSearch
import com.ja.wxky.model.PostBean
import com.ja.wxky.utils.ToastUtil
import com.bramerio.kj.animation.RecyclerViewUtilKt
import com.bramerio.kj.utils.DateTimeUtils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LoginLogActivity : BaseActivity() {

    private var loginLogBinding : ActivityLoginLogBinding ? = null

    /**
     * Created in initAdapter and handed to the adapter by reference, so setView changes its
     * contents in place instead of replacing it; it stays null until initAdapter runs.
     */
    private var loginLigList : MutableList< LoginLogBean>? = null
    private var loginLogAdapter : LoginLogAdapter ? = null

    /**
     * Both bounds start as today in yyyy-MM-dd form, so a load before any filtering covers only
     * the current day.
     */
    var startDateStr: String = DateTimeUtils().getNowDateTime("yyyy-MM-dd")
    var endDataStr: String = DateTimeUtils().getNowDateTime("yyyy-MM-dd")
    /**
     * An empty string means no username was entered; it goes into LoginSearch unchanged.
     */
    var usernameStr  = ""

    override fun getLayoutId(): Int {
        return R.layout.activity_login_log
    }

    override fun initView() {
        loginLogBinding = viewDataBinding as ActivityLoginLogBinding

        findViewById<LinearLayoutCompat>(R.id.commonLeftLinearLayout).setOnClickListener {
            finish()
        }
        findViewById<AppCompatTextView>(R.id.titleCenterText).text =
            ToastUtil.getString(R.string.loginLog)
        findViewById<AppCompatTextView>(R.id.titleRightText).text =
            ToastUtil.getString(R.string.select)
        // Open the filter dialog and reload the list with the chosen criteria
        findViewById<AppCompatTextView>(R.id.titleRightText).setOnClickListener {
            SelectLoginDialog(this).setListener(object : SelectLoginDialog.OnClickListener{
                override fun handleResult(startDate: String, endData: String, username: String) {
                    startDateStr = startDate
                    endDataStr = endData
                    usernameStr = username
                    // Each confirmed filter sends a new request with the updated fields.
                    initData()
                }
            })
        }

        // Runs last in initView so that the list and adapter exist before setView uses them with
        // the !! operator.
        initAdapter()
    }

    override fun initData() {
        launch {
            loading?.show()
            try {
                // The fixed arguments 1 and 100 are sent with every request, whatever the filter.
                val bean = PostBean(1, 100, LoginSearch(usernameStr, startDateStr, endDataStr))
                val response = withContext(Dispatchers.IO) {
                    ApiDynamicService.getLoginDataList(bean)
                }
                // An unsuccessful response leaves the current list and visibility as they were.
                if (response.isSuccess) {
                    setView(response.data)
                }
            } catch (e: Exception) {
                // Failures are only logged; the user gets no message, and the list stays as it
                // was.
                Log.e("error", e.message.toString())
            }
            // This sits after the try/catch, so the loading view is dismissed both on success and
            // after a caught exception.
            loading?.dismiss()
        }
    }

    private fun setView(loginLogList: List<LoginLogBean>) {
        // On an empty result the recycler is hidden but the backing list keeps its previous items.
        if(loginLogList.isNotEmpty()){
            findViewById<RecyclerView>(R.id.loginLogRecyclerView).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.maintenanceNoAssetsLinear).visibility = View.GONE

            // Clearing and refilling the same instance and then notifying the whole data set keeps
            // the adapter in step with the list.
            loginLigList!!.clear()
            loginLigList!!.addAll(loginLogList)
            loginLogAdapter?.notifyDataSetChanged()
        }else{
            findViewById<RecyclerView>(R.id.loginLogRecyclerView).visibility = View.GONE
            findViewById<LinearLayout>(R.id.maintenanceNoAssetsLinear).visibility = View.VISIBLE
        }
    }

    private fun initAdapter() {

        loginLigList = mutableListOf()
        RecyclerViewUtilKt(this, findViewById<RecyclerView>(R.id.loginLogRecyclerView)).run {
            initRecyclerView()

            loginLogAdapter = LoginLogAdapter(R.layout.item_login_log, loginLigList!!)
            setAdapter(loginLogAdapter!!)
        }
    }

}
