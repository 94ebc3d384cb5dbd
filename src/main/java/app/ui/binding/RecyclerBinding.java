/*
 * Binds a ContentConstants.ContentListActions view model to a single RecyclerView. The model's
 * item list goes to setupList, and visible-range events from the list come back as onItemSelected
 * calls. dirtyFlags uses two bits: 1 for a new view model and 2 for a full rebind. No LiveData is
 * observed, so onFieldChange never marks anything.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.ItemEventForwarder;
import app.model4.ContentConstants;

import kotlin.ranges.IntProgression;

import recyclerbinding.RecyclerViewBindingsKt;

import java.util.ArrayList;

public final class RecyclerBinding extends ListOnlyBinding implements ItemEventForwarder.ItemEventCallback {
    public final ItemEventForwarder adapterCallback;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 2.
     */
    public long dirtyFlags = -1;

    public RecyclerBinding(DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, null, null));
    }

    private RecyclerBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (RecyclerView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.itemList.setTag(null);
        setRootTag(view);
        // Built with id 1 and registered as the visible-range callback, so range events reach
        // onItemEvent.
        this.adapterCallback = new ItemEventForwarder(this, 1);
        invalidateAll();
    }

    @Override  // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        ArrayList list;
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ContentConstants.ContentListActions contentListActions = this.viewModel;
        // The mask 3 covers both bits. With no view model, the list stays null and setupList
        // receives null.
        if ((j & 3) == 0 || contentListActions == null) {
            list = null;
        } else {
            list = contentListActions.getItems();
        }
        // Bit 2 is set only by invalidateAll, so fixed sizing and the range callback are applied
        // on each full rebind, not on each model change.
        if ((j & 2) != 0) {
            RecyclerViewBindingsKt.hasFixedSize(this.itemList);
            RecyclerViewBindingsKt.addVisibleRangeCallback(this.itemList, this.adapterCallback, null);
        }
        if ((j & 3) != 0) {
            RecyclerViewBindingsKt.setupList(this.itemList, list);
        }
    }

    @Override  // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void onItemEvent(int i, IntProgression selectionEvent) {
        ContentConstants.ContentListActions contentListActions = this.viewModel;
        if (contentListActions != null) {
            contentListActions.onItemSelected(selectionEvent);
        }
    }

    @Override  // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override  // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    @Override  // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, Object obj) {
        this.viewModel = (ContentConstants.ContentListActions) obj;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(7);
        requestRebind();
        return true;
    }
}
