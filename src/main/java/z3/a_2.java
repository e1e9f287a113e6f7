/*
 * Settings of the app's loading dialog (b_2), filled by ProgressHelper: a is the orientation of the
 * dialog's row (LinearLayout's 0 horizontal, 1 vertical: the spinner above the message), b is the
 * message shown beside the spinner and g holds colour resource ids, the first of which tints the
 * spinner.
 */
package z3;

import android.content.Context;

public final class a_2 {
    public final Context context;
    public int a;
    public String b;
    public int[] g;

    public a_2(Context context) {
        this.context = context;
    }
}
