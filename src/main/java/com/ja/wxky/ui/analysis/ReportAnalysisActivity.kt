/*
 * Collects the parameters for one of two daily reports about the WorkFace passed in the launching
 * intent, then opens ReportWebActivity with them as extras. Two panes share the screen, and the
 * centre title text is the only record of which one is showing. The right title button swaps that
 * title and the visibility of the two panes. The generate button reads the same title to choose
 * setIntent or setEndIntent. Spinner listeners copy each chosen item into fields that are read
 * only when an intent is built.
 */
package com.ja.wxky.ui.analysis

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.AdapterView
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatSpinner
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import com.ja.wxky.R
import com.ja.wxky.adapter.WorkFaceReportSpinnerAdapter
import com.ja.wxky.base.BaseActivity
import com.ja.wxky.databinding.ActivityReportAnalysisBinding
import com.ja.wxky.model.WorkFace
import com.ja.wxky.model.WorkFaceMechanized
import com.ja.wxky.utils.HomePageList
import com.ja.wxky.utils.ToastUtil
import com.bramerio.kj.listener.HandlerClickListener
import com.bramerio.kj.utils.DataTimeUtil
import com.bramerio.kj.utils.DateTimeUtils

/**
 * Implements HandlerClickListener so that views bound to the layout's click variable send taps to
 * handlerClick, which dispatches on the view id.
 */
class ReportAnalysisActivity : BaseActivity(), HandlerClickListener {

    private var reportAnalysisBinding: ActivityReportAnalysisBinding? = null

    /**
     * Id of the unit chosen in the roadway select-unit spinner. It stays 0 until that spinner
     * reports a selection, and it is sent only with the working face report, as ReportUnit.
     */
    private var reportUnit: Int = 0
    /**
     * Filled from the launch intent. Both intent builders dereference it with !!, so it must be
     * set before generate is tapped.
     */
    private var workFace: WorkFace? = null
    /**
     * Id of the chosen working face report type, sent as titleType. It is 0 until the first
     * selection callback.
     */
    private var workFaceReportTitle: Int = 0
    /**
     * Report type of the roadway pane, sent as ReportType. It starts as the bolt day report string
     * so that a value exists before the tunnel type spinner fires.
     */
    private var tunnelReportTitle: String = ToastUtil.getString(R.string.bolt_day_report)
    /**
     * Hour split points sent as AMTime and PMTime. These defaults apply until a time division
     * spinner reports a selection; after that each holds the chosen item's reportName.
     */
    private var timeDivisionOne: String = "8"
    private var timeDivisionTwo: String = "16"
    override fun getLayoutId(): Int = R.layout.activity_report_analysis

    override fun initView() {
        reportAnalysisBinding = viewDataBinding as ActivityReportAnalysisBinding
        reportAnalysisBinding?.click = this
        // The launching intent must carry a Serializable WorkFace under the key workFace. The cast
        // to a non-null type fails if the extra is absent or of another type.
        workFace = this.intent.getSerializableExtra("workFace") as WorkFace

        // Tapping the left title area closes the screen without producing a report.
        findViewById<LinearLayoutCompat>(R.id.commonLeftLinearLayout).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
            }
        })
        val titleCenterView = findViewById<AppCompatTextView>(R.id.titleCenterText)
        // The working face pane is the starting mode. The switch handler and handlerClick both
        // recognise the mode by comparing the title against this exact string.
        titleCenterView.text = ToastUtil.getString(R.string.dailyReportFullyMechanizedWorkingFace)

        val titleRightView = findViewById<AppCompatTextView>(R.id.titleRightText)
        titleRightView.text = ToastUtil.getString(R.string.switchText)

        // Toggles between the working face report and the roadway monitoring report
        titleRightView.setOnClickListener(object : View.OnClickListener {
            // The title text is trimmed and compared against each mode string; if it matches
            // neither, nothing changes. Each branch shows one pane and hides the other:
            // boltReportAnalysisLinear for the roadway report, roofReportAnalysisLinear for the
            // working face report.
            override fun onClick(v: View?) {
                val centerView = findViewById<AppCompatTextView>(R.id.titleCenterText)
                val centerTitle = centerView.text.toString()
                if (centerTitle.trim() == ToastUtil.getString(R.string.dailyReportFullyMechanizedWorkingFace)) {
                    centerView.text = ToastUtil.getString(R.string.roadwayMonitoringReport)

                    val boltLayout = findViewById<LinearLayout>(R.id.boltReportAnalysisLinear)
                    boltLayout.visibility = View.VISIBLE

                    val roofLayout = findViewById<LinearLayout>(R.id.roofReportAnalysisLinear)
                    roofLayout.visibility = View.GONE
                } else if (centerTitle.trim()== ToastUtil.getString(R.string.roadwayMonitoringReport)) {
                    centerView.text = ToastUtil.getString(R.string.dailyReportFullyMechanizedWorkingFace)

                    val boltLayout = findViewById<LinearLayout>(R.id.boltReportAnalysisLinear)
                    boltLayout.visibility = View.GONE

                    val roofLayout = findViewById<LinearLayout>(R.id.roofReportAnalysisLinear)
                    roofLayout.visibility = View.VISIBLE
                }

            }
        })

    }


    override fun initData() {
        val selectTimeView = findViewById<TextView>(R.id.reportAnalysisSelectTimeTV)
        // Both date fields start at today's date in yyyy-MM-dd form, so the non-empty date checks
        // in the intent builders pass from the start.
        selectTimeView.text = DateTimeUtils().getNowDateTime("yyyy-MM-dd")

        val tunnelTimeView = findViewById<TextView>(R.id.tunnelReportAnalysisTimeTV)
        tunnelTimeView.text = DateTimeUtils().getNowDateTime("yyyy-MM-dd")

        // Each init method builds its own list from a new HomePageList and captures it in its
        // listener. The positions the spinner reports therefore index the same list the adapter
        // displays.
        initEquipmentType()
        initTunnelSpinner()
        intiTimeDivisionOneSelectUnitSpinner()
        intiTimeDivisionTwoSelectUnitSpinner()
        intiTunnelSelectUnitSpinner()
    }

    private fun initEquipmentType() {
        val mechanizedList : MutableList<WorkFaceMechanized> = HomePageList().getWorkFaceMechanized()
        val adapter = WorkFaceReportSpinnerAdapter(this, mechanizedList)
        val spinner = findViewById<AppCompatSpinner>(R.id.workFaceReportAnalysisSpinner)
        spinner.adapter = adapter
        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {

            }

            // Selecting a type stores its id and overwrites the editable title with that type's
            // reportName, discarding any text typed there before.
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                workFaceReportTitle = mechanizedList[position].id
                val editText = findViewById<AppCompatEditText>(R.id.reportAnalysisTitleET)
                editText.setText(mechanizedList[position].reportName)

            }

        }
    }

    private fun initTunnelSpinner() {
        val mechanizedList : MutableList<WorkFaceMechanized> = HomePageList().getTunnelMechanized()
        val adapter = WorkFaceReportSpinnerAdapter(this, mechanizedList)
        val spinner = findViewById<AppCompatSpinner>(R.id.tunnelReportAnalysisTypeSpinner)
        spinner.adapter = adapter
        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {

            }

            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Stores the reportType string rather than the id. Like the working face spinner,
                // it replaces the roadway title text with the item's reportName.
                tunnelReportTitle = mechanizedList[position].reportType
                val editText = findViewById<AppCompatEditText>(R.id.tunnelReportAnalysisTitleET)
                editText.setText(mechanizedList[position].reportName)

            }

        }
    }

    private fun intiTunnelSelectUnitSpinner() {
        val mechanizedList : MutableList<WorkFaceMechanized> = HomePageList().getSelectUnit()
        val adapter = WorkFaceReportSpinnerAdapter(this, mechanizedList)
        val spinner = findViewById<AppCompatSpinner>(R.id.tunnelReportSelectUnitSpinner)
        spinner.adapter = adapter
        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {

            }

            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // This spinner sits in the roadway pane, but the id it stores is read only by
                // setIntent, the working face builder.
                reportUnit = mechanizedList[position].id

            }

        }
    }

    private fun intiTimeDivisionOneSelectUnitSpinner() {
        val mechanizedList : MutableList<WorkFaceMechanized> = HomePageList().getTimeDivisionList()
        val adapter = WorkFaceReportSpinnerAdapter(this, mechanizedList)
        val spinner = findViewById<AppCompatSpinner>(R.id.timeDivisionOneSelectUnitSpinner)
        spinner.adapter = adapter
        // Preselects position 7 before the listener is attached, so timeDivisionOne keeps its
        // default until a selection callback reaches the listener. Both time spinners use separate
        // copies of the same time division list.
        spinner.setSelection(7, true)

        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {

            }

            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                timeDivisionOne = mechanizedList[position].reportName

            }

        }
    }

    private fun intiTimeDivisionTwoSelectUnitSpinner() {
        val mechanizedList : MutableList<WorkFaceMechanized> = HomePageList().getTimeDivisionList()
        val adapter = WorkFaceReportSpinnerAdapter(this, mechanizedList)
        val spinner = findViewById<AppCompatSpinner>(R.id.timeDivisionTwoSelectUnitSpinner)
        spinner.adapter = adapter
        // Preselects position 15 in the same way as the first time spinner preselects position 7.
        // timeDivisionTwo keeps "16" until a callback arrives.
        spinner.setSelection(15, true)
        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {

            }

            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                timeDivisionTwo = mechanizedList[position].reportName

            }

        }
    }

    /**
     * View ids not listed in this when block are ignored.
     */
    override fun handlerClick(view: View) {
        when (view.id) {
            R.id.reportAnalysisSelectTimeRelative -> {
                val selectTimeView = findViewById<TextView>(R.id.reportAnalysisSelectTimeTV)
                setDate(selectTimeView)
            }
            R.id.generationReportBtn -> {
                val centerView = findViewById<AppCompatTextView>(R.id.titleCenterText)
                val centerTitle = centerView.text.toString()
                // Chooses the intent builder from the trimmed title, the same state the switch
                // button toggles. A title that matches neither mode starts nothing.
                if (centerTitle.trim() == ToastUtil.getString(R.string.dailyReportFullyMechanizedWorkingFace)) {
                    setIntent()
                } else if (centerTitle.trim() == ToastUtil.getString(R.string.roadwayMonitoringReport)) {
                    setEndIntent()
                }
            }
            R.id.tunnelReportAnalysisTimeRelative -> {
                val tunnelTimeView = findViewById<TextView>(R.id.tunnelReportAnalysisTimeTV)
                setDate(tunnelTimeView)
            }
        }
    }

    /**
     * Creates a DataTimeUtil for this activity and registers a listener that writes the year,
     * month and day, joined with hyphens, into the given view. Whether the parts are zero-padded
     * to match the initial yyyy-MM-dd text depends on DataTimeUtil.
     */
    private fun setDate(textView: TextView) {
        val dataTimeUtil = DataTimeUtil(this)
        dataTimeUtil.setListener(object : DataTimeUtil.DateListener {
            override fun handleResult(dateYear: String, dateMonth: String, dateDay: String) {
                textView.text = "$dateYear-$dateMonth-$dateDay"
            }

        })
    }

    /**
     * Builds the working face report request. The date and title must be non-empty after trimming;
     * otherwise a toast is shown and nothing starts. Every other text field is sent trimmed, even
     * when empty.
     */
    private fun setIntent() {
        val selectTimeView = findViewById<TextView>(R.id.reportAnalysisSelectTimeTV)
        val reportTime = selectTimeView.text.toString().trim()
        if (TextUtils.isEmpty(reportTime)) {
            ToastUtil.toast("日期不能为空")
            return
        }

        val titleText = findViewById<AppCompatEditText>(R.id.reportAnalysisTitleET)
        val reportTitle = titleText.text.toString().trim()
        if (TextUtils.isEmpty(reportTitle)) {
            ToastUtil.toast("报表标题不能为空")
            return
        }

        val intent = Intent(this, ReportWebActivity::class.java)
        val centerView = findViewById<AppCompatTextView>(R.id.titleCenterText)
        val centerTitle = centerView.text.toString()
        intent.putExtra("title", centerTitle.trim())
        intent.putExtra("titleType", workFaceReportTitle)
        // The WorkFace id and name come from the intent extra read in initView; the !! fails if
        // that field is null.
        intent.putExtra("WorkFaceId", workFace!!.id)
        intent.putExtra("WorkFaceName", workFace!!.name)
        intent.putExtra("ReportTime", reportTime)
        intent.putExtra("ReportTitle", reportTitle)
        val certText = findViewById<AppCompatEditText>(R.id.certificationNumberET)
        val certificationNumber = certText.text.toString().trim()
        intent.putExtra("ReportCode", certificationNumber)
        val teamText = findViewById<EditText>(R.id.itemDistrictTeamET)
        val itemDistrictTeam = teamText.text.toString().trim()
        intent.putExtra("MineTeam", itemDistrictTeam)
        val heightText = findViewById<EditText>(R.id.itemDesignMinHeightET)
        val itemDesignMinHeight = heightText.text.toString().trim()
        intent.putExtra("DesignHeight", itemDesignMinHeight)
        val footageText = findViewById<EditText>(R.id.itemDailyFootageET)
        val itemDailyFootage = footageText.text.toString().trim()
        // The extra keys do not follow the view names: daily footage goes out as DesignStep, and
        // the minimum height and length fields go out as DesignHeight and DesignLength.
        intent.putExtra("DesignStep", itemDailyFootage)
        val lengthText = findViewById<EditText>(R.id.itemDesignMinLengthET)
        val itemDesignMinLength = lengthText.text.toString().trim()
        intent.putExtra("DesignLength", itemDesignMinLength)
        val remainText = findViewById<EditText>(R.id.itemRemainMinLengthET)
        val itemRemainMinLength = remainText.text.toString().trim()
        intent.putExtra("RemainLength", itemRemainMinLength)
        val faceText = findViewById<EditText>(R.id.itemFaceLengthET)
        val itemFaceLength = faceText.text.toString().trim()
        intent.putExtra("FaceLength", itemFaceLength)
        // Checkbox states are sent as booleans: startPowerCheckBox as ShowLR and endPowerCheckBox
        // as ShowP0Pm.
        val startBox = findViewById<AppCompatCheckBox>(R.id.startPowerCheckBox)
        intent.putExtra("ShowLR", startBox.isChecked)
        val endBox = findViewById<AppCompatCheckBox>(R.id.endPowerCheckBox)
        intent.putExtra("ShowP0Pm", endBox.isChecked)
        // ReportUnit, AMTime and PMTime come from fields rather than views, so they carry their
        // defaults if no selection was delivered.
        intent.putExtra("ReportUnit", reportUnit)
        intent.putExtra("AMTime", timeDivisionOne)
        intent.putExtra("PMTime", timeDivisionTwo)
        startActivity(intent)
    }

    /**
     * Builds the roadway monitoring request. Only the date is checked, so the title and team may
     * be sent empty.
     */
    private fun setEndIntent() {
        val tunnelTimeView = findViewById<TextView>(R.id.tunnelReportAnalysisTimeTV)
        val reportTime = tunnelTimeView.text.toString().trim()
        if (TextUtils.isEmpty(reportTime)) {
            ToastUtil.toast("日期不能为空")
            return
        }

        val titleText = findViewById<AppCompatEditText>(R.id.tunnelReportAnalysisTitleET)
        val reportTitle = titleText.text.toString().trim()

        val districtText = findViewById<AppCompatEditText>(R.id.tunnelReportDistrictTeamET)
        val team = districtText.text.toString().trim()

        val intent = Intent(this, ReportWebActivity::class.java)
        val centerView = findViewById<AppCompatTextView>(R.id.titleCenterText)
        val centerTitle = centerView.text.toString()
        intent.putExtra("title", centerTitle.trim())
        // This builder uses its own keys: the WorkFace name as RoadwayName, the team as Qudui and
        // the date as dtpReportTime. It sends no titleType, unit or time split values.
        intent.putExtra("WorkFaceId", workFace!!.id)
        intent.putExtra("RoadwayName", workFace!!.name)
        intent.putExtra("ReportType", tunnelReportTitle)
        intent.putExtra("Qudui", team)
        intent.putExtra("ReportTitle", reportTitle)
        intent.putExtra("dtpReportTime", reportTime)
        startActivity(intent)
    }
}
