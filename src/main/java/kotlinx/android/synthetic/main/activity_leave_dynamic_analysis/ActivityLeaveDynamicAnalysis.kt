// Stands in for the view accessors that the removed Kotlin Android Extensions plugin generated.
package kotlinx.android.synthetic.main.activity_leave_dynamic_analysis

import android.app.Activity
import android.view.View
import android.widget.TextView

import com.github.mikephil.charting.charts.LineChart
import com.ja.wxky.R

/**
 * Each getter calls findViewById on every read, so no view is cached, and a lookup finds its view
 * only after the activity has set a content view that holds that id.
 */
val Activity.commonLeftLinearLayout: View
    get() = findViewById(R.id.commonLeftLinearLayout)

val Activity.titleCenterText: TextView
    get() = findViewById(R.id.titleCenterText)

val Activity.lineChart: LineChart
    get() = findViewById(R.id.lineChart)

val Activity.leaverDynamicAnalysisTV: TextView
    get() = findViewById(R.id.leaverDynamicAnalysisTV)

val Activity.leaverDynamicAnalysisTimeTV: TextView
    get() = findViewById(R.id.leaverDynamicAnalysisTimeTV)
