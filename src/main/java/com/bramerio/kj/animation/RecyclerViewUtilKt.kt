package com.bramerio.kj.animation

import android.app.Activity
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * 列表初始化: sets the layout manager and the adapter of the given RecyclerView.
 */
class RecyclerViewUtilKt(private val activity: Activity, private val recyclerView: RecyclerView) {

    /**
     * 竖向列表
     */
    fun initRecyclerView() {
        recyclerView.layoutManager = LinearLayoutManager(activity)
    }

    /**
     * 横向列表
     */
    fun initRecyclerViewHorizontal() {
        recyclerView.layoutManager =
            LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
    }

    /**
     * 表格, spanCount columns.
     */
    fun initTable(spanCount: Int) {
        recyclerView.layoutManager = GridLayoutManager(activity, spanCount)
    }

    /**
     * 表格, spanCount columns with spaceDp dp around each cell. The spacing is added only once per
     * RecyclerView.
     */
    fun initTableRecyclerView(spanCount: Int, spaceDp: Int) {
        initTable(spanCount)
        if (recyclerView.itemDecorationCount == 0) {
            val space = (spaceDp * activity.resources.displayMetrics.density).toInt()
            recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
                ) {
                    outRect.set(space, space, space, space)
                }
            })
        }
    }

    fun setAdapter(adapter: BaseQuickAdapter<*, *>) {
        recyclerView.adapter = adapter
    }
}
