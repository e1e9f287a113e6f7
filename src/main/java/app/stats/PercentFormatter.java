/*
 * Formats a float as its Java string form followed by a percent sign, whatever the mode; for
 * example, 12.5 gives "12.5%".
 */
package app.stats;

public final class PercentFormatter extends b3.d_2 {

    @Override
    public final String a(float value) {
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
