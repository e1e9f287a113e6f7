/*
 * The app's loading dialog: a spinning progress indicator with a short message, laid out and
 * coloured from its a_2 settings on a clear window. ProgressHelper shows and dismisses it around
 * requests.
 */
package z3;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

public final class b_2 extends Dialog {
    public final a_2 settings;

    public b_2(Context context, a_2 settings) {
        super(context);
        this.settings = settings;
        // Removing the title must come before setContentView, because Android refuses window
        // features that are requested after content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // This is 24 dp in pixels: at density 2.0 it is 48 px, and the message gets half of it, 24
        // px, above and at the sides but none below.
        int padding = Math.round(24 * context.getResources().getDisplayMetrics().density);
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(settings.a);
        row.setGravity(Gravity.CENTER);
        row.setPadding(padding, padding, padding, padding);
        row.setBackgroundColor(0xFFFFFFFF);
        ProgressBar spinner = new ProgressBar(context);
        spinner.setIndeterminate(true);
        // Only the first colour id is used; when g is null or empty, the spinner keeps its default
        // tint.
        if (settings.g != null && settings.g.length > 0) {
            spinner.setIndeterminateTintList(ColorStateList.valueOf(ContextCompat.getColor(context, settings.g[0])));
        }
        row.addView(spinner);
        TextView message = new TextView(context);
        message.setText(settings.b);
        message.setGravity(Gravity.CENTER);
        message.setPadding(padding / 2, padding / 2, padding / 2, 0);
        row.addView(message);
        setContentView(row);
        Window window = getWindow();
        if (window != null) {
            // A colour of 0 is fully transparent, so only the white row shows and not the dialog's
            // own window background.
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
    }
}
