/*
 * Shows a server report page in a WebView and builds the page's URL from intent extras. onCreate
 * binds the layout and calls initView. initView reads the title extras, configures the WebView and
 * only then calls initData. initData chooses the report by comparing the "title" extra with two
 * string resources, adds the query values and loads the URL.
 */
package com.ja.wxky.ui.analysis

import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.databinding.DataBindingUtil
import com.ja.wxky.R
import com.ja.wxky.client.Constant
import com.ja.wxky.databinding.ActivityReportWebBinding
import com.ja.wxky.utils.ToastUtil
import java.net.URLEncoder

class ReportWebActivity : AppCompatActivity() {

    private var reportWebBinding: ActivityReportWebBinding? = null
    /**
     * Selects which report branch initData takes; it is never displayed.
     */
    private var title = ""
    /**
     * Shown as the screen title.
     */
    private var reportTitle = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        reportWebBinding = DataBindingUtil.setContentView(this,
            R.layout.activity_report_web
        )
        // Runs after setContentView, because every findViewById here needs the inflated layout.
        initView()
    }

    private fun initView() {
        findViewById<LinearLayoutCompat>(R.id.commonLeftLinearLayout).setOnClickListener {
            finish()
        }
        // Both "title" and "ReportTitle" are required; the !! throws if either extra is missing.
        title= intent.getStringExtra("title")!!
        reportTitle= intent.getStringExtra("ReportTitle")!!
        findViewById<AppCompatTextView>(R.id.titleCenterText).text =
            reportTitle
        // The settings are applied before initData loads the URL, so the first page load already
        // uses them.
        webViewSetting()
        initData()
    }

    private fun initData() {
        // If the title matches neither string resource, no page is loaded.
        if (title == ToastUtil.getString(R.string.dailyReportFullyMechanizedWorkingFace)) {
            // A missing "titleType" extra stays 0, which selects workFaceReportA. Values 1 and 2
            // select B and C. Any other value leaves url empty, so only the query text follows.
            var titleType = 0
            var url = ""

            intent?.let {
                titleType = it.getIntExtra("titleType", 0)
            }

            when(titleType) {
                0 -> url = Constant.BASE_URL + "Report/workFaceReportA?"
                1 -> url = Constant.BASE_URL + "Report/workFaceReportB?"
                2 -> url = Constant.BASE_URL + "Report/workFaceReportC?"
            }
            var WorkFaceId = intent.getStringExtra("WorkFaceId")//工作面ID
            val WorkFaceName = intent.getStringExtra("WorkFaceName")//工作面名称
            val ReportTime = intent.getStringExtra("ReportTime")//汇报时间
            val ReportTitle = intent.getStringExtra("ReportTitle")//汇报标题
            val ReportCode = intent.getStringExtra("ReportCode")//汇报简码
            var MineTeam = intent.getStringExtra("MineTeam")//矿队-组别
            val DesignHeight = intent.getStringExtra("DesignHeight")//设计采高
            val DesignStep = intent.getStringExtra("DesignStep")//设计步距
            val DesignLength = intent.getStringExtra("DesignLength")//设计长度
            val RemainLength = intent.getStringExtra("RemainLength")//余长
            val FaceLength = intent.getStringExtra("FaceLength")//面长
            // Missing boolean or int extras default to false or 0. They are appended as plain text
            // without encoding, e.g. "&ShowLR=false&ReportUnit=0".
            val ShowLR = intent.getBooleanExtra("ShowLR", false)//余长面长是否显示
            val ShowP0Pm = intent.getBooleanExtra("ShowP0Pm", false)//P0、Pm是否显示
            val ReportUnit = intent.getIntExtra("ReportUnit", 0)//采煤计量单位
            val AMTime = intent.getStringExtra("AMTime")//上昼班时间
            val PMTime = intent.getStringExtra("PMTime")//下昼班时间
            // Each text is URL-encoded, so "&", "#" or a space stays inside its value. A missing
            // string extra is inserted as the text null, for example "&MineTeam=null".
            url += "WorkFaceId=${WorkFaceId.encoded()}"
            // For example, a name "Face 3#" is appended as "&WorkFaceName=Face+3%23".
            url += "&WorkFaceName=${WorkFaceName.encoded()}"
            url += "&ReportTime=${ReportTime.encoded()}"
            url += "&ReportTitle=${ReportTitle.encoded()}"
            url += "&ReportCode=${ReportCode.encoded()}"
            url += "&MineTeam=${MineTeam.encoded()}"
            url += "&DesignHeight=${DesignHeight.encoded()}"
            url += "&DesignStep=${DesignStep.encoded()}"
            url += "&DesignLength=${DesignLength.encoded()}"
            url += "&RemainLength=${RemainLength.encoded()}"
            url += "&FaceLength=${FaceLength.encoded()}"
            url += "&ShowLR=$ShowLR"
            url += "&ShowP0Pm=$ShowP0Pm"
            url += "&ReportUnit=$ReportUnit"
            url += "&AMTime=${AMTime.encoded()}"
            url += "&PMTime=${PMTime.encoded()}"
            findViewById<WebView>(R.id.reportWebView).loadUrl(url)
        } else if (title == ToastUtil.getString(R.string.roadwayMonitoringReport)){
            val WorkFaceId = intent.getStringExtra("WorkFaceId")//工作面ID
            val RoadwayName = intent.getStringExtra("RoadwayName")//巷道名称
            val ReportType = intent.getStringExtra("ReportType")//巷道工序
            val ReportTitle = intent.getStringExtra("ReportTitle")//汇报标题
            val Qudui = intent.getStringExtra("Qudui")//区队
            val dtpReportTime = intent.getStringExtra("dtpReportTime")//汇报时间
            // Builds the whole roadway report URL in one expression with the same encoding, e.g.
            // ".../Report/dayreport?WorkFaceId=7&RoadwayName=...".
            val url = Constant.BASE_URL + "Report/dayreport?WorkFaceId=${WorkFaceId.encoded()}" +
                    "&RoadwayName=${RoadwayName.encoded()}&ReportType=${ReportType.encoded()}" +
                    "&ReportTitle=${ReportTitle.encoded()}&Qudui=${Qudui.encoded()}" +
                    "&dtpReportTime=${dtpReportTime.encoded()}"
            // Logs the full URL, including every query value, at error level under the tag "url".
            Log.e("url", url)
            findViewById<WebView>(R.id.reportWebView).loadUrl(url)
        }




    }

    private fun webViewSetting() {
        findViewById<WebView>(R.id.reportWebView).settings.apply {

            // Lets report pages use the browser's local and session storage.
            domStorageEnabled = true

            useWideViewPort = true //设置此属性，可任意比例缩放

            // Together with useWideViewPort, this first shows a wide page zoomed out to fit the
            // screen width.
            loadWithOverviewMode = true

            // JavaScript is turned on only for a hardware-accelerated window; otherwise the page
            // runs without scripts. The view itself reports false until it is attached.
            if ((packageManager.getActivityInfo(componentName, 0).flags and ActivityInfo.FLAG_HARDWARE_ACCELERATED) != 0) {

                javaScriptEnabled = true

            }

            // TEXT_AUTOSIZING exists only from KitKat (API 19), so older devices fall back to
            // NORMAL.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

                layoutAlgorithm = WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING

            } else {

                layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL

            }

        }

        // With any WebViewClient set, links clicked in the report open inside this WebView instead
        // of an external browser.
        findViewById<WebView>(R.id.reportWebView).webViewClient = WebViewClient()
    }

    /** A query value: null gives the text null. */
    private fun String?.encoded() = URLEncoder.encode(toString(), "UTF-8")
}
