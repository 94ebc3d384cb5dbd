/*
 * Reports each text change to the owner's receiver through onTagSelected, passing the whole
 * current text; the before and after callbacks are empty.
 */
package app.ui.click;

import android.text.Editable;
import android.text.TextWatcher;

public final class TextChangeWatcher implements TextWatcher {
    public final LiveUpdateStreamingDeps owner;

    public TextChangeWatcher(LiveUpdateStreamingDeps owner) {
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
        String str;
        if (chars != null) {
            str = chars.toString();
        } else {
            str = null;
        }
        // Turns a null CharSequence into the empty string, so onTagSelected always gets a non-null
        // String.
        if (str == null) {
            str = "";
        }
        owner.viewEventReceiver.onTagSelected(str);
    }
}
