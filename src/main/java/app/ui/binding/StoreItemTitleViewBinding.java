/*
 * Concrete data binding for a title row: it maps the root ConstraintLayout and one TextView, and
 * shows a TitleHolder's title in that text. setVariable stores the holder and sets bit 0x1,
 * invalidateAll sets 0x2, and executeBindings consumes both bits to push the title into the view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.model4.TitleHolder;

public final class StoreItemTitleViewBinding extends DataBaseBinding {

    public StoreItemTitleViewBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Two view slots are mapped, index 0 for the root and index 1 for the title text; their
        // tags are cleared once mapped.
        Object[] views = ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null);
        ((ConstraintLayout) views[0]).setTag(null);
        this.titleText = (TextView) views[1];
        this.titleText.setTag(null);
        setRootTag(root);
        // Replaces the field's initial -1 with 0x2 and schedules the first bind, so the text is
        // set even before any holder is supplied.
        invalidateAll();
    }

    @NonNull
    public final TextView titleText;
    public long dirtyFlags = -1;

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are read and cleared under the lock, so a setVariable that runs during this
            // pass marks a fresh pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        TitleHolder titleHolder = this.viewModel ;
        CharSequence title = null;

        // Mask 3 covers both bits: a new holder (flags 1) or a full invalidate (flags 2) each give
        // a non-zero result and update the text.
        long dirtyFlags_0 = dirtyFlags & 3;
        if (dirtyFlags_0 != 0) {
            if (titleHolder != null) {
                // With no holder, title stays null and the text view is given null.
                title = titleHolder.getTitle();
            }
        }

        if ((dirtyFlags & 3) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(titleText, title);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int flag) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // The variable id is not checked, so any id is treated as the title holder; the value must
        // be a TitleHolder or null, or the cast throws.
        this.viewModel = (TitleHolder) variable;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        requestRebind();
        return true;
    }
    
}
