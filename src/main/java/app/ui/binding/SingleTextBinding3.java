/*
 * Shows the text of a TextHolder in one TextView. setVariable and invalidateAll set a dirty bit
 * and request a rebind; executeBindings then takes and clears the bits under the lock and writes
 * getText, or null when no holder is set, which clears the view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import app.model4.TextHolder;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class SingleTextBinding3 extends TitleTextBinding {

    /**
     * Bit 0 (1) is a new holder, bit 1 (2) a full rebind.
     */
    public long dirtyFlags;

    public SingleTextBinding3(Object component, View view, TextView textView) {
        super(component, view, textView);
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        TextHolder textHolder = this.viewModel;
        String text = null;
        // Mask 3 means either bit; the text stays null when the holder is null.
        if ((flags & 3) != 0 && textHolder != null) {
            text = textHolder.getText();
        }
        if ((flags & 3) != 0) {
            TextViewBindingAdapter.setText(this.textView, text);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        boolean pending;
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                pending = true;
            } else {
                pending = false;
            }
        }
        return pending;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object object) {
        // The variable id is not checked; a non-null object that isn't a TextHolder throws
        // ClassCastException.
        this.viewModel = (TextHolder) object;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(7);
        requestRebind();
        return true;
    }
}
