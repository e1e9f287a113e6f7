/*
 * Holds direct references to the notes sheet (bottom_sheet_notes): the add and save buttons, the
 * list of notes, the editor row with its EditText and characters-left text, the empty-state
 * layout, the divider, the swipe-refresh layout and the current-time label. NotesBottomSheet looks
 * the views up and hands them in once, and getRoot returns the ConstraintLayout root.
 */
package app.layout.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.alrevia.kipslms.common.widget.MySwipeRefreshLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.binding.LayoutBinding;

public final class BottomSheetNotesBinding implements LayoutBinding {
    public final ConstraintLayout root;
    public final FloatingActionButton addNotesButton;
    public final FloatingActionButton addNotesDoneButton;
    public final RecyclerView addedNotesRv;
    public final LinearLayout addingNotesLayout;
    public final LinearLayoutCompat emptyNotesLayout;
    public final View divider;
    public final EditText notesEditText;
    public final MySwipeRefreshLayout swipe;
    public final TextView charactersCountView;
    public final TextView currentDurationView;

    public BottomSheetNotesBinding(
        final ConstraintLayout root,
        final FloatingActionButton addNotesButton,
        final FloatingActionButton addNotesDoneButton,
        final RecyclerView addedNotesRv,
        final LinearLayout addingNotesLayout,
        final LinearLayoutCompat emptyNotesLayout,
        final View divider,
        final EditText notesEditText,
        final MySwipeRefreshLayout swipe,
        final TextView charactersCountView,
        final TextView currentDurationView
    ) {
        this.root = root;
        this.addNotesButton = addNotesButton;
        this.addNotesDoneButton = addNotesDoneButton;
        this.addedNotesRv = addedNotesRv;
        this.addingNotesLayout = addingNotesLayout;
        this.emptyNotesLayout = emptyNotesLayout;
        this.divider = divider;
        this.notesEditText = notesEditText;
        this.swipe = swipe;
        this.charactersCountView = charactersCountView;
        this.currentDurationView = currentDurationView;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
