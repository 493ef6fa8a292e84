/*
 * Shows the early police analysis screen for the work face passed in the launching intent.
 * BaseActivity calls the override hooks: getLayoutId supplies the layout, and initView wires the
 * title bar and reads the work face. The left title area closes the screen. The right title text
 * opens an EarlyPoliceAnalysisDialog built from that work face.
 */
package com.ja.wxky.ui.analysis

import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView
import com.ja.wxky.R
import com.ja.wxky.adapter.EarlyPoliceAnalysisAdapter
import com.ja.wxky.base.BaseActivity
import com.ja.wxky.databinding.ActivityEarlyPoliceAnalysisBinding
import com.ja.wxky.model.EarlyPoliceAnalysis
import com.ja.wxky.model.WorkFace
import com.ja.wxky.utils.ToastUtil
import com.bramerio.kj.animation.RecyclerViewUtilKt

class EarlyPoliceAnalysisActivity : BaseActivity() {

    private var earlyPoliceAnalysisBinding: ActivityEarlyPoliceAnalysisBinding? = null
    private var earlyPoliceAnalysisAdapter: EarlyPoliceAnalysisAdapter? = null
    private var earlyPoliceAnalysisList: MutableList<EarlyPoliceAnalysis>? = null
    private var workFace : WorkFace? = null

    override fun initView() {
        findViewById<LinearLayoutCompat>(R.id.commonLeftLinearLayout).setOnClickListener {
            finish()
        }
        findViewById<AppCompatTextView>(R.id.titleCenterText).text =
            ToastUtil.getString(R.string.earlyPoliceAnalysis)
        // The cast assumes BaseActivity inflated the layout from getLayoutId.
        earlyPoliceAnalysisBinding = viewDataBinding as ActivityEarlyPoliceAnalysisBinding
        findViewById<AppCompatTextView>(R.id.titleRightText).text =
            ToastUtil.getString(R.string.switchText)
        // The launching intent must carry a WorkFace under "workFace". A missing extra makes this
        // cast throw, and switchDialog later relies on workFace being set here.
        workFace = intent.getSerializableExtra("workFace") as WorkFace
        findViewById<AppCompatTextView>(R.id.titleRightText).setOnClickListener{
            switchDialog()
        }
    }

    override fun initData() {
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_early_police_analysis
    }

    /**
     * The list must be created before the adapter below, because it is passed with !! and would
     * throw if still null.
     */
    private fun initrAdapter(){
        earlyPoliceAnalysisList = mutableListOf()
        val recyclerViewUtil = RecyclerViewUtilKt(
            this,
            findViewById<RecyclerView>(R.id.earlyPoliceAnalysisRecycler)
        )
        recyclerViewUtil.initRecyclerView()
        earlyPoliceAnalysisAdapter = EarlyPoliceAnalysisAdapter(
            R.layout.item_early_police_analysis,
            earlyPoliceAnalysisList!!
        )
        recyclerViewUtil.setAdapter(earlyPoliceAnalysisAdapter!!)
    }

   /**
    * Passes the WorkFace read in initView to the dialog; the !! throws if initView has not run.
    */
   private fun switchDialog() {
       EarlyPoliceAnalysisDialog(this, workFace!!).apply {
           setListener(object : EarlyPoliceAnalysisDialog.OnListener{
               override fun handleResult(workFace: WorkFace) {

               }
           })
       }
    }
}
