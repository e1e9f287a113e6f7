/*
 * Hands a tapped chart point to the QuizChartHelper's marker: the listener of the progress charts,
 * with the chart's mode (0 assignments, 1 tests) as index. The point's data is the progress item
 * it was drawn from, and the marker copies it into the screen's details.
 */
package app.stats;

import com.alrevia.kipslms.models.responses.assignment.AssignmentProgress;
import com.alrevia.kipslms.models.responses.stats.TestProgress;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

public final class IndexedCallback implements OnChartValueSelectedListener {
    public final int index;
    public final QuizChartHelper source;

    public IndexedCallback(QuizChartHelper source, int positionSelected) {
        super();
        index = positionSelected;
        this.source = source;
    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {
        ResultCallback marker = source.marker;
        switch (index) {
            case 0:
                marker.update((AssignmentProgress) e.getData());
                return;
            default:
                marker.update((TestProgress) e.getData());
        }
    }

    @Override
    public void onNothingSelected() {
    }
}
