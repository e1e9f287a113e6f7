/*
 * Bottom sheet for editing the text of an existing note, prefilled from the fragment arguments
 * note and noteId. onCreateView builds the binding, fills the editor and wires the close and
 * submit buttons to this class's onClick. It also shows the remaining-character count and attaches
 * a CharacterCountWatcher. Close schedules a DismissSheetTask that does not reload. Submit shows a
 * progress dialog and sends the note through ApiCall.updateNote, with a TaggedCallback that receives
 * the dialog holder. The opener must set dismissListener before the sheet is dismissed, because
 * DismissSheetTask reads it.
 */
package app.bottomsheet;

import android.os.Bundle;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.api.ApiCall;
import app.countrypicker.CharacterCountWatcher;
import app.course.ui.ItemHolder;
import app.dialogs.ProgressHelper;
import holders.DialogHolder;
import app.ui.callbacks.OneShotTimer;
import app.ui.callbacks.TaggedCallback;
import kotlin.jvm.internal.Intrinsics;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.button.MaterialButton;
import com.alrevia.kipslms.R;

import androidx.viewbinding.ViewBindings;

public final class EditNoteSheet extends BottomSheetDialogFragment implements View.OnClickListener {
    public static final int DEFAULT_STATE = 0;
    /**
     * As the casts below show, field s is the submit button, t the note editor, u the close icon
     * and v the character counter.
     */
    public androidx.fragment.app.g_2 binding;

    public String noteText;
    /**
     * Kept as a string and parsed to an int only on submit.
     */
    public String noteId;
    /**
     * Assigned by the opener; DismissSheetTask uses its source NotesFragment to reload the notes
     * list when the sheet is dismissed with flag true.
     */
    public ItemHolder dismissListener;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = this.getLayoutInflater().inflate(R.layout.bottom_edit_note_sheet, null, false);
        int missingId = R.id.btn_submit;
        // missingId tracks the view being looked up, so the exception at the end names the first
        // of the four that is missing.
        MaterialButton btnSubmit = (MaterialButton) ViewBindings.findChildViewById(view, R.id.btn_submit);
        if (btnSubmit != null) {
            missingId = R.id.et_edit_note;
            EditText etEditNote = (EditText) ViewBindings.findChildViewById(view, R.id.et_edit_note);
            if (etEditNote != null) {
                missingId = R.id.iv_close;
                ImageView ivClose = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_close);
                if (ivClose != null) {
                    missingId = R.id.tv_characters_count;
                    TextView tvCharactersCount = (TextView) ViewBindings.findChildViewById(view, R.id.tv_characters_count);
                    if (tvCharactersCount != null) {
                        this.binding = new androidx.fragment.app.g_2((ConstraintLayout) view, btnSubmit, etEditNote, ivClose, tvCharactersCount, 3);

                        Bundle arguments;
                        String argument;

                        arguments = this.getArguments();
                        if(arguments != null) {
                            argument = arguments.getString("note");
                        }else{
                            argument = null;
                        }

                        // noteText and noteId are taken only when a note argument exists. Without
                        // it both stay null, the editor starts empty, and submit later fails the
                        // checkNotNull on noteId.
                        if (argument != null) {

                            arguments = this.getArguments();
                            if(arguments != null) {
                                argument = arguments.getString("note");
                            }else{
                                argument = null;
                            }

                            this.noteText = argument;

                            arguments = this.getArguments();
                            if(arguments != null) {
                                argument = arguments.getString("noteId");
                            }else{
                                argument = null;
                            }

                            this.noteId = argument;
                        }

                        androidx.fragment.app.g_2 sheetBinding = this.binding;
                        if (sheetBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("bottomEditNoteSheetBinding");
                            throw null;
                        } else {
                            ((EditText) sheetBinding.t).setText(this.noteText);

                            sheetBinding = this.binding;
                            if(sheetBinding != null) {
                                ((MaterialButton) sheetBinding.s).setOnClickListener(this);

                                sheetBinding = this.binding;
                                if(sheetBinding != null) {
                                    ((ImageView) sheetBinding.u).setOnClickListener(this);

                                    sheetBinding = this.binding;
                                    if(sheetBinding != null) {

                                        // The limit is 500 characters, counted from the prefilled
                                        // text. For example, a 480-character note gives 20, shown
                                        // as "20  characters left" with the suffix's two leading
                                        // spaces.
                                        int remChars = 500 - ((EditText) sheetBinding.t).getText().length();
                                        String sufix;
                                        // singular wording for one or no characters left
                                        if (remChars == 1 || remChars == 0) {
                                            sufix = "  character left";
                                        } else {
                                            sufix = "  characters left";
                                        }
                                        String toShow = remChars + sufix;

                                        ((TextView) sheetBinding.v).setText(toShow);


                                        sheetBinding = this.binding;
                                        if(sheetBinding == null){
                                            Intrinsics.throwUninitializedPropertyAccessException("bottomEditNoteSheetBinding");
                                            throw null;
                                        }else{
                                            // Added after setText, so the watcher does not see the
                                            // prefilled text; only edits from here on reach the
                                            // CharacterCountWatcher tagged 2.
                                            TextWatcher textWatcher = new CharacterCountWatcher(this, 2);
                                            ((EditText) sheetBinding.t).addTextChangedListener(textWatcher);

                                            sheetBinding = this.binding;
                                            if(sheetBinding == null){
                                                Intrinsics.throwUninitializedPropertyAccessException("bottomEditNoteSheetBinding");
                                                throw null;
                                            }else{
                                                ConstraintLayout root = sheetBinding.d();
                                                Intrinsics.checkNotNullExpressionValue(root,"bottomEditNoteSheetBinding.root");
                                                return root;
                                            }
                                        }
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("bottomEditNoteSheetBinding");
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("bottomEditNoteSheetBinding");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("bottomEditNoteSheetBinding");
                                throw null;
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onClick(View v) {

        // Clicks are told apart by view ID; a null view or any other ID does nothing.
        if(v != null) {
            Integer currentId = v.getId();
            // Close dismisses after 100 ms through DismissSheetTask kind 0 with flag false, so the
            // notes list is not reloaded.
            if(currentId != null && currentId.intValue() == R.id.iv_close){
                OneShotTimer.schedule(new DismissSheetTask(this, false, 0), 100L);
            }else if(currentId != null && currentId.intValue() == R.id.btn_submit){
                androidx.fragment.app.g_2 sheetBinding = this.binding;
                if(sheetBinding != null) {
                    // The current editor text replaces noteText, so noteText holds what was
                    // submitted.
                    String noteText = ((EditText) sheetBinding.t).getText().toString();
                    this.noteText = noteText;
                    Intrinsics.checkNotNull(noteText);
                    String noteId = this.noteId;
                    Intrinsics.checkNotNull(noteId);
                    // noteId must be a decimal integer string; for example "42" becomes 42, while
                    // anything non-numeric makes parseInt throw NumberFormatException.
                    int parsedNoteId = Integer.parseInt(noteId);

                    // The progress dialog goes into a DialogHolder, so the TaggedCallback tagged 5
                    // gets a reference to the same dialog.
                    DialogHolder dialogHolder = new DialogHolder();
                    ProgressHelper progressHelper = new ProgressHelper(getContext());
                    dialogHolder.value = progressHelper;

                    // An empty note sends no request and shows no progress dialog. Whitespace-only
                    // text is not empty, so it is still sent.
                    if (!Intrinsics.areEqual(noteText, "")) {
                        progressHelper.show();
                        ApiCall apiCall = new ApiCall(new TaggedCallback(this, dialogHolder, 5));
                        apiCall.updateNote(parsedNoteId, noteText);
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("bottomEditNoteSheetBinding");
                    throw null;
                }
            }
        }
    }
}
