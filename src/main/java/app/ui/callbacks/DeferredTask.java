/*
 * Holds a deferred action that runs when onConfirm() is called as a dialog callback, with kind
 * choosing the action and data and index naming its target. Kind 0 sends a live-class subscription
 * whose answer reaches UpcomingClassesCallback in its subscription mode. Kind 1 shows a progress
 * dialog and sends a bookmark removal that ClassCallback mode 2 answers. Other kinds ask a
 * NotesListAdapter to fetch the note at index, and cancelling runs nothing.
 */
package app.ui.callbacks;

import android.widget.EditText;

import com.google.gson.JsonObject;
import com.alrevia.kipslms.activities.UpcomingClassesScheduleActivity;
import com.alrevia.kipslms.models.responses.bookmark.BookMarkResponse;
import com.alrevia.kipslms.models.responses.liveLecture.UpcomingClassSchedule;

import app.api.ApiCall;
import app.dialogs.ProgressHelper;
import androidx.emoji2.viewsintegration.EmojiEditTextHelper;
import app.network.RequestExecutor;
import holders.DialogHolder;
import app.lms.adapters.MultiTypeContentAdapter;
import app.lms.adapters.NotesListAdapter;
import app.callbacks.DialogCallback;
import app.network.CandidateApi;

import java.util.ArrayList;

public final class DeferredTask implements DialogCallback {

    // `kind` selects the action run by onConfirm(): 0 subscribes to a class,
    //   1 removes a bookmark, any other value fetches a note. `data` is the
    //   activity or adapter it acts on and `index` the item position.
    public int kind;
    public Object data;
    public int index;

    public DeferredTask() {
        // The no-argument form leaves kind and index at 0 and data as a 16-slot array.
        this.data = new Object[16];
    }

    public DeferredTask(byte[] bytes, int offset, int length) {
        this.data = bytes;
        this.kind = offset;
        this.index = length;
    }

    public DeferredTask(EditText editText) {
        // The kind is set to the largest int, which no case matches, and the null check runs
        // before the helper is built.
        this.kind = Integer.MAX_VALUE;
        this.index = 0;
        if (editText == null) {
            throw new NullPointerException("editText cannot be null");
        }
        this.data = new EmojiEditTextHelper(editText);
    }

    public DeferredTask(int position, int size, Object host) {
        // The parameter named size becomes kind, so it is the action selector, while position
        // becomes index.
        this.kind = size;
        this.data = host;
        this.index = position;
    }

    @Override
    public final void onCancel() {
    }

    @Override
    public final void onConfirm() {
        switch (kind) {
            case 0: {
                UpcomingClassesScheduleActivity activity = (UpcomingClassesScheduleActivity) data;
                // Topic and class ids come from the scheduled class at index in the activity's
                // list and are sent as strings alongside the activity's candidateSosId.
                String topicId = String.valueOf((activity.scheduleList.get(index)).getMeetingTopicId());
                String classId = String.valueOf((activity.scheduleList.get(index)).getMeetingTopicClassId());
                ApiCall call = new ApiCall(new UpcomingClassesCallback(activity, 1));
                String candidateSosId = activity.candidateSosId;
                JsonObject payload = new JsonObject();
                payload.addProperty("CandidateSOSId", candidateSosId);
                payload.addProperty("MeetingTopicId", topicId);
                payload.addProperty("MeetingTopicClassId", classId);
                RequestExecutor.enqueue(call, call.api.subscribeLiveClass(payload));
                break;
            }
            case 1: {
                MultiTypeContentAdapter adapter = (MultiTypeContentAdapter) data;
                // The holder lets ClassCallback reach this progress dialog later and close it on
                // either outcome.
                DialogHolder container = new DialogHolder();
                ProgressHelper progress = new ProgressHelper(adapter.context);
                container.value = progress;
                progress.show();
                ApiCall call = new ApiCall(new ClassCallback(adapter, index, container, 2));
                ArrayList items = (ArrayList) adapter.mValues;
                Integer candidateSosId = ((BookMarkResponse) items.get(index)).getCandidateSosId();
                // Each Integer getter must return a value, since unboxing a null throws
                // NullPointerException.
                int candidateSosIdInt = candidateSosId;
                Integer sosDetailContentId = ((BookMarkResponse) items.get(index)).getSosDetailContentId();
                int sosDetailContentIdInt = sosDetailContentId;
                Integer activityType = ((BookMarkResponse) items.get(index)).getActivityType();
                int activityTypeInt = activityType;
                RequestExecutor.enqueue(call, call.api.removeBookMark(candidateSosIdInt, sosDetailContentIdInt, activityTypeInt));
                break;
            }
            default:
                ((NotesListAdapter) data).fetchNoteAt(index);
                break;
        }
    }
}
