/*
 * Shows the image of one BelteFenImage. setImage stores it and marks bit 0x1 dirty, and
 * invalidateAll marks 0x2. executeBindings runs after requestRebind, takes and clears the flags
 * under the lock, and passes the image's uri to ImageViewBindings.loadImageFromUri. The model can
 * be supplied only through setImage, because setVariable accepts nothing.
 */
package app.ui.binding;

import android.net.Uri;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding6.ImageViewBindings;
import show.grip.presentation.beltefen.model.BelteFenImage;

/**
 * Binds a single BelteFenImage by loading its uri into the image view. Nothing here is
 * LiveData, so onFieldChange always reports no change.
 */
public final class BelteFenImageBindingImpl extends BelteFenImageBinding {
    /**
     * Starting at -1 marks every bit dirty until the constructor's invalidateAll narrows it to
     * 0x2.
     */
    public long dirtyFlags = (-1L);
    @NonNull
    public final AppCompatImageView imageView;

    public BelteFenImageBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a one-slot array with no id map, and slot 0 becomes the image view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }

    private BelteFenImageBindingImpl(DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.imageView = (AppCompatImageView) bindings[0];
        // Clears the layout tag that mapBindings read to place this view in slot 0.
        this.imageView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        // This replaces the flags rather than ORing them, dropping any pending 0x1, because the
        // 0x3 masks in executeBindings treat 0x2 alone as a full rebind.
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returning false for every id means a model passed by variable id is ignored; callers
        // must use setImage.
        return false;
    }

    @Override
    public final void setImage(BelteFenImage image) {
        this.image = image;
        // The flag update is locked because executeBindings reads and clears dirtyFlags under the
        // same monitor.
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // Copying and then zeroing inside the lock means changes that arrive during this pass set
        // fresh flags and trigger another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        BelteFenImage image = this.image;
        Uri imageUri = null;
        if ((dirtyFlags & 0x3L) != 0) {

                // A null image leaves imageUri null, and the loader is still called with null, for
                // example after setImage(null).
                if (image != null) {
                    // read image.uri
                    imageUri = image.getUri();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
                ImageViewBindings.loadImageFromUri(this.imageView, imageUri);
        }
    }
}
