/*
 * Fills a marker for one TestProgress point with the test name and a summary of total, correct,
 * incorrect and unattempted question counts plus score over total marks. It then sizes itself the
 * same way as the assignment marker, so getOffset can use the measured size.
 */
package app.stats

import android.content.Context
import android.view.View
import android.widget.TextView
import com.alrevia.kipslms.R
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF
import com.alrevia.kipslms.models.responses.stats.TestProgress
import java.text.MessageFormat

class TestMarkerView(context: Context?) : MarkerView(context, R.layout.chart_marker_view) {
    override fun refreshContent(e: Entry?, highlight: Highlight?) {
        val tvSummary = findViewById<TextView>(R.id.tv_summary)!!
        val tvTestName = findViewById<TextView>(R.id.tv_test_name)!!
        // The cast throws when e is null or its data is not a TestProgress.
        val item = e?.data as TestProgress
        tvTestName.text = item.testName
        // The last two lines have no colon between label and value, and score and total marks are
        // first joined into one string such as 18/25.
        tvSummary.text = MessageFormat.format(
            "{0}: {1}\n{2}: {3}\n{4}: {5}\n{6} {7}\n{8} {9}\n",
            context.getString(R.string.total),
            item.totalQuestion,
            context.getString(R.string.correct_title),
            item.correctQuestions,
            context.getString(R.string.incorrect_title),
            item.wrongQuestions,
            context.getString(R.string.unattempted), item.notAttempted,
            context.getString(R.string.score),
            "${item.score}/${item.totalMarks}"
        )
        measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        layout(0, 0, measuredWidth, measuredHeight)
    }

    override fun getOffset(): MPPointF {
        return MPPointF(-(width / 2).toFloat(), -height.toFloat())
    }
}
