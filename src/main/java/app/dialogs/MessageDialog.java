/*
 * Shows a server or app message with an OK button, and a Cancel button as well for the confirm
 * (5) and permission (6) types; the other types the callers pass (1 success, 2 error, 3 package or
 * information, 8 update) show OK alone. Either button closes the dialog and then tells the
 * DialogCallback, when there is one: onConfirm for OK, onCancel for Cancel. Without a callback OK
 * only closes it, through ClickActionHandler kind 5. The dialog cannot be cancelled with Back, so
 * a callback always hears which button was used. prepare gives the window a clear background
 * and the screen's width, and may be called before or after show.
 */
package app.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.alrevia.kipslms.R;

import app.callbacks.DialogCallback;
import app.ui.callbacks.ClickActionHandler;

public final class MessageDialog extends Dialog implements View.OnClickListener {
    public final int type;
    public final DialogCallback callback;

    public MessageDialog(Context context, String message) {
        this(context, message, 3, null);
    }

    public MessageDialog(Context context, String message, int type, DialogCallback callback) {
        super(context);
        this.type = type;
        this.callback = callback;
        requestWindowFeature(1);
        setContentView(R.layout.dialog_message);
        setCancelable(false);
        ((TextView) findViewById(R.id.tv_message)).setText(message);
        TextView okButton = findViewById(R.id.bt_ok);
        if (callback == null) {
            okButton.setOnClickListener(new ClickActionHandler(this, 5));
        } else {
            okButton.setOnClickListener(this);
        }
        if (type == 5 || type == 6) {
            TextView cancelButton = findViewById(R.id.bt_cancel);
            cancelButton.setVisibility(View.VISIBLE);
            cancelButton.setOnClickListener(this);
        }
    }

    public final void prepare() {
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(0));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public final void onClick(View view) {
        dismiss();
        if (callback == null) {
            return;
        }
        if (view.getId() == R.id.bt_ok) {
            callback.onConfirm();
        } else {
            callback.onCancel();
        }
    }
}
