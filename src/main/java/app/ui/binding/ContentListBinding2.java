/*
 * Data binding for a list container that binds a view model's LiveData item list into a
 * RecyclerView and routes clicks on the empty-state container to the view model's action. Changes
 * are recorded as bits in mDirtyFlags under the instance lock. executeBindings copies and clears
 * those bits, then does only the work they call for. Bit 0x1 marks changed item data, 0x2 a new
 * view model, and 0x4 the setup scheduled by invalidateAll. The ClickAdapter built in the
 * constructor calls back into onItemClick.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.lifecycle3.ActionDispatcher;
import app.listeners.ClickAdapter;
import app.model4.ContentSheetModel;
import recyclerbinding.RecyclerViewBindingsKt;

import java.util.List;

public final class ContentListBinding2 extends ListContainerBinding implements ClickAdapter.Callback {
    /**
     * Maps one extra view id to slot 3 of the bindings array, so mapBindings collects that view as
     * well.
     */
    public static final SparseIntArray VIEW_IDS;
    static {
        final SparseIntArray viewIds = VIEW_IDS = new SparseIntArray();
        viewIds.put(2131365147, 3);
    }

    public final ClickAdapter mCallback10;
    /**
     * Starts with every bit set, so the binding counts as pending until the first executeBindings
     * clears it.
     */
    public long mDirtyFlags = -1L;

    public ContentListBinding2(final DataBindingComponent bindingComponent, @NonNull final View root) {
        // mapBindings fills 4 slots; the private constructor reads slot 0 as the root layout, 1 as
        // the empty container and 2 as the RecyclerView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, VIEW_IDS));
    }
    private ContentListBinding2(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root
                , (RecyclerView) bindings[2], (LinearLayout) bindings[1]
                );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Clears the tags on the bound views, then setRootTag ties the root view to this binding.
        this.recyclerView.setTag(null);
        this.emptyContainer.setTag(null);
        setRootTag(root);
        // listeners
        mCallback10 = new ClickAdapter(this, 1);
        // Schedules the first bind, which installs the click listener and fixed-size setting and
        // loads the items.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This replaces the flags with the setup bit rather than adding to them; the items are
            // still rebound because executeBindings tests 0x7 for that work.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Only local field 0 is observed: the items LiveData registered in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelItems((LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelItems(LiveData ViewModelItems, int fieldId) {
        // Only a whole-object change marks the items dirty; other field ids are reported as not
        // handled.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Every variable id is treated as the view model, so a value that is not a
        // ContentSheetModel throws ClassCastException.
        setViewModel((ContentSheetModel) variable);
        return true;
    }

    @Override
    public final void setViewModel(ContentSheetModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Observers are notified of property id 7 before the rebind is queued.
        notifyPropertyChanged(7);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change that arrives during binding
        // sets new bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ContentSheetModel viewModel = this.viewModel;
        List viewModelItemsValueOne = null;
        LiveData viewModelItems = null;

        // Any of the three bits requires reading the items: a new view model, changed item data,
        // or setup.
        if ((dirtyFlags & 0x7L) != 0) {



            if (viewModel != null) {
                // read viewModel.items
                viewModelItems = viewModel.getItems();
            }
            // Called even when viewModelItems is null, so slot 0 always tracks the current view
            // model's LiveData, or nothing.
            updateLiveDataRegistration(0, viewModelItems);


            if (viewModelItems != null) {
                // read viewModel.items.getValue()
                viewModelItemsValueOne = (List) viewModelItems.getValue();
            }
        }
        // Setup that depends only on invalidateAll: the fixed-size setting and the empty-container
        // click listener.
        if ((dirtyFlags & 0x4L) != 0) {

            RecyclerViewBindingsKt.hasFixedSize(this.recyclerView);
            this.emptyContainer.setOnClickListener(mCallback10);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // A null view model or an unset LiveData value passes a null list here.
            RecyclerViewBindingsKt.setupList(this.recyclerView, viewModelItemsValueOne);
        }
    }

    @Override
    public final void onItemClick(int position, View clickedView) {
        // The position and clicked view are ignored, and a click with no view model does nothing.
        final  ContentSheetModel viewModel = this.viewModel;
        if (viewModel != null) {
            ActionDispatcher.dispatch(viewModel.getAction());
        }
    }


}
