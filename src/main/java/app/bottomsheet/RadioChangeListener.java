/*
 * Turns a radio selection in SourceSelectionFragment into a delayed action that carries the selected
 * button's label.
 */
package app.bottomsheet;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import kotlin.jvm.internal.Intrinsics;
import app.ui.callbacks.OneShotTimer;

public final class RadioChangeListener implements RadioGroup.OnCheckedChangeListener {
    public final View view;
    public final SourceSelectionFragment owner;

    public RadioChangeListener(View view, SourceSelectionFragment filterMenuFragment) {
        this.view = view;
        this.owner = filterMenuFragment;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        View view = this.view;
        SourceSelectionFragment filterMenuFragment = this.owner;
        Intrinsics.checkNotNullParameter(view, "$view");
        Intrinsics.checkNotNullParameter(filterMenuFragment, "this$0");
        // checkedId must resolve to a RadioButton inside view; its text is passed with code 1 to a
        // DelayedActionTask that runs 100 ms later on a new Timer's background thread.
        OneShotTimer.schedule(new DelayedActionTask(filterMenuFragment, ((RadioButton) view.findViewById(checkedId)).getText().toString(), 1), 100);
    }
}
