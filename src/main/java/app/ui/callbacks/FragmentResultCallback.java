/*
 * ActivityResultCallback for the screens a fragment starts for a result, kind picking the
 * fragment. The upcoming classes list (4) starts the class schedule screen, which answers
 * scheduleClassStatus "Done" after a subscription; nothing has to be done with that answer here,
 * because PositionClickListener 16 already reset the list to page 1 and the fragment's onResume
 * loads it again when it comes back to the front.
 */
package app.ui.callbacks;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

public final class FragmentResultCallback implements ActivityResultCallback<ActivityResult> {
    public final int kind;

    public FragmentResultCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        switch (this.kind) {
            default:
                // Kind 4, the upcoming classes list: the reload happens in onResume.
                return;
        }
    }
}
