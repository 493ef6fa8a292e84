/*
 * Shows a list of users. initView creates an empty list and passes that same list object to the
 * adapter. initData then requests the users on the IO dispatcher, refills the shared list in place
 * and tells the adapter to redraw.
 */
package com.ja.wxky.ui.other

import android.util.Log
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView
import com.ja.wxky.R
import com.ja.wxky.adapter.UserManagerAdapter
import com.ja.wxky.base.BaseActivity
import com.ja.wxky.client.ApiDynamicService
import com.ja.wxky.databinding.ActivityUserManagerBinding
import com.ja.wxky.model.PostBean01
import com.ja.wxky.model.UserManagerBean
import com.ja.wxky.utils.ToastUtil
import com.bramerio.kj.animation.RecyclerViewUtilKt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class UserManagerActivity : BaseActivity() {
    private var userManagerBinding: ActivityUserManagerBinding? = null
    private var userManagerAdapter: UserManagerAdapter? = null
    /**
     * 用户列表
     */
    private var userManagerList: MutableList<UserManagerBean>? = null

    override fun initView() {
        userManagerBinding = viewDataBinding as ActivityUserManagerBinding
        //返回键
        findViewById<LinearLayoutCompat>(R.id.commonLeftLinearLayout).setOnClickListener {
            finish()
        }
        val titleCenterText = findViewById<AppCompatTextView>(R.id.titleCenterText)
        titleCenterText.text = getString(R.string.userManager)

        initAdapter()

    }

    override fun initData() {
        launch {
            getLoading()?.show()
            try {
                val result=withContext(Dispatchers.IO) {
                    ApiDynamicService.getUserList(PostBean01(1,100))
                }
                if(result.isSuccess()){
                    // clear followed by addAll replaces the whole contents. An empty result.data
                    // leaves the list empty on screen.
                    userManagerList!!.clear()
                    userManagerList!!.addAll(result.data)
                    userManagerAdapter?.notifyDataSetChanged()
                }else{
                    ToastUtil.toast(result.msg)
                }
            }catch (e:Exception){
                Log.e("error", e.message.toString())
            }
            getLoading()?.dismiss()
        }
    }

    private fun initAdapter() {
        userManagerList = arrayListOf()
        val recyclerViewUtil = RecyclerViewUtilKt(this,findViewById<RecyclerView>(R.id.userManagerRecycler))
        recyclerViewUtil.initRecyclerView()
        userManagerAdapter = UserManagerAdapter(this,R.layout.item_user_manager,userManagerList!!)
        recyclerViewUtil.setAdapter(userManagerAdapter!!)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_user_manager
    }

}
