/*
 * Passes each text change to the cover-image form's event receiver through copyText with the whole
 * current text, and ignores the before and after change hooks.
 */
package form.listeners;

import android.text.Editable;
import android.text.TextWatcher;

public final class QueryTextWatcher implements TextWatcher {
    public final CoverImageFormState presenter;

    public QueryTextWatcher(CoverImageFormState coverImageFormState) {
        this.presenter = coverImageFormState;
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // This fires on every edit, so the receiver gets each intermediate value and not only the
        // final text.
        this.presenter.getViewEventReceiver().copyText(String.valueOf(charSequence));
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
    }
}
