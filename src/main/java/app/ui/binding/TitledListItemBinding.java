/*
 * Ties a HeaderListState to a RecyclerView and a text view. The state's items go to setupList, its
 * title to emptyView, and the Parcelable held by its payload LiveData to restoreLayoutState. Bits
 * in mDirtyFlags are 0x1 for a payload change, 0x2 for a new state and 0x4 for full invalidation.
 * The invalidate pass also calls hasFixedSize and hands the two adapters to RecyclerView helpers.
 * This binding is the callback of both adapters: onItemEvent and onStateRestored pass their values
 * to the state's alert and result subjects through ActionDispatcher.
 */
package app.ui.binding;

import android.os.Parcelable;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.lifecycle3.ActionDispatcher;
import app.listeners.ItemEventForwarder;
import app.listeners.StateRestoreAdapter;
import app.model4.HeaderListState;
import kotlin.ranges.IntProgression;
import androidx.databinding.adapters.TextViewBindingAdapter;
import recyclerbinding.RecyclerViewBindingsKt;

import java.util.List;

public final class TitledListItemBinding extends RecyclerListBinding8 implements ItemEventForwarder.ItemEventCallback, StateRestoreAdapter.Callback {
    /**
     * Built with id 1 and handed to addVisibleRangeCallback on the invalidate pass.
     */
    public final ItemEventForwarder mClickHandler;
    /**
     * Built with id 2 and handed to bindSaveStateOnScroll on the invalidate pass.
     */
    public final StateRestoreAdapter mItemClickHandler;
    public long mDirtyFlags = -1L;

    public TitledListItemBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private TitledListItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 becomes recyclerView and slot 1 emptyView; the ConstraintLayout root at slot 0
        // only has its tag cleared.
        super(bindingComponent, root, (RecyclerView) bindings[2], (TextView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.recyclerView.setTag(null);
        this.emptyView.setTag(null);
        setRootTag(root);
        mClickHandler = new ItemEventForwarder(this, 1);
        mItemClickHandler = new StateRestoreAdapter(this, 2);
        invalidateAll();
    }

    /**
     * Reports pending work: any dirty bit, including the initial all-ones value, means executeBindings() still
     * has to run.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 alone marks the full rebind, so executeBindings() installs the one-time list defaults and
            // listeners.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeViewModelPayload((LiveData) object, fieldId);
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // The cast runs for every variableId, so the value must be a HeaderListState or null.
        this.viewModel = (HeaderListState) variable;
        synchronized (this) {
            // 0x2 lies in both 0x7 and 0x6, so a new state re-reads the payload and also resets
            // the list and the title.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        requestRebind();
        return true;
    }

    private boolean onChangeViewModelPayload(LiveData ViewModelPayload, int fieldId) {
        // Only a whole-value change (BR._all) marks bit 0x1; other field ids return false.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are copied and cleared under the lock so a change arriving during executeBindings() sets
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        HeaderListState ViewModel = this.viewModel;
        // 0x7 covers every bit, so the payload is read, and its value restored, on any pass at
        // all.
        long payloadDirtyFlags = dirtyFlags & 0x7L;
        Parcelable viewModelPayloadGetValue;
        CharSequence viewModelTitle;
        List viewModelItems;

        if (payloadDirtyFlags != 0L) {
            LiveData<Parcelable> ViewModelPayload;
            if (ViewModel != null) {
                // read ViewModel.payload
                ViewModelPayload = ViewModel.getPayload();
            } else {
                ViewModelPayload = null;
            }
            // Registers the payload LiveData in slot 0 so its changes come back through onFieldChange with
            // localFieldId 0; passing null stops observing.
            updateLiveDataRegistration(0, ViewModelPayload);
            // read ViewModel.payload.getValue()
            viewModelPayloadGetValue = ViewModelPayload != null ? ViewModelPayload.getValue() : null;
            // Items and title are read only for a new state or invalidation. A payload change
            // alone leaves them null, but the 0x6 block below is then skipped, so the list and
            // text stay as they are.
            if ((dirtyFlags & 0x6L) != 0L && ViewModel != null) {
                // read ViewModel.title
                viewModelTitle = ViewModel.getTitle();
                // read ViewModel.items
                viewModelItems = ViewModel.getItems();
            } else {
                viewModelItems = null;
                viewModelTitle = null;
            }
        } else {
            viewModelItems = null;
            viewModelPayloadGetValue = null;
            viewModelTitle = null;
        }
        if ((dirtyFlags & 0x4L) != 0L) {
            RecyclerViewBindingsKt.hasFixedSize(this.recyclerView);
            RecyclerViewBindingsKt.bindSaveStateOnScroll(this.recyclerView, mItemClickHandler);
            RecyclerViewBindingsKt.addVisibleRangeCallback(this.recyclerView, mClickHandler, null);
        }
        if ((dirtyFlags & 0x6L) != 0L) {
            RecyclerViewBindingsKt.setupList(this.recyclerView, viewModelItems);
            TextViewBindingAdapter.setText(this.emptyView, viewModelTitle);
        }
        // Example: a payload change alone gives 0x1, so setupList is skipped and only the new
        // Parcelable, or null, reaches restoreLayoutState. On a new state this runs after
        // setupList in the same pass.
        if (payloadDirtyFlags != 0L) {
            RecyclerViewBindingsKt.restoreLayoutState(this.recyclerView, viewModelPayloadGetValue);
        }
    }

    @Override
    public final void onItemEvent(int position, IntProgression selectionEvent) {
        //noinspection ConstantConditions
        HeaderListState viewModel = this.viewModel;
        if (viewModel != null) {
            // With no state the event is dropped.
            ActionDispatcher.dispatchValue(viewModel.getAlert(), selectionEvent);
        }
    }

    @Override
    public final void onStateRestored(Parcelable state) {
        //noinspection ConstantConditions
        HeaderListState viewModel = this.viewModel;
        if (viewModel != null) {
            // With no state the restored Parcelable is not passed on.
            ActionDispatcher.dispatchValue(viewModel.getResult(), state);
        }
    }
}
