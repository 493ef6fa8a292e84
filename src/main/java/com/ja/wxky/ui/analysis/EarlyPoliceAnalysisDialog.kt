/*
 * Shows a dialog for picking an early-warning analysis on one work face, using three linked
 * spinners and two date fields. Picking a category in the top spinner fills the report-type
 * spinner from a fixed list and loads that work face's devices from the server into the bracket
 * spinner. Picking a report type then shows or hides the date rows. Device loading runs as a
 * coroutine that moves only the network call off the main thread. The chosen category, device and
 * dates are kept in fields, and the layout's click binding sends buttons and date fields to one
 * handler.
 */
package com.ja.wxky.ui.analysis

import android.app.Activity
import android.app.Dialog
import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.TextView

import com.ja.wxky.R
import com.ja.wxky.adapter.DeviceDataSpinnerAdapter
import com.ja.wxky.adapter.WorkFaceReportSpinnerAdapter
import com.ja.wxky.client.ApiDynamicService
import com.ja.wxky.databinding.DialogEarlyPoliceAnalysisBinding
import com.ja.wxky.model.DeviceDataBean
import com.ja.wxky.model.WorkFace
import com.ja.wxky.model.WorkFaceMechanized
import com.ja.wxky.utils.HomePageList
import com.ja.wxky.utils.ToastUtil
import com.bramerio.kj.listener.HandlerClickListener
import com.bramerio.kj.utils.DataTimeUtil
import com.bramerio.kj.utils.DateTimeUtils
import com.bramerio.kj.utils.DialogBindingUtil
import com.bramerio.kj.utils.Loading

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Takes the host activity, which is used for adapters, the loading dialog and the date picker, and
 * the work face whose id goes into every device request. Callers set it up through setListener,
 * which returns the dialog so calls can be chained.
 */
class EarlyPoliceAnalysisDialog(val activity: Activity, val workFace: WorkFace) :
    DialogBindingUtil(activity), HandlerClickListener {
    /**
     * Nullable, but it is set in init before anything else uses it. Every method dereferences it
     * with !!, so it must not be cleared while the dialog's views can still fire callbacks.
     */
    var earlyPoliceAnalysisBinding: DialogEarlyPoliceAnalysisBinding? = null
    /**
     * Last category picked in the top spinner; it is null until the first selection reaches
     * onItemSelected.
     */
    private var workFaceMechanized: WorkFaceMechanized? = null
    private var listener: OnListener? = null
    var loadingDialog: Dialog? = null
    /**
     * Only startDate's callback sets these. They stay empty until the user picks a date, even
     * though init shows today's date in both text views.
     */
    private var startTime = ""
    private var endTime = ""

    /**
     * Device chosen in the bracket spinner, taken from the latest successful device-list response;
     * it is null until one is selected.
     */
    var deviceDataBean: DeviceDataBean? = null

    init {
        // The cast throws ClassCastException unless dialogBinding was built from the layout named
        // by getLayoutId. Setting click lets the layout's bindings send taps to handlerClick.
        earlyPoliceAnalysisBinding = dialogBinding as DialogEarlyPoliceAnalysisBinding
        earlyPoliceAnalysisBinding!!.click = this
        loadingDialog = Loading.loadingDialog(activity)
        // The category spinner is wired before the date labels are filled, and its listener drives
        // the rest of the chain.
        initSelectBracketSpinner()
        earlyPoliceAnalysisBinding!!.dialogEarlyPoliceStartTimeTV.text =
            DateTimeUtils().getNowDateTime("yyyy-MM-dd")
        earlyPoliceAnalysisBinding!!.dialogEarlyPoliceEndTimeTV.text =
            DateTimeUtils().getNowDateTime("yyyy-MM-dd")
    }

    override fun handlerClick(view: View) {
        when (view.id) {
            R.id.dialogSelectEarlyPoliceCancelBtn -> dialogDismiss()
            R.id.dialogSelectEarlyPoliceDetermineBtn -> {
            }
            // Both date fields share startDate, which tells them apart by comparing the passed
            // view with the binding's two views.
            R.id.dialogEarlyPoliceStartTimeTV -> startDate(earlyPoliceAnalysisBinding!!.dialogEarlyPoliceStartTimeTV)
            R.id.dialogEarlyPoliceEndTimeTV -> startDate(earlyPoliceAnalysisBinding!!.dialogEarlyPoliceEndTimeTV)
        }
    }

    private fun initSelectBracketSpinner() {
        // Spinner positions index this same list instance, so the adapter and the listener must be
        // built from one HomePageList result.
        val mechanizedList = HomePageList().earlyWarningAnalysis
        val adapter = WorkFaceReportSpinnerAdapter(activity, mechanizedList)
        earlyPoliceAnalysisBinding!!.stopeAnalysisSpinner.adapter = adapter
        earlyPoliceAnalysisBinding!!.stopeAnalysisSpinner.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    workFaceMechanized = mechanizedList[position]
                    // Categories are matched by reportName against localized strings. A name equal
                    // to none of the three resources does nothing and leaves the report-type and
                    // bracket spinners as they were.
                    when (workFaceMechanized!!.reportName) {
                        ToastUtil.getString(R.string.stopeAnalysis) -> {
                            // Each category pairs a report list with a device type id. For
                            // example, tunnel analysis sends typeId 3 to the request as the string
                            // "3".
                            initSelectReportTypeSpinner(HomePageList().pressureAnalysis01)
                            getDeviceList(2)
                        }
                        ToastUtil.getString(R.string.tunnelAnalysis) -> {
                            initSelectReportTypeSpinner(HomePageList().pressureAnalysis02)
                            getDeviceList(3)
                        }
                        ToastUtil.getString(R.string.leaveLayerAnalysis) -> {
                            initSelectReportTypeSpinner(HomePageList().leaveLayerAnalysis03)
                            getDeviceList(6)
                        }
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                }
            }
    }

    /**
     * Each category pick installs a new adapter and listener here, replacing the earlier ones on
     * the report-type spinner.
     */
    private fun initSelectReportTypeSpinner(mechanizedList: List<WorkFaceMechanized>) {
        val adapter = WorkFaceReportSpinnerAdapter(activity, mechanizedList)
        earlyPoliceAnalysisBinding!!.earlyPoliceAnalysisReportTypeSpinner.adapter = adapter
        earlyPoliceAnalysisBinding!!.earlyPoliceAnalysisReportTypeSpinner.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // Matching is against localized display strings, so list entries and resource
                    // texts must stay identical. Both date rows show unless a report hides one.
                    earlyPoliceAnalysisBinding!!.earlyPoliceStartDataLinear.visibility = View.VISIBLE
                    earlyPoliceAnalysisBinding!!.earlyPoliceEndDataLinear.visibility = View.VISIBLE
                    // For example, choosing tunnelAnalysisReport01 hides only the end-date row and
                    // relabels the time field, while leaveLayerAnalysisReport01 hides both rows.
                    // Every other report keeps both rows visible because of the reset above.
                    when (mechanizedList[position].reportName) {
                        ToastUtil.getString(R.string.tunnelAnalysisReport01) -> {
                            earlyPoliceAnalysisBinding!!.earlyPoliceEndDataLinear.visibility =
                                View.GONE
                            earlyPoliceAnalysisBinding!!.dialogEarlyPoliceSelectTimeTV.text =
                                ToastUtil.getString(R.string.selectTime)
                            // getDeviceType puts its bolt and anchor-cable list on this same
                            // report-type spinner and swaps in its own listener, so later picks
                            // there no longer reach this when block.
                            getDeviceType()
                        }
                        ToastUtil.getString(R.string.tunnelAnalysisReport02),
                        ToastUtil.getString(R.string.tunnelAnalysisReport03) -> {
                        }
                        ToastUtil.getString(R.string.leaveLayerAnalysisReport01) -> {
                            earlyPoliceAnalysisBinding!!.earlyPoliceStartDataLinear.visibility =
                                View.GONE
                            earlyPoliceAnalysisBinding!!.earlyPoliceEndDataLinear.visibility =
                                View.GONE
                            earlyPoliceAnalysisBinding!!.dialogEarlyPoliceSelectTimeTV.text =
                                ToastUtil.getString(R.string.selectTime)
                            getDeviceType()
                        }
                        ToastUtil.getString(R.string.leaveLayerAnalysisReport02) -> {
                        }
                        ToastUtil.getString(R.string.leaveLayerAnalysisReport03) -> {
                        }
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                }
            }
    }

    /**
     * Builds a fixed two-entry list with ids 1 and 2; each entry passes the same localized string
     * twice.
     */
    private fun getDeviceType() {
        val list = mutableListOf<WorkFaceMechanized>()
        list.add(
            WorkFaceMechanized(
                1,
                ToastUtil.getString(R.string.bolt),
                ToastUtil.getString(R.string.bolt)
            )
        )
        list.add(
            WorkFaceMechanized(
                2,
                ToastUtil.getString(R.string.anchorCable),
                ToastUtil.getString(R.string.anchorCable)
            )
        )
        val adapter = WorkFaceReportSpinnerAdapter(activity, list)
        earlyPoliceAnalysisBinding!!.earlyPoliceAnalysisReportTypeSpinner.adapter = adapter
        earlyPoliceAnalysisBinding!!.earlyPoliceAnalysisReportTypeSpinner.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    val mechanized = list[position]
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                }
            }
    }

    // Runs in the dialog's own coroutine scope
    private fun getDeviceList(typeId: Int) {
        launch {
            // The loading dialog is shown before the request and dismissed after the try/catch, so
            // it closes on success, on a failed response and on a thrown exception alike.
            loadingDialog?.show()
            try {
                // Only the network call runs on Dispatchers.IO. The adapter and views are touched
                // after withContext returns to the scope's own context.
                val response =
                    withContext(Dispatchers.IO) {
                        ApiDynamicService.getDeviceDataList(
                            workFace.id,
                            typeId.toString()
                        )
                    }
                // A response without isSuccess leaves the bracket spinner and deviceDataBean
                // unchanged. Each category change starts a new request, and whichever request
                // finishes last sets the adapter.
                if (response.isSuccess) {
                    // The listener below indexes the same response.data, so positions line up
                    // with the adapter's rows.
                    val adapter = DeviceDataSpinnerAdapter(activity, response.data)
                    earlyPoliceAnalysisBinding!!.dialogEarlyPoliceSelectBracketSpinner.adapter =
                        adapter
                    earlyPoliceAnalysisBinding!!.dialogEarlyPoliceSelectBracketSpinner.onItemSelectedListener =
                        object : AdapterView.OnItemSelectedListener {
                            override fun onItemSelected(
                                parent: AdapterView<*>?,
                                view: View?,
                                position: Int,
                                id: Long
                            ) {
                                deviceDataBean = response.data[position]
                            }

                            override fun onNothingSelected(parent: AdapterView<*>?) {
                            }
                        }
                }
            } catch (e: Exception) {
                // Any exception is only logged under the tag "error", and the bracket spinner
                // keeps its previous device list.
                Log.e("error", e.message.toString())
            }
            loadingDialog?.dismiss()
        }
    }

    private fun startDate(textView: TextView) {
        // Each call creates a new DataTimeUtil. The callback joins year, month and day with
        // hyphens, exactly as DataTimeUtil passes them, and writes the result to the view and to
        // the matching field. A view that is neither date field gets the text only.
        DataTimeUtil(activity).setListener(object : DataTimeUtil.DateListener {
            override fun handleResult(dateYear: String, dateMonth: String, dateDay: String) {
                textView.text ="$dateYear-$dateMonth-$dateDay"
                if (textView==earlyPoliceAnalysisBinding!!.dialogEarlyPoliceStartTimeTV) {
                    startTime = "$dateYear-$dateMonth-$dateDay"
                } else if (textView==earlyPoliceAnalysisBinding!!.dialogEarlyPoliceEndTimeTV) {
                    endTime = "$dateYear-$dateMonth-$dateDay"
                }
            }
        })
    }

    /**
     * Stores the listener and returns this for chaining; a later call replaces the earlier
     * listener.
     */
    fun setListener(listener: OnListener): EarlyPoliceAnalysisDialog {
        this.listener = listener
        return this
    }

    /**
     * This layout id must match the binding type that init casts to.
     */
    override fun getLayoutId(): Int = R.layout.dialog_early_police_analysis

    interface OnListener {
        fun handleResult(workFace: WorkFace)
    }
}
