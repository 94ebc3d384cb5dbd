/*
 * Forwards each text change to the owner's presenter as a query update; before and after callbacks
 * do nothing.
 */
package ui.listener;

import android.text.Editable;
import android.text.TextWatcher;

public final class QueryTextWatcher implements TextWatcher {
    public final PresenterHolder owner;

    public QueryTextWatcher(PresenterHolder owner) {
        this.owner = owner;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence sequence, int start, int before, int count) {
        // Passes the entire current text each time, so the presenter gets the full query, not the
        // edited span.
        this.owner.presenter.onQueryChanged(String.valueOf(sequence));
    }
}
