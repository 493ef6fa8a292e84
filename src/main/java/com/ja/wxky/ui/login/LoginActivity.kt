/*
 * Signs a user in with an account and a password. initView casts the base activity's binding and
 * sets this activity as its click handler, so taps on bound views arrive in handlerClick, which
 * dispatches on the view id. login trims both fields, asks apiViewModel for a result and observes
 * it. On success it stores the token and credentials and replaces the task with MainActivity;
 * otherwise it shows the returned message. The two agreement views open a page through a view
 * intent.
 */
package com.ja.wxky.ui.login

import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import com.ja.wxky.MainActivity
import com.ja.wxky.R
import com.ja.wxky.base.BaseActivity
import com.ja.wxky.databinding.ActivityLoginBinding
import com.ja.wxky.model.PostLogin
import com.ja.wxky.utils.ACacheUtil
import com.ja.wxky.utils.ToastUtil
import com.bramerio.kj.listener.HandlerClickListener
import com.bramerio.kj.model.ResultResponse
import com.bramerio.kj.utils.DateTimeUtils
import com.bramerio.kj.utils.Token

/**
 * 账号密码登录
 */
class LoginActivity : BaseActivity(), HandlerClickListener {
    /**
     * Nullable because it is assigned in initView. login dereferences it with !!, so it depends on
     * initView having run first.
     */
    private var loginBinding: ActivityLoginBinding? = null

    override fun getLayoutId(): Int = R.layout.activity_login

    override fun initView() {
        // The cast holds only while getLayoutId and ActivityLoginBinding refer to the same layout.
        loginBinding = viewDataBinding as ActivityLoginBinding
        // Setting the click variable is what makes the binding attach listeners to the views.
        loginBinding?.click = this
    }

    override fun initData() {
    }

    override fun handlerClick(view: View) {
        // Taps on views with other ids are ignored.
        when (view.id) {
            R.id.loginBtn -> login()
            R.id.loginServiceAgreement -> openPage("http://203.0.113.10:8058/wyn/mine_power/index15.html")
            R.id.loginPrivacyPolicy -> openPage("http://203.0.113.10:8058/wyn/mine_power/index16.html")
        }
    }

    private fun login() {
        val userName = loginBinding!!.loginAccountET.text.toString().trim()
        val password = loginBinding!!.loginPasswordET.text.toString().trim()
        // Nothing is sent while either field is empty.
        if (TextUtils.isEmpty(userName) || TextUtils.isEmpty(password)) {
            ToastUtil.toast("账号或密码不能为空")
            return
        }
        // The observer is tied to this activity's lifecycle, and each call to login registers a
        // new one.
        apiViewModel.login(PostLogin(userName, password)).observe(this, Observer<ResultResponse<String>> {
            if (it.isSuccess) {
                Token.setToken(it.data)
                // The trimmed values are saved, not the raw field text.
                ACacheUtil.setUserName(userName)
                ACacheUtil.setPassword(password)
                // The screens that opened this one are still on the stack, so the task is cleared.
                val intent = Intent(this, MainActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                startActivity(intent)
                finish()
            } else {
                ToastUtil.toast(it.msg)
            }
        })
    }

    // 协议页面在浏览器中打开，时间参数使每次的地址不同
    private fun openPage(url: String) {
        val intent = Intent()
        intent.action = Intent.ACTION_VIEW
        // The time parameter is appended after "?", so the url passed in must not already carry a
        // query.
        intent.data = Uri.parse(url + "?a=" + DateTimeUtils().getNowDateTime("yyyyMMddHHmmss"))
        // startActivity throws ActivityNotFoundException if no app can handle the view intent.
        startActivity(intent)
    }
}
