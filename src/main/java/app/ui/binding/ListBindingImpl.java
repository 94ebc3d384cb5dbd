/*
 * Binds a layout holding a RecyclerView and a TextView to an AdapterItemsState. It observes two
 * LiveData values: the empty flag in slot 0 (dirty bit 1) and the item list in slot 1 (bit 2). Bit
 * 4 marks a new view model and bit 8 a full invalidate. executeBindings passes the list to
 * RecyclerViewBindingsKt.setupList and sets the text view's visibility. On a full invalidate it
 * also registers the scroll and visible-range callbacks, which forward into the view model's flows
 * through ActionDispatcher.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.lifecycle3.ActionDispatcher;
import app.listeners.ItemEventForwarder;
import app.listeners.ScrollPositionForwarder;
import app.ui.contract.AdapterItemsState;
import recyclerbinding.RecyclerViewBindingsKt;
import kotlin.ranges.IntProgression;

public final class ListBindingImpl extends RecyclerBaseBinding implements ItemEventForwarder.ItemEventCallback, ScrollPositionForwarder.ScrollPositionCallback {

    /**
     * The -1 start is replaced by 8 when the constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final TextView mboundView2;
    // listeners
    public final ItemEventForwarder mCallback1;
    public final ScrollPositionForwarder mCallback2;

    public ListBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    // the layout's views are mapped before the base constructor runs
    private ListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (RecyclerView) bindings[2]);
        recyclerView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        mboundView2 = (TextView) bindings[1];
        mboundView2.setTag(null);
        setRootTag(root);
        // Id 2 goes to the visible-range callback and id 1 to the scroll callback. The handlers
        // below do not branch on these ids.
        mCallback1 = new ItemEventForwarder(this, 2);
        mCallback2 = new ScrollPositionForwarder(this, 1);
        invalidateAll();
    }

    @Override
    public final void onScrollPosition(int pos, int i) {
        // Both arguments are ignored: each call only triggers the view model's action flow, and
        // nothing happens while no view model is set.
        AdapterItemsState viewModel = this.viewModel;
        if (viewModel != null) {
            ActionDispatcher.trigger(viewModel.getActionFlow());
        }
    }

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            j = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        AdapterItemsState viewModel = this.viewModel;
        // Starts at 0 (View.VISIBLE) and becomes GONE only when the flag reads false. It is
        // applied only under mask 13, which is bits 1, 4 and 8.
        int emptyVisibility = 0;
        List value;
        if ((j & 15) != 0) {
            long emptyFlags = j & 13;
            if (emptyFlags != 0) {
                LiveData<Boolean> vmEmptyVisibility = viewModel != null ? viewModel.getEmptyVisibility() : null;
                updateLiveDataRegistration(0, vmEmptyVisibility);
                // A missing view model or a null value unboxes to false, which hides the text
                // view.
                boolean visible = ViewDataBinding.safeUnbox(vmEmptyVisibility != null ? vmEmptyVisibility.getValue() : null);
                if (emptyFlags != 0) {
                    j |= visible ? 32 : 16;
                }
                if (!visible) {
                    emptyVisibility = View.GONE;
                }
            }
            if ((j & 14) != 0) {
                LiveData model = viewModel != null ? viewModel.getItemsLiveData() : null;
                updateLiveDataRegistration(1, model);
                if (model != null) {
                    value = (List) model.getValue();
                } else {
                    value = null;
                }
            } else {
                value = null;
            }
        } else {
            value = null;
        }
        // Mask 14 (bits 2, 4 and 8) covers a list change, a new view model or a full invalidate.
        // The value may be null when there is no model or no list yet, and it is passed on as is.
        if ((j & 14) != 0) {
            RecyclerViewBindingsKt.setupList(recyclerView, value);
        }
        // Only bit 8 adds these callbacks, so they are registered on each invalidateAll and not on
        // every model or list change.
        if ((j & 8) != 0) {
            RecyclerViewBindingsKt.addItemScrollCallback(recyclerView, mCallback2);
            RecyclerViewBindingsKt.addVisibleRangeCallback(recyclerView, mCallback1, null);
        }
        if ((j & 13) != 0) {
            mboundView2.setVisibility(emptyVisibility);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void onItemEvent(int clickId, IntProgression event) {
        AdapterItemsState viewModel = this.viewModel;
        if (viewModel != null) {
            // The IntProgression received from the visible-range callback is sent unchanged into
            // the view model's diff flow. Events are dropped while no view model is set.
            ActionDispatcher.send(viewModel.getDiffFlow(), event);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning 8 drops any pending bits, which is harmless because bit 8 is inside masks
            // 13, 14 and 15.
            mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 maps to bit 1 and slot 1 to bit 2. Any other slot, or a fieldId other than
        // BR._all, returns false, so no rebind is scheduled.
        boolean handled = false;
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            if (fieldId == BR._all) {
                synchronized (this) {
                    mDirtyFlags |= 2L;
                    handled = true;
                }
            }
            return handled;
        }
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 1L;
                handled = true;
            }
        }
        return handled;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Only variable id 7 is stored. Bit 4 then makes the next pass re-read both LiveData
        // values from the new model and move both observer slots onto them.
        if (7 != variableId) {
            return false;
        }
        this.viewModel = (AdapterItemsState) variable;
        synchronized (this) {
            mDirtyFlags |= 4;
        }
        notifyPropertyChanged(7);
        requestRebind();
        return true;
    }
}
