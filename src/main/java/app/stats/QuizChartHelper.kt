/*
 * Draws line charts of quiz and assignment progress. A configure method sets chart interaction,
 * x-axis values and fixed left-axis values (110 and 0), then calls the matching static show
 * method. That method turns each progress item into a point at x equal to its index and y equal to
 * its percentage, attaches the matching marker and formatters, and either swaps the new points
 * into the chart's existing first data set or builds and styles a new one. On any exception, each
 * method calls StatsUtils.getInstance() and prints the trace, so the chart is left partly set up rather
 * than crashing.
 */
package app.stats

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.DashPathEffect
import app.charts.LabelFormatter
import androidx.core.content.ContextCompat
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.alrevia.kipslms.R
import com.alrevia.kipslms.bottomBar.menu.stats.QuizAndAssignmentActivity
import com.alrevia.kipslms.models.responses.assignment.AssignmentProgress
import com.alrevia.kipslms.models.responses.stats.TestProgress

class QuizChartHelper {

    companion object {

        @SuppressLint("StaticFieldLeak")
        @JvmField
        var instance: QuizChartHelper? = null

        /**
         * The one shared helper, made on first use; the stats callbacks draw through it and set
         * its marker.
         */
        @JvmStatic
        fun getInstance(): QuizChartHelper {
            if (instance == null) {
                instance = QuizChartHelper()
            }
            return instance!!
        }

        /**
         * Static so it can run without an instance; configureAssignmentChart calls it only after
         * the axes are set up. Mode 0 is passed to both formatters, matching the 0 given to the
         * listener in configureAssignmentChart.
         */
        @JvmStatic
        fun showAssignmentChart(
            activity: QuizAndAssignmentActivity,
            chart: LineChart,
            list: List<AssignmentProgress>
        ) {
            try {
                val values: ArrayList<Entry> = ArrayList()
                val labelCounts: ArrayList<String> = ArrayList()
                for (i in list.indices) {
                    // A null percentage throws here, inside the loop, so the catch runs before the
                    // marker or formatters are set. For percentages 80 and 65.5 the points are (0,
                    // 80) and (1, 65.5).
                    val `val` = (list[i].percentage!!).toFloat()
                    values.add(Entry(i.toFloat(), `val`, list[i]))
                    labelCounts.add(i, "")
                }
                val mv: MarkerView
                mv = AssignmentMarkerView(activity)
                mv.setChartView(chart) // For bounds control
                chart.setMarker(mv)
                val xAxis: XAxis? = chart.xAxis
                xAxis!!.valueFormatter = LabelFormatter(list, 0)
                val leftAxis: YAxis? = chart.axisLeft
                leftAxis!!.valueFormatter = PercentFormatter(0)
                // When the chart already holds data, only the entries of its first set are
                // replaced, so the styling applied when that set was first built stays in place.
                // The cast throws, and the catch runs, if that set is another type.
                if (chart.data != null &&
                    chart.data!!.dataSetCount > 0
                ) {
                    val set1 = chart.data!!
                        .getDataSetByIndex(0) as LineDataSet
                    set1.values = (values)
                    set1.notifyDataSetChanged()
                    chart.data!!.notifyDataChanged()
                    chart.notifyDataSetChanged()
                } else {
                    // On the first call, a new set is built from the points and styled, then
                    // placed alone in a list to form the chart's data.
                    val set1 = LineDataSet(values, "")
                    set1.setDrawIcons(false)
                    set1.enableDashedLine(0f, 0f, 0f)
                    set1.enableDashedHighlightLine(0f, 0f, 0f)
                    val set_color = ContextCompat.getColor(
                        activity,
                        R.color.progress_color
                    )
                    // The line and its circles each end up with exactly this one colour, whatever
                    // they held before.
                    set1.color = set_color
                    val set_color1 = ContextCompat.getColor(
                        activity,
                        R.color.progress_color
                    )
                    set1.setCircleColor(set_color1)
                    set1.setLineWidth(2f)
                    set1.setCircleRadius(6f)
                    set1.setDrawCircleHole(true)
                    set1.setCircleHoleRadius(4f)
                    set1.setValueTextSize(9f)
                    set1.setDrawFilled(true)
                    set1.setFormLineWidth(1f)
                    set1.setFormLineDashEffect(DashPathEffect(floatArrayOf(10f, 5f), 0f))
                    set1.setFormSize(15f)
                    val set_color5 = ContextCompat.getColor(
                        activity,
                        R.color.dark_grey
                    )
                    set1.setValueTextColor(set_color5)
                    set1.fillDrawable = ContextCompat.getDrawable(
                        activity,
                        R.drawable.fade_red
                    )
                    val dataSets = ArrayList<ILineDataSet>()
                    dataSets.add(set1)
                    val mLineData =
                        LineData(dataSets)
                    chart.data = mLineData
                }
            } catch (e: Exception) {
                StatsUtils.getInstance()
                e.printStackTrace()
            }

        }

        /**
         * Works like showAssignmentChart but uses TestMarkerView and mode 1 for both formatters.
         * Every test also needs a non-null testName, or the loop throws into the catch.
         */
        @JvmStatic
        fun showTestChart(
            activity: QuizAndAssignmentActivity,
            chart: LineChart,
            list: List<TestProgress>
        ) {
            try {
                val values: ArrayList<Entry> = ArrayList()
                val labelCounts: ArrayList<String> = ArrayList()
                for (i in list.indices) {
                    val `val` = (list[i].percentage!!).toFloat()
                    values.add(Entry(i.toFloat(), `val`, list[i]))
                    labelCounts.add(i, list[i].testName!!)
                }
                val mv: MarkerView
                mv = TestMarkerView(activity)
                mv.setChartView(chart) // For bounds control
                chart.setMarker(mv)
                val xAxis: XAxis? = chart.xAxis
                xAxis!!.valueFormatter = LabelFormatter(list, 1)
                val leftAxis: YAxis? = chart.axisLeft
                leftAxis!!.valueFormatter = PercentFormatter(1)
                if (chart.data != null &&
                    chart.data!!.dataSetCount > 0
                ) {
                    // This reuses the chart's existing first set, as in the assignment path.
                    val set1 =  chart.data!!.getDataSetByIndex(0) as LineDataSet
                    set1.values = (values)
                    set1.notifyDataSetChanged()
                    chart.data!!.notifyDataChanged()
                    chart.notifyDataSetChanged()
                } else {
                    val set1 = LineDataSet(values, "")
                    set1.setDrawIcons(false)
                    set1.enableDashedLine(0f, 0f, 0f)
                    set1.enableDashedHighlightLine(0f, 0f, 0f)
                    val set_color = ContextCompat.getColor(
                        activity,
                        R.color.progress_color
                    )
                    set1.color = set_color
                    val set_color1 = ContextCompat.getColor(
                        activity,
                        R.color.progress_color
                    )
                    set1.setCircleColor(set_color1)
                    set1.setLineWidth(2f)
                    set1.setCircleRadius(6f)
                    set1.setDrawCircleHole(true)
                    set1.setCircleHoleRadius(4f)
                    set1.setValueTextSize(9f)
                    set1.setDrawFilled(true)
                    set1.setFormLineWidth(1f)
                    set1.setFormLineDashEffect(DashPathEffect(floatArrayOf(10f, 5f), 0f))
                    set1.setFormSize(15f)
                    val set_color5 = ContextCompat.getColor(
                        activity,
                        R.color.dark_grey
                    )
                    set1.setValueTextColor(set_color5)
                    set1.fillDrawable = ContextCompat.getDrawable(
                        activity,
                        R.drawable.fade_red
                    )
                    val dataSets = ArrayList<ILineDataSet>()
                    dataSets.add(set1)
                    val mLineData =
                        LineData(dataSets)
                    chart.data = mLineData
                }
            } catch (e: Exception) {
                StatsUtils.getInstance()
                e.printStackTrace()
            }

        }
    }

    @JvmField
    var marker: ResultCallback<String>? = null

    init {
        Color.rgb(196, 204, 210)
        Color.rgb(0, 235, 190)
        Color.rgb(255, 148, 171)
    }


    /**
     * Setup must run before showAssignmentChart, because the show method reads chart.xAxis and
     * chart.axisLeft and only sets their formatters. Any exception here, for example from a null
     * axis, skips the rest of the setup, including the listener.
     */
    fun configureAssignmentChart(
        activity: QuizAndAssignmentActivity,
        chart: LineChart,
        list: List<AssignmentProgress>
    ) {
        try {
            // A non-empty list blanks the no-data text. An empty list keeps the chart's existing
            // no-data text.
            if (list == null || list.size <= 0) {
            } else {
                chart.setNoDataText("")
            }
            chart.setDrawGridBackground(false)
            chart.description.isEnabled = (false)
            chart.setTouchEnabled(true)
            chart.setDragEnabled(true)
            chart.setScaleEnabled(true)
            val xAxis: XAxis? = chart.xAxis
            xAxis!!.position = XAxis.XAxisPosition.BOTTOM
            xAxis.enableGridDashedLine(10f, 10f, 0f)
            // n is the list size clamped to 2..25. Sizes 0 and 1 give 2, a size of 10 gives 10,
            // and a size of 40 gives 25.
            var n = 2
            if (list != null && list.size >= 2) {
                if (list.size > 25) {
                    n = 25
                } else {
                    n = list.size
                }
            }
            xAxis.setLabelCount(n, true)
            xAxis.textColor = (ContextCompat.getColor(
                activity,
                R.color.edittext_hint_color
            ))
            xAxis.labelRotationAngle = (313f)
            val leftAxis: YAxis? = chart.axisLeft
            leftAxis!!.removeAllLimitLines()
            leftAxis.textColor = (ContextCompat.getColor(
                activity,
                R.color.edittext_hint_color
            ))
            leftAxis.setAxisMaximum(110f)
            leftAxis.setAxisMinimum(0f)
            leftAxis.enableGridDashedLine(10f, 10f, 0f)
            leftAxis.setDrawZeroLine(false)
            leftAxis.setDrawLimitLinesBehindData(true)
            chart.axisRight.isEnabled = (false)
            showAssignmentChart(activity, chart, list)
            chart.animateX(1500)
            // The 0 matches the mode used by the assignment formatters. The test path passes 1
            // everywhere.
            chart.setOnChartValueSelectedListener(IndexedCallback(this, 0))
        } catch (e: Exception) {
            StatsUtils.getInstance()
            e.printStackTrace()
        }

    }

    /**
     * Same setup as configureAssignmentChart, except that it also turns the legend on and draws its
     * form as a line, and it calls showTestChart.
     */
    fun configureTestChart(
        activity: QuizAndAssignmentActivity,
        chart: LineChart,
        list: List<TestProgress>
    ) {
        try {
            if (list == null || list.size <= 0) {
            } else {
                chart.setNoDataText("")
            }
            chart.setDrawGridBackground(false)
            chart.legend.isEnabled = (true)
            chart.description.isEnabled = (false)
            chart.setTouchEnabled(true)
            chart.setDragEnabled(true)
            chart.setScaleEnabled(true)
            val xAxis: XAxis? = chart.xAxis
            xAxis!!.position = XAxis.XAxisPosition.BOTTOM
            xAxis.enableGridDashedLine(10f, 10f, 0f)
            var n = 2
            if (list != null && list.size >= 2) {
                if (list.size > 25) {
                    n = 25
                } else {
                    n = list.size
                }
            }
            xAxis.setLabelCount(n, true)
            xAxis.textColor = (ContextCompat.getColor(
                activity,
                R.color.edittext_hint_color
            ))
            xAxis.labelRotationAngle = (313f)
            val leftAxis: YAxis? = chart.axisLeft
            leftAxis!!.removeAllLimitLines()
            leftAxis.textColor = (ContextCompat.getColor(
                activity,
                R.color.edittext_hint_color
            ))
            leftAxis.setAxisMaximum(110f)
            leftAxis.setAxisMinimum(0f)
            leftAxis.enableGridDashedLine(10f, 10f, 0f)
            leftAxis.setDrawZeroLine(false)
            leftAxis.setDrawLimitLinesBehindData(true)
            chart.axisRight.isEnabled = (false)
            showTestChart(activity, chart, list)
            chart.animateX(1500)
            chart.setOnChartValueSelectedListener(IndexedCallback(this, 1))
            // This is set after the data and listener, as the final step.
            chart.legend.setForm(Legend.LegendForm.LINE)
        } catch (e: Exception) {
            StatsUtils.getInstance()
            e.printStackTrace()
        }

    }
}
