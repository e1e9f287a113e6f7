/*
 * Dialog callback for one note row. On confirm, kind 0 notifies the adapter that the row at
 * position was removed, and any other kind calls fetchNoteAt(position); cancel does nothing.
 * NoteActionListener builds it with kind 1.
 */
package app.lms.adapters;

import app.callbacks.DialogCallback;

public final class ActionCallback implements DialogCallback {
    public final int kind;
    public final NotesListAdapter adapter;
    public final int position;

    public ActionCallback(NotesListAdapter adapter, int position, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onCancel() {
    }

    @Override
    public final void onConfirm() {
        int kind = this.kind;
        int position = this.position;
        NotesListAdapter adapter = this.adapter;
        switch (kind) {
            case 0:
                // This only notifies the RecyclerView; the adapter's data is not changed here.
                adapter.notifyItemRemoved(position);
                break;
            default:
                adapter.fetchNoteAt(position);
        }

    }
}
