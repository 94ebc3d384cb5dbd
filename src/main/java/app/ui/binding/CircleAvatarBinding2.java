/*
 * Binds a round avatar item layout: it maps the root, a CircleFrameLayout and an ImageView,
 * attaches one click adapter to the root, and forwards each root click to the current
 * ClickListener item. Only the click listener is ever applied to a view, and the item is read at
 * click time, so changing the item needs no view update.
 */
package app.ui.binding;

import show.grip.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.listeners.ClickAdapter;
import co.dalleno.common.ui.widget.CircleFrameLayout;
import app.model4.ClickListener;

public final class CircleAvatarBinding2 extends ItemBinding implements ClickAdapter.Callback {

    /**
     * Puts the two views found only by id into slots 1 and 2 of the array that mapBindings
     * returns; slot 0 is the root, found by its layout tag.
     */
    public static final SparseIntArray VIEW_ID_TO_INDEX;

    static {
        VIEW_ID_TO_INDEX = new SparseIntArray();

        VIEW_ID_TO_INDEX.put(R.id.circleLayout, 1);
        VIEW_ID_TO_INDEX.put(R.id.image, 2);
    }

    /**
     * Bit 0x2 means the listener must be attached and bit 0x1 means the item changed;
     * invalidateAll in the constructor replaces the -1 start value.
     */
    public long mDirtyFlags = -1L;

    @NonNull
    public final ConstraintLayout rootLayout;

    public final ClickAdapter avatarClickCallback;

    public CircleAvatarBinding2(DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, VIEW_ID_TO_INDEX));
    }

    private CircleAvatarBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Zero local fields because this binding observes no LiveData, so onFieldChange never has anything to
        // route.
        super(bindingComponent, view, 0);

        CircleFrameLayout circleLayout = (CircleFrameLayout) bindings[1];
        ImageView image = (ImageView) bindings[2];
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(view);

        // Source id 1 comes back to onItemClick, which ignores it because there is only one click
        // source.
        avatarClickCallback = new ClickAdapter(this, 1);

        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Only a full invalidate sets 0x2, so the listener is attached once; a pass caused by
        // setVariable (0x1) changes no view and only clears the pending flag.
        if ((dirtyFlags & 0x2) != 0) {
            rootLayout.setOnClickListener(avatarClickCallback);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        this.item = (ClickListener) variable;
        synchronized (this) {
            mDirtyFlags |= 0x1;
        }
        notifyPropertyChanged(7);
        requestRebind();
        return true;
    }

    @Override
    public final void onItemClick(int sourceId, View target) {

        final ClickListener avatarImage = item;
        if (avatarImage != null)
            avatarImage.onClick();

    }
}
