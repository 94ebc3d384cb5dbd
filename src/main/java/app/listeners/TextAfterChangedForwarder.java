/*
 * Relays data binding after-text-changed events to a TextAfterChangedCallback.
 */
package app.listeners;

import android.text.Editable;

import androidx.databinding.adapters.TextViewBindingAdapter;

public final class TextAfterChangedForwarder implements TextViewBindingAdapter.AfterTextChanged {
    public final TextAfterChangedCallback callback;

    public interface TextAfterChangedCallback {
        void onTextAfterChanged(Editable editable);
    }

    public TextAfterChangedForwarder(TextAfterChangedCallback textAfterChangedCallback, int id) {
        this.callback = textAfterChangedCallback;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // Hands over the text view's live Editable itself, so any edit the callback makes to it
        // changes the field's content and fires text watchers again.
        this.callback.onTextAfterChanged(editable);
    }
}
