/*
 * Names the x-axis points of the progress charts: a point's x is its index in the list drawn, and
 * mode picks what it is named by. Mode 0 (assignments) leaves the points unnamed, as the assignment
 * chart's labels are blank; any other mode (tests) names each point by its test. A value that is no
 * index of the list gets a blank label.
 */
package app.charts;

import com.alrevia.kipslms.models.responses.stats.TestProgress;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.List;

public final class LabelFormatter extends ValueFormatter {
    public final List<?> items;
    public final int mode;

    public LabelFormatter(List<?> items, int mode) {
        this.items = items;
        this.mode = mode;
    }

    @Override
    public String getFormattedValue(float value) {
        int index = (int) value;
        if (index != value || index < 0 || index >= items.size()) {
            return "";
        }
        switch (mode) {
            case 0:
                return "";
            default:
                return String.valueOf(((TestProgress) items.get(index)).getTestName());
        }
    }
}
