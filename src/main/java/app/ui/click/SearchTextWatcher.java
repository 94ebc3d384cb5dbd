/*
 * Sends the current text to the owner's receiver as onNameSubmitted on every change, not only when
 * editing ends, since afterTextChanged and beforeTextChanged are empty.
 */
package app.ui.click;

import android.text.Editable;
import android.text.TextWatcher;

import app.adapter2.TextInputCallbacks;

public final class SearchTextWatcher implements TextWatcher {
    public final LiveUpdateStreamingDeps owner;

    public SearchTextWatcher(LiveUpdateStreamingDeps owner) {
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
        // Null text is passed on as the empty string, so onNameSubmitted always gets a String.
        if (str == null) {
            str = "";
        }
        callbacks.onNameSubmitted(str);
    }
}
