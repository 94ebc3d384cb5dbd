/*
 * Binds a TextClickState to a banner item made of a container and an image view. The state's key
 * sets the image's dimension ratio, and its value is loaded into the image. A click on the
 * container calls onClick on the state. Bit 0x1 marks a new state and 0x2 a full rebind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding6.ImageViewBindings;
import app.binding6.ViewBindingAdapter;
import app.listeners.ClickAdapter;
import app.model4.TextClickState;

import co.dalleno.common.ui.model.ImageType;

public final class HorizontalBannersItemViewBinding extends MediaBinding implements ClickAdapter.Callback
{

    public long mDirtyFlags = -1L;

    public final ClickAdapter clickListener;

    public HorizontalBannersItemViewBinding(final DataBindingComponent bindingComponent, @NonNull final View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, null, null));
    }

    private HorizontalBannersItemViewBinding(final DataBindingComponent bindingComponent, final View view, final Object[] array) {
        // There are zero observable slots: the state is read as plain values, and onFieldChange
        // never reports a change.
        super(bindingComponent, view, 0);
        // Index 0 is the root container and index 1 the image, matching the two entries requested
        // from mapBindings.
        this.container = (ConstraintLayout) array[0];
        this.container.setTag(null);
        this.imageView = (ImageView) array[1];
        this.imageView.setTag(null);
        this.setRootTag(view);
        this.clickListener = new ClickAdapter(this, 1);
        this.invalidateAll();
    }

    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final ImageView imageView;

    @Override
    public final void executeBindings() {
        final long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final TextClickState media = this.media;
        // Mask 3 means new state or full rebind. For example, after setVariable sets 0x1, the key
        // and value are read again and both image steps run, but the click listener is not
        // attached again.
        final long n = 3L & mDirtyFlags;
        String value;
        String key;
        if (n != 0x0L && media != null) {
            value = media.getValue();
            key = media.getKey();
        } else {
            value = null;
            key = null;
        }
        if ((mDirtyFlags & 0x2L) != 0x0L) {
            this.container.setOnClickListener(this.clickListener);
        }
        if (n != 0x0L) {
            ViewBindingAdapter.setDimensionRatio(this.imageView, key);
            ImageViewBindings.loadImage(this.imageView, value, ImageType.NONE, false, false);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, final Object o) {
        // Another variable id or a value of another type is not bound here.
        if (variableId != 7 || (o != null && !(o instanceof TextClickState))) {
            return false;
        }
        // A null value passes the check above and clears the state.
        this.media = (TextClickState) o;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(7);
        this.requestRebind();
        return true;
    }

    @Override
    public final void onItemClick(final int n, final View view) {
        final TextClickState media = this.media;
        if (media != null) {
            // The state is read when the click happens; with none set, the click does nothing.
            media.onClick();
        }
    }
}
