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
import android.graphics.Paint
import app.charts.LabelFormatter
import com.github.mikephil.charting.charts.LineChart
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
                val values: ArrayList<a3.e_2> = ArrayList()
                val labelCounts: ArrayList<String> = ArrayList()
                for (i in list.indices) {
                    // A null percentage throws here, inside the loop, so the catch runs before the
                    // marker or formatters are set. For percentages 80 and 65.5 the points are (0,
                    // 80) and (1, 65.5).
                    val `val` = (list[i].percentage!!).toFloat()
                    values.add(a3.e_2(list[i], i.toFloat(), `val`))
                    labelCounts.add(i, "")
                }
                val mv: z2.g_2
                mv = AssignmentMarkerView(activity)
                mv.setChartView(chart) // For bounds control
                chart.setMarker(mv)
                val xAxis: z2.h_2? = chart.xAxis
                xAxis!!.f = LabelFormatter(list, 0)
                val leftAxis: z2.i_2? = chart.axisLeft
                leftAxis!!.f = PercentFormatter(0)
                // When the chart already holds data, only the entries of its first set are
                // replaced, so the styling applied when that set was first built stays in place.
                // The cast throws, and the catch runs, if that set is another type.
                if (chart.data != null &&
                    chart.data!!.c() > 0
                ) {
                    val set1 = chart.data!!
                        .b(0) as a3.g_2
                    set1.p=(values)
                    set1.a()
                    chart.data!!.a()
                    chart.i()
                } else {
                    // On the first call, a new set is built from the points and styled, then
                    // placed alone in a list to form the chart's data.
                    val set1 = a3.g_2(values)
                    set1.l = (false)
                    set1.K= (DashPathEffect(floatArrayOf(0f, 0f), 0f))
                    set1.y = (DashPathEffect(floatArrayOf(0f, 0f), 0f))
                    val set_color = x.e_2.a(
                        activity,
                        R.color.progress_color
                    )
                    // Each of the lists a and F is created if missing, then cleared, so it ends up
                    // holding exactly one colour whatever it held before.
                    if (set1.a == null) {
                        set1.a = (ArrayList<Int?>())
                    }
                    set1.a!!.clear()
                    set1.a!!.add(set_color)
                    val set_color1 = x.e_2.a(
                        activity,
                        R.color.progress_color
                    )
                    if (set1.F == null) {
                        set1.F = ArrayList<Int?>()
                    }
                    set1.F!!.clear()
                    set1.F.add(set_color1)
                    set1.C = (h3.f_2.c(2f))
                    set1.H = (h3.f_2.c(6f))
                    set1.N = (true)
                    set1.I = (h3.f_2.c(4f))
                    set1.n = (h3.f_2.c(9f))
                    set1.D = (true)
                    set1.i = (1f)
                    set1.j = (DashPathEffect(floatArrayOf(10f, 5f), 0f))
                    set1.h = (15f)
                    val set_color5 = x.e_2.a(
                        activity,
                        R.color.dark_grey
                    )
                    // The list b is cleared without a null check, unlike a and F above.
                    set1.b.clear()
                    set1.b.add(set_color5)
                    set1.A = x.d_2.b(
                        activity,
                        R.drawable.fade_red
                    )
                    val dataSets = ArrayList<a3.g_2>()
                    dataSets.add(set1)
                    val mLineData =
                        a3.f_2(dataSets)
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
                val values: ArrayList<a3.e_2> = ArrayList()
                val labelCounts: ArrayList<String> = ArrayList()
                for (i in list.indices) {
                    val `val` = (list[i].percentage!!).toFloat()
                    values.add(a3.e_2(list[i], i.toFloat(), `val`))
                    labelCounts.add(i, list[i].testName!!)
                }
                val mv: z2.g_2
                mv = TestMarkerView(activity)
                mv.setChartView(chart) // For bounds control
                chart.setMarker(mv)
                val xAxis: z2.h_2? = chart.xAxis
                xAxis!!.f = LabelFormatter(list, 1)
                val leftAxis: z2.i_2? = chart.axisLeft
                leftAxis!!.f = PercentFormatter(1)
                if (chart.data != null &&
                    chart.data!!.c() > 0
                ) {
                    // This reuses the chart's existing first set, as in the assignment path.
                    val set1 =  chart.data!!.b(0) as a3.g_2
                    set1.p=(values)
                    set1.a()
                    chart.data!!.a()
                    chart.i()
                } else {
                    val set1 = a3.g_2(values)
                    set1.l = (false)
                    set1.K= (DashPathEffect(floatArrayOf(0f, 0f), 0f))
                    set1.y = (DashPathEffect(floatArrayOf(0f, 0f), 0f))
                    val set_color = x.e_2.a(
                        activity,
                        R.color.progress_color
                    )
                    if (set1.a == null) {
                        set1.a = (ArrayList<Int?>())
                    }
                    set1.a!!.clear()
                    set1.a!!.add(set_color)
                    val set_color1 = x.e_2.a(
                        activity,
                        R.color.progress_color
                    )
                    if (set1.F == null) {
                        set1.F = ArrayList<Int?>()
                    }
                    set1.F!!.clear()
                    set1.F.add(set_color1)
                    set1.C = (h3.f_2.c(2f))
                    set1.H = (h3.f_2.c(6f))
                    set1.N = (true)
                    set1.I = (h3.f_2.c(4f))
                    set1.n = (h3.f_2.c(9f))
                    set1.D = (true)
                    set1.i = (1f)
                    set1.j = (DashPathEffect(floatArrayOf(10f, 5f), 0f))
                    set1.h = (15f)
                    val set_color5 = x.e_2.a(
                        activity,
                        R.color.dark_grey
                    )
                    set1.b.clear()
                    set1.b.add(set_color5)
                    set1.A = x.d_2.b(
                        activity,
                        R.drawable.fade_red
                    )
                    val dataSets = ArrayList<a3.g_2>()
                    dataSets.add(set1)
                    val mLineData =
                        a3.f_2(dataSets)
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
            chart.description.a = (false)
            chart.setTouchEnabled(true)
            chart.setDragEnabled(true)
            chart.setScaleEnabled(true)
            val xAxisOffset =
                h3.f_2.c(10f).toInt()
            val yAxisOffset = h3.f_2.c(4f).toInt()
            val dashPathEffect = DashPathEffect(floatArrayOf(10f, 10f), 0f)
            val textSize = h3.f_2.c(10f)
            val textColor = Color.rgb(237, 91, 91)
            val paintStyle = Paint.Style.FILL_AND_STROKE
            val xAxis: z2.h_2? = chart.xAxis
            xAxis!!.D = 2
            xAxis.b()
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
            xAxis.n = (n)
            xAxis.o = (true)
            xAxis.e = (x.e_2.a(
                activity,
                R.color.edittext_hint_color
            ))
            xAxis.C = (313f)
            val leftAxis: z2.i_2? = chart.axisLeft
            leftAxis!!.t.clear()
            leftAxis.e = (x.e_2.a(
                activity,
                R.color.edittext_hint_color
            ))
            leftAxis.x = (true)
            leftAxis.y = (110f)
            // This first A value uses z before it is reset. The recomputation after z is set to 0
            // is the one that holds, so A ends at 110 - 0 = 110.
            leftAxis.A = (Math.abs(110f - leftAxis.z))
            leftAxis.w = (true)
            leftAxis.z = (0f)
            leftAxis.A = (Math.abs(leftAxis.y - 0f))
            leftAxis.b()
            leftAxis.D = (false)
            leftAxis.u = (true)
            chart.axisRight.a = (false)
            showAssignmentChart(activity, chart, list)
            chart.a()
            // The 0 matches the mode used by the assignment formatters. The test path passes 1
            // everywhere.
            chart.setOnChartValueSelectedListener(ValueSelectedListener(this, 0))
        } catch (e: Exception) {
            StatsUtils.getInstance()
            e.printStackTrace()
        }

    }

    /**
     * Same setup as configureAssignmentChart, except that it also sets legend.a and legend.l, and
     * it calls showTestChart.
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
            chart.legend.a = (true)
            chart.description.a = (false)
            chart.setTouchEnabled(true)
            chart.setDragEnabled(true)
            chart.setScaleEnabled(true)
            val xAxisOffset =
                h3.f_2.c(10f).toInt()
            val yAxisOffset = h3.f_2.c(4f).toInt()
            val dashPathEffect = DashPathEffect(floatArrayOf(10f, 10f), 0f)
            val textSize = h3.f_2.c(10f)
            val textColor = Color.rgb(237, 91, 91)
            val paintStyle = Paint.Style.FILL_AND_STROKE
            val xAxis: z2.h_2? = chart.xAxis
            xAxis!!.D = 2
            xAxis.b()
            var n = 2
            if (list != null && list.size >= 2) {
                if (list.size > 25) {
                    n = 25
                } else {
                    n = list.size
                }
            }
            xAxis.n = (n)
            xAxis.o = (true)
            xAxis.e = (x.e_2.a(
                activity,
                R.color.edittext_hint_color
            ))
            xAxis.C = (313f)
            val leftAxis: z2.i_2? = chart.axisLeft
            leftAxis!!.t.clear()
            leftAxis.e = (x.e_2.a(
                activity,
                R.color.edittext_hint_color
            ))
            leftAxis.x = (true)
            leftAxis.y = (110f)
            leftAxis.A = (Math.abs(110f - leftAxis.z))
            leftAxis.w = (true)
            leftAxis.z = (0f)
            leftAxis.A = (Math.abs(leftAxis.y - 0f))
            leftAxis.b()
            leftAxis.D = (false)
            leftAxis.u = (true)
            chart.axisRight.a = (false)
            showTestChart(activity, chart, list)
            chart.a()
            chart.setOnChartValueSelectedListener(ValueSelectedListener(this, 1))
            // This is set after the data and listener, as the final step.
            chart.legend.l  = 6
        } catch (e: Exception) {
            StatsUtils.getInstance()
            e.printStackTrace()
        }

    }
}
