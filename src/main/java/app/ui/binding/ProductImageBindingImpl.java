/*
 * Shows a ContentSourceInfoModel's image in a single ImageView and dispatches the model's action
 * when the image is tapped. setVariable stores the model and marks bit 0x1. executeBindings then
 * reloads the image at the fixed 250 by 250 image type. The click listener is attached only on a
 * full rebind and reads the model at tap time.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.binding6.ImageViewBindings;
import app.lifecycle3.ActionDispatcher;
import app.listeners.ClickAdapter;
import app.model4.ContentSourceInfoModel;

import co.dalleno.common.ui.model.ImageType;

public final class ProductImageBindingImpl extends ImageOnlyBinding implements ClickAdapter.Callback {

    public final ClickAdapter clickListener1;
    /**
     * Bit 0x1 means the model changed and 0x2 a full rebind; the constructor's invalidateAll
     * replaces the initial -1 with 0x2.
     */
    public long dirtyFlags = -1;

    public ProductImageBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private ProductImageBindingImpl(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[1]);
        ConstraintLayout view0 = (ConstraintLayout) bindings[0];
        view0.setTag(null);
        this.imageView.setTag(null);
        setRootTag(root);
        clickListener1 = new ClickAdapter(this, 1);
        invalidateAll();
    }

    @Override
    public void onItemClick(int source, View view) {
        ContentSourceInfoModel viewModel = this.model;
        if (viewModel != null) {
            // The model is read at tap time, so a model swapped in after the listener was attached
            // still receives the tap.
            ActionDispatcher.dispatch(viewModel.getAction());
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String modelImageUrl = null;
        ContentSourceInfoModel model = this.model;
        int dataBindingFlag0 = (int) dirtyFlags;
        // Mask 0x3 covers both bits, so either a new model or a full rebind re-reads the URL; a
        // null model leaves the URL null.
        if (((dataBindingFlag0 & 0x3L) != 0)) {

            if (model != null) {
                modelImageUrl = model.getImageUrl();
            }
        }
        if (((dataBindingFlag0 & 0x2L) != 0)) {

            this.imageView.setOnClickListener(clickListener1);
        }
        if ((dataBindingFlag0 & 0x3L) != 0) {

            // Example: setVariable(7, m) leaves the flags at 0x1, so this call reloads m's URL
            // while the listener branch above is skipped.
            ImageViewBindings.loadImage(
                    this.imageView,
                    modelImageUrl,
                    ImageType.F_W250_H250,
                    false,
                    false
            );
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 7 is handled; any other id returns false without touching the model or
        // the flags.
        if (variableId != 7) {
            return false;
        }
        this.model = (ContentSourceInfoModel) variable;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        requestRebind();
        return true;
    }
}
