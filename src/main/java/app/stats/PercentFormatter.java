/*
 * Formats a float as its Java string form followed by a percent sign, whatever the mode; for
 * example, 12.5 gives "12.5%".
 */
package app.stats;

import com.github.mikephil.charting.formatter.ValueFormatter;

public final class PercentFormatter extends ValueFormatter {

    @Override
    public final String getFormattedValue(float value) {
        String str;
        switch (mode) {
            case 0:
                str = value + "%";
                break;
            default:
                str = value + "%";
        }

        return str;
    }

    public final int mode;

    public PercentFormatter(int i) {
        super();
        mode = i;
    }
}
