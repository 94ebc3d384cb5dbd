/*
 * Focus listener that, the first time an EditText gains focus, moves the cursor to the end of its
 * text and then detaches itself.
 */
package app.dispatch3;

import android.view.View;
import android.widget.EditText;

public final class FocusSelectAllListener implements View.OnFocusChangeListener {


    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus) return;
        final EditText editText = (v instanceof EditText) ? (EditText) v : null;
        if (editText == null) return;


        // Detaching before moving the cursor means later focus gains leave the cursor where the
        // user put it.
        editText.setOnFocusChangeListener(null);
        editText.setSelection(editText.getText().length());
    }
}
