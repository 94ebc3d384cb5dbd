/*
 * Fills an avatar row from an ItemState: a name line, a subtitle whose activated state follows
 * isEnabled, and a 50 by 50 image. setVariable and invalidateAll only set bits and ask for a
 * rebind; executeBindings later takes and clears those bits under the lock and pushes the values
 * to the views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import co.dalleno.common.ui.model.ImageType;

import app.binding6.ImageViewBindings;
import app.binding6.ViewBindingAdapter;
import app.model4.ItemState;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class AvatarItemBinding extends AvatarTextBinding {

    /**
     * Bit 0 (1) means a new view model was set, bit 1 (2) means everything must be rebound.
     */
    public long dirtyFlags;

    public AvatarItemBinding(View view, ImageView avatarImage, TextView nameText, TextView subtitleText, Object component) {
        super(view, avatarImage, nameText, subtitleText, component);
    }

    @Override
    public final void executeBindings() {
        String iconName;
        boolean enabled;
        String label;
        CharSequence subtitle;
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ItemState itemState = this.viewModel;
        // Mask 3 covers both bits. With no item, the views are still written with null and false,
        // so setting a null view model blanks the row instead of leaving the old text.
        if ((flags & 3) == 0 || itemState == null) {
            subtitle = null;
            enabled = false;
            iconName = null;
            label = null;
        } else {
            enabled = itemState.isEnabled();
            subtitle = itemState.getSubtitle();
            label = itemState.getLabel().toString();
            iconName = itemState.getIconName();
        }
        if ((flags & 3) != 0) {
            // The name line shows getIconName(), while getLabel() is what is handed to the image
            // loader below.
            TextViewBindingAdapter.setText(this.nameText, iconName);
            TextViewBindingAdapter.setText(this.subtitleText, subtitle);
            ViewBindingAdapter.setActivated(this.subtitleText, enabled);
            ImageViewBindings.loadImage(this.avatarImage, label, ImageType.F_W50_H50, false, true);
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
        // The variable id is not checked; a non-null object that isn't an ItemState throws
        // ClassCastException, and null blanks the row on the next rebind.
        this.viewModel = (ItemState) object;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(7);
        requestRebind();
        return true;
    }
}
