/*
 * Lets the user change their password. The confirm button reads three trimmed fields and rejects
 * the input with a toast when the new password equals the old one or the confirmation differs.
 * Otherwise it sends the old and new passwords to the server on the IO dispatcher, then opens the
 * login screen on success or shows the server's message on failure.
 */
package com.ja.wxky.ui.other

import android.content.Intent
import android.widget.Button
import android.widget.EditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import com.ja.wxky.R
import com.ja.wxky.base.BaseActivity
import com.ja.wxky.client.ApiDynamicService
import com.ja.wxky.databinding.ActivityUpdatePasswordBinding
import com.ja.wxky.model.ChangePassword
import com.ja.wxky.ui.login.LoginActivity
import com.ja.wxky.utils.ToastUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class UpdatePasswordActivity : BaseActivity() {
    private var updatePasswordBinding: ActivityUpdatePasswordBinding? = null

    override fun initView() {
        updatePasswordBinding = viewDataBinding as ActivityUpdatePasswordBinding
        //返回键
        findViewById<LinearLayoutCompat>(R.id.commonLeftLinearLayout).setOnClickListener {
            finish()
        }
        val titleCenterText = findViewById<AppCompatTextView>(R.id.titleCenterText)
        titleCenterText.text = getString(R.string.updatePassword)
    }

    override fun initData() {
        //调用修改密码接口
        findViewById<Button>(R.id.confirmUpdatePasswordBtn).setOnClickListener {
            // Trimming drops leading and trailing spaces before comparing and sending, so "abc "
            // and "abc" count as the same password.
            val oldPassword = findViewById<EditText>(R.id.updatePasswordOldPasswordTV).text.toString().trim()
            val newPassword = findViewById<EditText>(R.id.updatePasswordNewPasswordTV).text.toString().trim()
            val confirmPassword = findViewById<EditText>(R.id.updatePasswordConfirmPasswordTV).text.toString().trim()
            // Example: old abc, new xyz, confirm xyz passes every check; old abc, new abc stops
            // here; new xyz, confirm xyy stops at the next check.
            if (oldPassword == newPassword){
                ToastUtil.toast(ToastUtil.getString(R.string.newPasswordEqulesOldPassword))
                return@setOnClickListener
            }
            if (newPassword != confirmPassword){
                ToastUtil.toast(ToastUtil.getString(R.string.newPasswordNotEqulesOldPassword))
                return@setOnClickListener
            }
            if (oldPassword == newPassword || oldPassword == confirmPassword){
                ToastUtil.toast(ToastUtil.getString(R.string.newPasswordEqulesOldPassword))
                return@setOnClickListener
            }
            updatePassword(oldPassword,newPassword)
        }
    }

    private fun updatePassword(oldPassword: String, newPassword: String) {
        // The activity itself serves as the CoroutineScope. Only the request runs on IO, and the
        // result is handled back on the launching dispatcher, where toasts and starting activities
        // take place.
        launch {
            getLoading()?.show()
            val result=withContext(Dispatchers.IO){
                ApiDynamicService.changePwd(ChangePassword(oldPassword, newPassword))
            }
            // On success the login screen is started, but this activity is not finished here. The
            // loading dialog is dismissed after either branch.
            if(result.isSuccess()){
                val intent = Intent(this@UpdatePasswordActivity,LoginActivity::class.java)
                startActivity(intent)
            }else{
                ToastUtil.toast(result.msg)
            }
            getLoading()?.dismiss()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_update_password
    }

}
