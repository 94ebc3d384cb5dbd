/*
 * Binds a tappable row: the root ConstraintLayout gets one click listener that hands taps to the
 * bound ContentRunnableModel. The constructor resolves the views through mapBindings and then
 * calls invalidateAll. That sets the single dirty bit executeBindings acts on, so the listener is
 * attached on the first pass. A later model swap only replaces the field that onItemClick reads
 * when the tap arrives, so the listener never has to be re-attached.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.listeners.ClickAdapter;
import app.model4.ContentRunnableModel;

public final class ClickableItemBinding extends BaseModelBinding implements ClickAdapter.Callback {
    /**
     * Maps the two inner view ids to binding-array slots 1 and 2. Slot 0 is the root, which gives
     * the 3 slots asked of mapBindings.
     */
    public static final SparseIntArray viewIdMap;
    public final ClickAdapter clickCallback;
    @NonNull
    public final ConstraintLayout rootLayout;
    public long dirtyFlags;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(2131363953, 1);
        viewIdMap.put(2131363957, 2);
    }

    public ClickableItemBinding(DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, null, viewIdMap));
    }

    private ClickableItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0);
        dirtyFlags = -1L;

        AppCompatImageView likeIcon = (AppCompatImageView) bindings[1];
        AppCompatTextView likeText = (AppCompatTextView) bindings[2];

        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);

        setRootTag(view);
        // The adapter carries id 1 and calls back into onItemClick, which ignores the id because
        // this binding has only one clickable view.
        clickCallback = new ClickAdapter(this, 1);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // The flags are read and cleared under the lock, so a change flagged during the pass
            // is kept for the next rebind instead of being lost.
            this.dirtyFlags = 0L;
        }

        // Only bit 2 is tested, and only invalidateAll sets it, so the listener is attached on
        // full rebinds.
        if ((dirtyFlags & 2L) != 0L) {
            rootLayout.setOnClickListener(clickCallback);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int index, Object value, int changeType) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // The variable id is not checked; any value is cast to ContentRunnableModel, so a value of
        // another type fails here with a ClassCastException.
        this.mModel = (ContentRunnableModel) value;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(7);
        requestRebind();
        return true;
    }

    @Override
    public final void onItemClick(int i, View view) {
        ContentRunnableModel model = this.mModel;

        if (model != null) {
            model.onClick();
        }
    }
}
