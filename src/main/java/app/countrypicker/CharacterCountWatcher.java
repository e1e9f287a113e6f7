/*
 * One TextWatcher shared by several screens: kind decides how target is cast and what each
 * callback does. On each text change, kind 0 redraws the country picker's list. Kinds 2
 * and 3 show a countdown from 500 characters in a note sheet, and kinds 4 and 5 show a countdown
 * from 250 in a rating dialog or report sheet. Kind 4 also disables its button at the limit.
 * afterTextChanged acts only for kinds outside 0 to 5, where it clears a TextInputLayout error.
 */
package app.countrypicker;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.bottomsheet.EditNoteSheet;
import app.bottomsheet.NotesBottomSheet;
import app.bottomsheet.RatingDialogFragment;
import app.bottomsheet.ReportBottomSheet;
import app.layout.binding.BottomSheetNotesBinding;
import app.layout.binding.BottomSheetRatingbarBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;

import kotlin.jvm.internal.Intrinsics;

public final class CharacterCountWatcher implements TextWatcher {

    // selects which screen and target object this watcher serves
    public final int kind;
    /**
     * Its runtime type must match kind: 0 the picker's list adapter, 1 CountryCodePicker, 2 EditNoteSheet, 3
     * NotesBottomSheet, 4 RatingDialogFragment, 5 ReportBottomSheet, and any other kind a
     * TextInputLayout. A mismatch fails with a ClassCastException at the first callback that casts
     * it.
     */
    public final Object target;

    public CharacterCountWatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // None of the kinds 0 to 5 react before a change. Other kinds only null-check the
        // argument.
        switch (kind) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                break;
            default:
                Intrinsics.checkNotNullParameter(charSequence, "charSequence");

        }
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

        Object target = this.target;
        switch (this.kind) {
            case 0: {
                // target is the picker's country list adapter (com.hbb20.CountryCodeAdapter). Its
                // query filtering, no-result text and clear button are package-private to ccp,
                // which runs that filtering from its own watcher on its search field; from here
                // only the public adapter call is left: the list is redrawn.
                RecyclerView.Adapter lambda = (RecyclerView.Adapter) target;
                lambda.notifyDataSetChanged();
                break;
            }
            case 1:
                break;

            case 2: {
                Integer num2 = null;
                num2 = charSequence != null ? charSequence.length() : null;
                Intrinsics.checkNotNull(num2);
                // remaining = 500 minus the length. The plural text is used unless remaining is
                // exactly 1 or 0; those two values fall through to the singular text below. E.g.
                // 480 typed gives "20 characters left", 499 gives "1 character left". Beyond 500
                // the count goes negative: 503 gives "-3 characters left".
                if (500 - num2.intValue() != 1) {
                    num2 = charSequence != null ? charSequence.length() : null;
                    Intrinsics.checkNotNull(num2);
                    if ((500 - num2.intValue()) != 0) {
                        androidx.fragment.app.g_2 editNoteSheetBinding = ((EditNoteSheet) this.target).binding;
                        if (editNoteSheetBinding == null) {
                            // An unset binding is reported through throwUninitializedProperty with
                            // the property name. The throw null that follows ensures the method
                            // cannot go on with a null binding.
                            Intrinsics.throwUninitializedProperty("bottomEditNoteSheetBinding");
                            throw null;
                        }
                        TextView textView = (TextView) (editNoteSheetBinding).v;
                        StringBuilder sb = new StringBuilder();
                            num2 = charSequence != null ? charSequence.length() : null;
                        Intrinsics.checkNotNull(num2);
                        sb.append(500-num2);
                        sb.append(" characters left");
                        textView.setText(sb.toString());
                        break;
                    }
                }
                // Reached only when remaining is 1 or 0, e.g. 500 typed shows "0 character left".
                androidx.fragment.app.g_2 editNoteSheetBinding = ((EditNoteSheet) this.target).binding;
                if (editNoteSheetBinding == null) {
                    Intrinsics.throwUninitializedProperty("bottomEditNoteSheetBinding");
                    throw null;
                }
                TextView textView = (TextView) (editNoteSheetBinding).v;
                StringBuilder sb = new StringBuilder();
                    num2 = charSequence != null ? charSequence.length() : null;
                Intrinsics.checkNotNull(num2);
                sb.append(500-num2);
                sb.append(" character left");
                textView.setText(sb.toString());
                break;
            }
            // Same 500-character countdown as kind 2, written to charactersCountView of the
            // NotesBottomSheet binding.
            case 3: {
                Integer num3 = null;
                num3 = charSequence != null ? charSequence.length() : null;
                Intrinsics.checkNotNull(num3);
                if (500 - num3.intValue() != 1) {
                    num3 = charSequence != null ? charSequence.length() : null;
                    Intrinsics.checkNotNull(num3);
                    if ((500 - num3.intValue()) != 0) {
                        BottomSheetNotesBinding bottomsheetBinding11 = ((NotesBottomSheet) this.target).binding;
                        if (bottomsheetBinding11 == null) {
                            Intrinsics.throwUninitializedProperty("bottomSheetNotesBinding");
                            throw null;
                        }
                        TextView textView = bottomsheetBinding11.charactersCountView;
                        StringBuilder sb = new StringBuilder();
                        num3 = charSequence != null ? charSequence.length() : null;
                        Intrinsics.checkNotNull(num3);
                        sb.append(500-num3);
                        sb.append(" characters left");
                        textView.setText(sb.toString());
                        break;
                    }
                }
                BottomSheetNotesBinding bottomsheetBinding12 = ((NotesBottomSheet) this.target).binding;
                if (bottomsheetBinding12 == null) {
                    Intrinsics.throwUninitializedProperty("bottomSheetNotesBinding");
                    throw null;
                }
                TextView textView = bottomsheetBinding12.charactersCountView;
                StringBuilder sb = new StringBuilder();
                num3 = charSequence != null ? charSequence.length() : null;
                Intrinsics.checkNotNull(num3);
                sb.append(500-num3);
                sb.append(" character left");
                textView.setText(sb.toString());
                break;
            }
            case 4: {
                Integer num = null;
                num = charSequence != null ? charSequence.length() : null;
                Intrinsics.checkNotNull(num);
                // Same countdown rule with a limit of 250 and both tests in one condition, e.g.
                // 240 characters gives "10 characters left" and 249 gives "1 character left".
                if (250 - num.intValue() != 1 && (250 - charSequence.length()) != 0) {
                    BottomSheetRatingbarBinding ratingDialogBinding = ((RatingDialogFragment) this.target).binding;
                    if (ratingDialogBinding == null) {
                        Intrinsics.throwUninitializedProperty("binding");
                        throw null;
                    }
                    TextView textView = ratingDialogBinding.charactersCountText;
                    StringBuilder sb = new StringBuilder();
                    Integer num0 = charSequence.length();
                    Intrinsics.checkNotNull(num0);
                    sb.append(250-num0);
                    sb.append(" characters left");
                    textView.setText(sb.toString());
                } else {
                    BottomSheetRatingbarBinding ratingDialogBinding2 = ((RatingDialogFragment) this.target).binding;
                    if (ratingDialogBinding2 == null) {
                        Intrinsics.throwUninitializedProperty("binding");
                        throw null;
                    }
                    TextView textView2 = ratingDialogBinding2.charactersCountText;
                    StringBuilder sb2 = new StringBuilder();
                    num = charSequence != null ? charSequence.length() : null;
                    Intrinsics.checkNotNull(num);
                    sb2.append(250-num);
                    sb2.append(" character left");
                    textView2.setText(sb2.toString());
                }
                BottomSheetRatingbarBinding ratingDialogBinding3 = ((RatingDialogFragment) this.target).binding;
                if (ratingDialogBinding3 == null) {
                    Intrinsics.throwUninitializedProperty("binding");
                    throw null;
                }
                ratingDialogBinding3.updateButton.setEnabled(charSequence.length() >= 250 ? false : true);
                break;
            }
            case 5: {
                Integer num4 = null;
                num4 = charSequence != null ? charSequence.length() : null;
                Intrinsics.checkNotNull(num4);
                // Kind 5 repeats kind 4's 250-character countdown into the t view of the report
                // sheet's binding, without the button toggle.
                if (250 - num4.intValue() != 1) {
                    num4 = charSequence != null ? charSequence.length() : null;
                    Intrinsics.checkNotNull(num4);
                    if ((250 - num4.intValue()) != 0) {
                        androidx.appcompat.widget.s4_2 reportBottomSheetBinding = ((ReportBottomSheet) this.target).binding;
                        if (reportBottomSheetBinding == null) {
                            Intrinsics.throwUninitializedProperty("binding");
                            throw null;
                        }
                        TextView textView = (TextView) (reportBottomSheetBinding).t;
                        StringBuilder sb = new StringBuilder();
                        num4 = charSequence != null ? charSequence.length() : null;
                        Intrinsics.checkNotNull(num4);
                        sb.append(250-num4);
                        sb.append(" characters left");
                        textView.setText(sb.toString());
                        break;
                    }
                }
                androidx.appcompat.widget.s4_2 reportBottomSheetBinding = ((ReportBottomSheet) this.target).binding;
                if (reportBottomSheetBinding == null) {
                    Intrinsics.throwUninitializedProperty("binding");
                    throw null;
                }
                TextView textView = (TextView) (reportBottomSheetBinding).t;
                StringBuilder sb = new StringBuilder();
                num4 = charSequence != null ? charSequence.length() : null;
                Intrinsics.checkNotNull(num4);
                sb.append(250-num4);
                sb.append(" character left");
                textView.setText(sb.toString());

                break;
            }
            default:
                // Kinds outside 0 to 5 only null-check the text on change; their work happens in
                // afterTextChanged.
                Intrinsics.checkNotNullParameter(charSequence, "charSequence");
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

        switch (this.kind) {
            case 0:
                break;
            case 1:
                CountryCodePicker lambda1 = (CountryCodePicker) this.target;

                lambda1.getClass();
                break;
            case 2:
                break;
            case 3:
                break;
            case 4:
                break;
            case 5:
                break;
            default:
                Intrinsics.checkNotNullParameter(editable, "editable");
                TextInputLayout textInputLayout = (TextInputLayout) this.target;
                // Once the user edits the field after an error was shown, the error display is
                // switched off. It is changed only when it is currently enabled.
                if (textInputLayout.isErrorEnabled()) {

                    textInputLayout.setErrorEnabled(false);
                }
        }
    }
}
