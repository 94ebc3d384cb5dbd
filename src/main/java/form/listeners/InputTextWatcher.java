/*
 * Forwards every text change to the cover-image form's event receiver as a showMessage call with
 * the full current text, and leaves the before and after hooks empty.
 */
package form.listeners;

import android.text.Editable;
import android.text.TextWatcher;

public final class InputTextWatcher implements TextWatcher {
    public final CoverImageFormState presenter;

    public InputTextWatcher(CoverImageFormState coverImageFormState) {
        this.presenter = coverImageFormState;
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // The whole text is sent on each change, not just the range given by start and count.
        this.presenter.getViewEventReceiver().showMessage(String.valueOf(charSequence));
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
    }
}
