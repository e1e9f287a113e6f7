/*
 * Stand-in of the meeting SDK's base activity, for building and running without the SDK. An
 * AppCompatActivity that is also the UI element deferred EventActions run on: its event task
 * manager runs pushed actions on the UI thread while the activity is resumed and keeps them, in
 * order, until the next resume otherwise.
 */
package us.zoom.uicommon.activity;

import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import us.zoom.core.event.EventAction;
import us.zoom.core.event.IUIElement;

public class ZMActivity extends AppCompatActivity implements IUIElement {

    private final EventTaskManager mEventTaskManager = new EventTaskManager(this);

    public EventTaskManager getNonNullEventTaskManagerOrThrowException() {
        return mEventTaskManager;
    }

    @Override
    protected void onResume() {
        super.onResume();
        mEventTaskManager.setActive(true);
    }

    @Override
    protected void onPause() {
        mEventTaskManager.setActive(false);
        super.onPause();
    }

    /** Runs named actions on its activity; actions pushed while paused wait for the next resume. */
    public static class EventTaskManager {

        private final IUIElement mTarget;
        private final Handler mHandler = new Handler(Looper.getMainLooper());
        private final List<EventAction> mPending = new ArrayList<>();
        private boolean mActive;

        public EventTaskManager(IUIElement target) {
            mTarget = target;
        }

        public void setActive(boolean active) {
            mActive = active;
            if (active && !mPending.isEmpty()) {
                List<EventAction> actions = new ArrayList<>(mPending);
                mPending.clear();
                for (EventAction action : actions) {
                    action.run(mTarget);
                }
            }
        }

        public void push(String name, final EventAction action) {
            if (action == null) {
                return;
            }
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (mActive) {
                        action.run(mTarget);
                    } else {
                        mPending.add(action);
                    }
                }
            });
        }
    }
}
