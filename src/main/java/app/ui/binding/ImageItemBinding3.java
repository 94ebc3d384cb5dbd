/*
 * Binds a ThreeStringState model to a single image. The model's value is loaded as the image URL,
 * its key sets the view's dimension ratio, and a click dispatches the model's events. Bit 1 marks
 * a new model and bit 2 a full rebind; setVariable sets bit 1, and executeBindings consumes the
 * bits under the lock.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.binding6.ImageViewBindings;
import app.binding6.ViewBindingAdapter;
import app.lifecycle3.ActionDispatcher;
import app.listeners.ClickAdapter;
import app.model4.ThreeStringState;

import co.dalleno.common.ui.widget.GlideImageView;

public final class ImageItemBinding3 extends BaseImageBinding implements ClickAdapter.Callback {
    public long mDirtyFlags = -1L;
    public final ClickAdapter clickListener;

    public ImageItemBinding3(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps two slots with no included layouts and no id table; slot 1 is the image handed to
        // the base class.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    // Views are mapped once so the image view can be handed to the base binding.
    private ImageItemBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] objArrE0) {
        super(bindingComponent, root, (GlideImageView) objArrE0[1]);
        this.image.setTag(null);
        ((ConstraintLayout) objArrE0[0]).setTag(null);
        setRootTag(root);
        this.clickListener = new ClickAdapter(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Full rebind, which is also the only case that reattaches the click listener.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void executeBindings() {
        String strN;
        String key;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ThreeStringState threeStringState = this.model;
        // Mask 3 covers both a new model and a full rebind. With a null model both strings stay
        // null and are still handed to the two adapters.
        if ((3 & dirtyFlags) != 0) {
            if (threeStringState != null) {
                strN = threeStringState.getValue();
                key = threeStringState.getKey();
            } else {
                strN = null;
                key = null;
            }
        } else {
            strN = null;
            key = null;
        }
        if ((3 & dirtyFlags) != 0) {
            ImageViewBindings.setImageUrl(this.image, strN);
            ViewBindingAdapter.setDimensionRatio(this.image, key);
        }
        // After setVariable alone the flags are 1, so this block is skipped and the listener set
        // earlier stays.
        if ((2 & dirtyFlags) != 0) {
            this.image.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // The id is not checked: whatever variable arrives is cast to ThreeStringState, stored as
        // the model and reported as handled.
        this.model = (ThreeStringState) variable;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(7);
        requestRebind();
        return true;
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        // sourceId is not checked because the one ClickAdapter, id 1, is the only source; nothing
        // is dispatched when no model is bound.
        ThreeStringState threeStringState = this.model;
        if (threeStringState != null) {
            ActionDispatcher.dispatch(threeStringState.getEvents());
        }
    }
}
