package com.bramerio.kj.utils;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import java.util.concurrent.CancellationException;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

/**
 * 数据绑定弹窗基类。The constructor inflates getLayoutId() through data binding and shows the
 * dialog, so getLayoutId() runs before the subclass's own fields are set and must only return a
 * constant. Coroutines launched here run on the main thread and are cancelled on dismiss.
 */
public abstract class DialogBindingUtil implements CoroutineScope {

    private final CoroutineScope mainScope = CoroutineScopeKt.MainScope();

    private final ViewDataBinding dialogBinding;

    private final Dialog dialog;

    public DialogBindingUtil(Activity activity) {
        dialogBinding = DataBindingUtil.inflate(LayoutInflater.from(activity), getLayoutId(), null, false);
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(dialogBinding.getRoot());
        dialog.setOnDismissListener(d -> CoroutineScopeKt.cancel(mainScope, (CancellationException) null));
        dialog.show();
        Window window = dialog.getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public abstract int getLayoutId();

    public ViewDataBinding getDialogBinding() {
        return dialogBinding;
    }

    public void dialogDismiss() {
        dialog.dismiss();
    }

    @NonNull
    @Override
    public CoroutineContext getCoroutineContext() {
        return mainScope.getCoroutineContext();
    }
}
