/*
 * Binds a VoidAction model to a layout whose container runs the action when clicked. Nothing is
 * drawn from the model: setVariable stores it and only a click reads it, so binding passes just
 * attach the click listener.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.listeners.ClickAdapter;
import app.model4.VoidAction;

public final class StoryMoreItemViewBinding extends ModelBinding implements ClickAdapter.Callback
{

    /**
     * Places views with these two ids at slots 1 and 2 of the array from mapBindings. Slot 0 is
     * the root container.
     */
    public static final SparseIntArray viewIdMap;

    static {
        (viewIdMap = new SparseIntArray()).put(2131363953, 1);
        StoryMoreItemViewBinding.viewIdMap.put(2131363957, 2);
    }

    public long mDirtyFlags = -1L;

    public final ClickAdapter clickListener;

    public StoryMoreItemViewBinding(final DataBindingComponent bindingComponent, @NonNull final View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, StoryMoreItemViewBinding.viewIdMap));
    }

    private StoryMoreItemViewBinding(final DataBindingComponent bindingComponent, final View view, final Object[] array) {
        // There are zero observable slots, since the model is never watched.
        super(bindingComponent, view, 0);
        final AppCompatImageView image = (AppCompatImageView) array[1];
        final AppCompatTextView text = (AppCompatTextView) array[2];
        this.container = (ConstraintLayout) array[0];
        this.container.setTag(null);
        this.setRootTag(view);
        this.clickListener = new ClickAdapter(this, 1);
        this.invalidateAll();
    }

    @NonNull
    public final ConstraintLayout container;

    @Override
    public final void executeBindings() {
        final long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Only invalidateAll sets 0x2, so the listener is attached on the first pass and after
        // full rebinds. A new model alone (bit 0x1) leaves the views as they are.
        if ((mDirtyFlags & 0x2L) != 0x0L) {
            this.container.setOnClickListener(this.clickListener);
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
            // Replaces the initial -1 with just the full-rebind bit.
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
        // The variable id is not checked. Each call casts to VoidAction and replaces the model;
        // null is allowed.
        this.model = (VoidAction) o;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(7);
        this.requestRebind();
        return true;
    }

    @Override
    public final void onItemClick(final int n, final View view) {
        final VoidAction model = this.model;
        // A click with no model set does nothing.
        if (model != null) {
            model.run();
        }
    }
}
