/*
 * Loads the string held in the inherited text field as an image into a view inside a constraint
 * layout. setText marks bit 1 of dirtyFlags and invalidateAll sets bit 2. executeBindings then
 * clears the flags and reloads the image when either bit is set.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.dalleno.common.ui.model.ImageType;
import app.binding6.ImageViewBindings;

public final class AvatarImageBinding extends TextBinding3  {

    /**
     * Starts at -1 so every bit reads as dirty until the constructor's invalidateAll replaces it
     * with 2.
     */
    public long dirtyFlags = -1;
    @NonNull
    public final ImageView image;

    public AvatarImageBinding(DataBindingComponent bindingComponent, @NonNull View root ) {
        super(bindingComponent, root, 0);
        // Maps two slots from the root: slot 0 is the layout box and slot 1 the image.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null);
        this.image = (ImageView) bindings[1];
        this.image.setTag(null);
        final ConstraintLayout box0 = (ConstraintLayout) bindings[0];
        box0.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, which drops earlier bits; bit 2 alone is enough to pass
            // mask 3 in executeBindings.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localField, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object object) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long flags = 0L;
        // Copying and zeroing under the lock means a setText that arrives while binding runs sets
        // a fresh bit and schedules another pass, so it is not lost.
        synchronized(this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final String text = this.text;
        // Mask 3 covers bit 1 from setText and bit 2 from invalidateAll; after only a setText,
        // flags is 1, and 1 & 3 is nonzero.
        if ((flags & 3L) != 0L) {
            ImageViewBindings.loadImage(image, text, ImageType.F_W130_H130, true, false);
        }
    }

    @Override
    public final void setText(String text) {
        this.text = text;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(26);
        requestRebind();
    }

}
