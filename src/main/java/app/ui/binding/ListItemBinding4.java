/*
 * Feeds a RecyclerView from a ContentListModel's items LiveData and reports the visible item range
 * back to the model's item-selected action. Bit 1 marks a new list value from the observed stream,
 * bit 2 a new model and bit 4 a full invalidation. executeBindings re-reads and resubmits the list
 * on any of these bits. It installs the visible-range callback only on a full invalidation.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.listeners.ItemEventForwarder;
import app.lifecycle3.ActionDispatcher;
import app.model4.ContentListModel;
import recyclerbinding.RecyclerViewBindingsKt;
import kotlin.ranges.IntProgression;

public final class ListItemBinding4 extends RecyclerViewBinding implements ItemEventForwarder.ItemEventCallback {
    public final ItemEventForwarder itemCallback;

    public long dirtyFlags;

    public ListItemBinding4(DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots hold the ConstraintLayout root and the RecyclerView; no id-based lookups are
        // needed.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    // Receives the views mapped once by the public constructor.
    private ListItemBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (RecyclerView) bindings[1]);
        this.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Source id 1 comes back in onItemEvent, which ignores it.
        this.itemCallback = new ItemEventForwarder(this, 1);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        List value = null;
        LiveData stream = null;

        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Taking a snapshot and clearing it under the lock means an emission during this pass
            // triggers another pass.
            this.dirtyFlags = 0L;
        }
        ContentListModel item = this.viewModel;
        if ((dirtyFlags & 7) != 0) {
            if (item != null) {
                stream = item.getItems();
            }
            // Registering on slot 0 routes later emissions through onFieldChange. A null stream,
            // when no model is set, drops the observer, and setupList then receives null.
            updateLiveDataRegistration(0, stream);
            if (stream != null) {
                value = (List) stream.getValue();
            }
        }
        if ((dirtyFlags & 7) != 0) {
            RecyclerViewBindingsKt.setupList(this.recyclerView, value);
        }
        if ((dirtyFlags & 4) != 0) {
            // The callback is added once per full invalidation; it reads the model when an event
            // fires, so a model swap needs no new registration.
            RecyclerViewBindingsKt.addVisibleRangeCallback(this.recyclerView, this.itemCallback, null);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void onItemEvent(int sourceId, IntProgression event) {
        ContentListModel item = this.viewModel;
        if (item != null) {
            // Passes the visible range as an IntProgression to the model's action; events that
            // arrive with no model set are dropped.
            ActionDispatcher.dispatchWith(item.getItemSelectedAction(), event);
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
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        LiveData stream = (LiveData) object;
        // Only the whole-object change notification marks the list dirty.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object object) {
        // Treats the object as the ContentListModel for any variable id; bit 2 makes the next pass
        // move the observer to the new model's items stream.
        this.viewModel = (ContentListModel) object;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(7);
        requestRebind();
        return true;
    }
}
