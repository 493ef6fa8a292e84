package com.bramerio.kj.base;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bramerio.kj.utils.Loading;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

/**
 * 基类Activity。onCreate binds getLayoutId() as the content view, creates the loading dialog, then
 * calls initViewModelAction(), initView() and initData() in that order. Coroutines launched here
 * run on the main thread and are cancelled in onDestroy.
 */
public abstract class BaseLibActivity extends AppCompatActivity implements CoroutineScope {

    // Every BaseLibActivity between its onCreate and onDestroy, oldest first.
    private static final List<Activity> ACTIVITIES = new ArrayList<>();

    private static final MyActivityManager ACTIVITY_MANAGER = new MyActivityManager();

    private final CoroutineScope mainScope = CoroutineScopeKt.MainScope();

    private ViewDataBinding viewDataBinding;

    private Dialog loading;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ACTIVITIES.add(this);
        viewDataBinding = DataBindingUtil.setContentView(this, getLayoutId());
        loading = Loading.loadingDialog(this);
        initViewModelAction();
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        ACTIVITIES.remove(this);
        if (loading != null) {
            loading.dismiss();
        }
        CoroutineScopeKt.cancel(mainScope, (CancellationException) null);
        super.onDestroy();
    }

    @NonNull
    @Override
    public CoroutineContext getCoroutineContext() {
        return mainScope.getCoroutineContext();
    }

    public abstract int getLayoutId();

    public abstract void initView();

    public abstract void initData();

    public abstract BaseViewModel getViewModel();

    /**
     * Subclasses observe their view model's state here; runs before initView().
     */
    public void initViewModelAction() {
    }

    @Nullable
    public Dialog getLoading() {
        return loading;
    }

    public ViewDataBinding getViewDataBinding() {
        return viewDataBinding;
    }

    public MyActivityManager getMyActivityManager() {
        return ACTIVITY_MANAGER;
    }

    /**
     * 管理已打开的页面
     */
    public static class MyActivityManager {
        /**
         * 退出应用: finishes every open activity, newest first.
         */
        public void AppExit() {
            List<Activity> open = new ArrayList<>(ACTIVITIES);
            for (int i = open.size() - 1; i >= 0; i--) {
                open.get(i).finish();
            }
        }
    }
}
