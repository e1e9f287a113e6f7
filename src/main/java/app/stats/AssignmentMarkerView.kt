/*
 * Fills a marker for one AssignmentProgress point with its title and a three-line summary of score
 * over total, percentage and submission date. It then measures and lays itself out at its natural
 * size, so getOffset works from a real width and height.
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
import com.alrevia.kipslms.models.responses.assignment.AssignmentProgress
import java.text.MessageFormat

class AssignmentMarkerView(context: Context?) : MarkerView(context, R.layout.chart_marker_view) {

    override fun refreshContent(e: Entry?, highlight: Highlight?) {
        val tvSummary = findViewById<TextView>(R.id.tv_summary)!!
        val tvTestName = findViewById<TextView>(R.id.tv_test_name)!!
        // The cast throws when e is null or its data holds another type, so this marker only fits
        // charts whose entries carry AssignmentProgress items.
        val item = e?.data as AssignmentProgress
        tvTestName.text = item.title
        tvSummary.text = MessageFormat.format(
            "{0}: {1}/{2}\n{3}: {4}\n{5}: {6}\n",
            context.getString(R.string.score),
            item.obtainScore,
            item.totalScore,
            context.getString(R.string.percentage_),
            item.percentage,
            context.getString(R.string.date),
            item.submittedDate
        )
        measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        layout(0, 0, measuredWidth, measuredHeight)
    }

    override fun getOffset(): MPPointF {
        // The offset is minus half the width and minus the full height, so a 200 by 120 view gives
        // (-100, -120).
        return MPPointF(-(width / 2).toFloat(), -height.toFloat())
    }
}
