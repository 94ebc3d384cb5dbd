/*
 * Runnable that moves an EditText cursor to a stored position, clamped to the current text length.
 */
package app.binding6;

import android.widget.EditText;

public final class SetSelectionRunnable implements Runnable {
    public final EditText editText;
    public final int selection;

    public SetSelectionRunnable(EditText editText, int selection) {
        this.editText = editText;
        this.selection = selection;
    }

    @Override
    public final void run() {
        EditText editText = this.editText;
        int length = editText.getText().length();
        int selection = this.selection;
        // Clamping keeps setSelection in range. With text of length 3 and a stored selection of
        // 10, the cursor goes to 3.
        if (length <= selection) {
            selection = length;
        }

        editText.setSelection(selection);
    }

}
