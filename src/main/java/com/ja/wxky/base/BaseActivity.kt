/*
 * Ties the shared ApiViewModel's state stream to a loading dialog and error handling, and hides
 * the soft keyboard when a press lands outside the focused text field. initViewModelAction routes
 * each state to the dialog and handleError. dispatchTouchEvent checks every ACTION_DOWN before
 * normal dispatch.
 */
package com.ja.wxky.base

import android.content.Intent
import android.os.IBinder
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.lifecycle.Observer
import com.ja.wxky.R
import com.ja.wxky.client.ApiViewModel
import com.ja.wxky.ui.login.LoginActivity
import com.ja.wxky.utils.ToastUtil
import com.bramerio.kj.base.BaseLibActivity
import com.bramerio.kj.base.BaseViewModel
import com.bramerio.kj.base.ErrorState
import com.bramerio.kj.base.LoadState
import com.bramerio.kj.base.StateActionEvent
import com.bramerio.kj.base.SuccessState
import org.koin.androidx.viewmodel.ext.android.viewModel

abstract class BaseActivity : BaseLibActivity() {
    /**
     * Koin resolves this lazily on first access and scopes it to this activity.
     */
    val apiViewModel: ApiViewModel by viewModel()

    override fun getViewModel(): ApiViewModel = apiViewModel

    override fun initViewModelAction() {
        // The observer is bound to this activity's lifecycle, so states arrive only while it is
        // started.
        apiViewModel.mStateLiveData.observe(this, Observer<StateActionEvent> {
            when (it) {
                LoadState -> {
                    // The safe call makes each state change a no-op when no loading dialog exists.
                    loading?.show()
                }
                SuccessState -> {
                    loading?.dismiss()
                }
                is ErrorState -> {
                    loading?.dismiss()
                    handleError(it)
                }
            }
        })
    }

    //处理错误信息
    fun handleError(errorState: ErrorState) {
        // Code 500 is treated as an expired token. Code 0 and every other code are only logged,
        // and message must be non-null there or !! throws.
        when (errorState.code) {
            0 -> {
                Log.e("error111", errorState.message!!)
            }

            500 -> {
                ToastUtil.toast(ToastUtil.getString(R.string.tokenPeriod))
                // This activity is not finished, so it stays beneath the login screen.
                startActivity(Intent(this, LoginActivity::class.java))
            }

            else -> {
                Log.e("error222", errorState.message!!)
            }
        }
    }


    //点击空白处收起键盘-----------------
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        //"获取用户点击屏幕的动作"
        if (ev.action == MotionEvent.ACTION_DOWN) {
            //获取点击处的view
            val v: View? = currentFocus
            //如果点击的是EditText，不做处理
            if (isShouldHideKeyboard(v, ev)) {
                //否则，收起键盘
                hideKeyboard(v?.windowToken)
            }
        }
        // The event is always passed on, so hiding the keyboard never swallows the touch.
        return super.dispatchTouchEvent(ev)
    }

    //判断点击区域是否EditText区域
    private fun isShouldHideKeyboard(v: View?, event: MotionEvent): Boolean {
        //参数1:判断点击处的view
        if (v != null && v is EditText) {
            val leftTop = intArrayOf(0, 0)
            v.getLocationInWindow(leftTop)
            //获取输入框当前的location位置
            val left = leftTop[0]
            val top = leftTop[1]
            val bottom = top + v.getHeight()
            val right = left + v.getWidth()
            // The keyboard hides only when the press falls strictly outside the field. For a field
            // at window position (40, 200) sized 300x60, a press at x=50, y=230 keeps it open,
            // while x=40 or y=260 hides it.
            return !(event.getX() > left && event.getX() < right && event.getY() > top && event.getY() < bottom)
        }
        //参数2:焦点不是EditText，返回false
        return false
    }

    //隐藏键盘
    private fun hideKeyboard(token: IBinder?) {
        if (token != null) {
            val im =
                getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            // HIDE_NOT_ALWAYS leaves open a keyboard that was shown with SHOW_FORCED.
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }


}
