/*
 * Pairs observable editor text with callbacks that a text field's listeners forward: focus
 * changes, text changes, completion and IME actions.
 */
package app.ui.contract;

import android.widget.EditText;
import android.widget.TextView;
import androidx.lifecycle.LiveData;

public interface EditorCallbacks {
    LiveData getEditorText();

    void onEditorFocusChanged(EditText view, boolean hasFocus);

    void onEditorTextChanged(CharSequence text);

    void onEditorDone();

    boolean onEditorAction(TextView textView, int actionId);
}
