/*
 * Binds a RecyclerView to a ListStateHolder: the item list, a saved layout state held in LiveData,
 * and a scroll listener that sends the state back. Dirty bit 1 marks a layout-state change, bit 2
 * a new model and bit 4 a full invalidation. The scroll listener reports through onStateRestored,
 * which sends the Parcelable to the model's actions.
 */
package app.ui.binding;

import android.os.Parcelable;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.listeners.StateRestoreAdapter;
import app.lifecycle3.ActionDispatcher;
import app.model4.ListStateHolder;
import recyclerbinding.RecyclerViewBindingsKt;

public final class FrameRecyclerBinding extends SimpleListBinding implements StateRestoreAdapter.Callback {
    public final StateRestoreAdapter clickCallback;
    public long dirtyFlags;

    public FrameRecyclerBinding(DataBindingComponent bindingComponent, @NonNull View view) {
        // No id map is needed: slot 0 is the FrameLayout root and slot 1 the RecyclerView.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 2, null, null));
    }

    private FrameRecyclerBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (RecyclerView) bindings[1]);
        dirtyFlags = -1L;

        ((FrameLayout) bindings[0]).setTag(null);
        itemList.setTag(null);

        setRootTag(view);
        clickCallback = new StateRestoreAdapter(this, 1);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        List items = null;
        ListStateHolder listState = this.model;
        Parcelable savedState = null;

        if ((7L & dirtyFlags) != 0L) {
            // Items are fetched only when the model or everything changed. On a state-only change
            // (bit 1) items stay null, but setupList is skipped for that case.
            if ((dirtyFlags & 6L) != 0L && listState != null) {
                items = listState.getItems();
            }

            LiveData stateData = null;
            if (listState != null) {
                stateData = listState.getLayoutState();
            }
            // The layout state is re-registered on every pass that runs, so swapping the model
            // moves observation to the new holder's LiveData.
            updateLiveDataRegistration(0, stateData);

            if (stateData != null) {
                savedState = (Parcelable) stateData.getValue();
            }
        }

        // 6 is bits 2 and 4; a new layout-state emission alone does not resubmit the list.
        if ((6L & dirtyFlags) != 0L) {
            RecyclerViewBindingsKt.setupList(itemList, items);
        }
        // Any of the three bits restores the layout. For example, with bit 1 alone the new
        // Parcelable is applied to the current list.
        if ((dirtyFlags & 7L) != 0L) {
            RecyclerViewBindingsKt.restoreLayoutState(itemList, savedState);
        }
        // The scroll callback is bound only on full invalidation; it reads this.model when it
        // fires, so it need not be rebound when the model changes.
        if ((dirtyFlags & 4L) != 0L) {
            RecyclerViewBindingsKt.bindSaveStateOnScroll(itemList, clickCallback);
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
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int index, Object value, int fieldId) {
        switch (index) {
            case 0:
                LiveData data = (LiveData) value;
                if (fieldId == BR._all) {
                    synchronized (this) {
                        this.dirtyFlags |= 1L;
                        return true;
                    }
                }
                return false;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Any value is cast to ListStateHolder whatever the variable id.
        this.model = (ListStateHolder) value;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(7);
        requestRebind();
        return true;
    }

    @Override
    public final void onStateRestored(Parcelable value) {
        ListStateHolder model = this.model;

        if (model != null) {
            ActionDispatcher.dispatch(model.getActions(), value);
        }
    }
}
