/*
 * Forwards every text change, as a String, to the owner's receiver through onTextChanged; the
 * before and after callbacks do nothing.
 */
package app.ui.click;

import android.text.Editable;
import android.text.TextWatcher;

import app.adapter2.TextInputCallbacks;

public final class InputTextWatcher implements TextWatcher {
    public final LiveUpdateStreamingDeps owner;

    public InputTextWatcher(LiveUpdateStreamingDeps owner) {
        this.owner = owner;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence chars, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence chars, int i, int i2, int i3) {
        TextInputCallbacks callbacks = owner.viewEventReceiver;
        String str = null;
        if (chars != null) {
            str = chars.toString();
        }
        // A null CharSequence becomes the empty string, so the callback never gets null.
        if (str == null) {
            str = "";
        }
        callbacks.onTextChanged(str);
    }
}
