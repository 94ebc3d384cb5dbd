/*
 * Relays data binding text change events to a TextChangeCallback, tagging each with the id given
 * at construction.
 */
package app.listeners;

import androidx.databinding.adapters.TextViewBindingAdapter;

public final class TextChangeForwarder implements TextViewBindingAdapter.OnTextChanged {
    public final TextChangeCallback callback;
    public final int id;

    public interface TextChangeCallback {
        void onIndexedTextChanged(int id, CharSequence text);
    }

    public TextChangeForwarder(TextChangeCallback textChangeCallback, int id) {
        this.callback = textChangeCallback;
        this.id = id;
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Only the id and the new text are passed on; start, before and count are dropped. For
        // example, typing into field 3 arrives as onIndexedTextChanged(3, text).
        this.callback.onIndexedTextChanged(this.id, charSequence);
    }
}
