/*
 * State of a single-choice dialog built on SelectableListAdapter: the options shown, which one is
 * chosen and its text, and the text input that the last option reveals.
 */
package app.dialogs;

import com.google.android.material.textfield.TextInputLayout;

import java.util.List;

public final class DialogState {
    public final List options;
    public final TextInputLayout inputLayout;
    /**
     * -1 until the user taps an option.
     */
    public int selectedIndex = -1;
    public String selectedText;

    public DialogState(List options, TextInputLayout inputLayout) {
        this.options = options;
        this.inputLayout = inputLayout;
    }
}
