/*
 * Binds a PairState to a chat screen. The state's items LiveData feeds the RecyclerView through
 * setupList, and its loading LiveData shows or hides rootLayout. Changes arrive as bits in
 * mDirtyFlags: 0x1 items, 0x2 header binding, 0x4 loading, 0x10 a new state and 0x20 a full
 * rebind. onFieldChange, setListState and invalidateAll set these bits under the object's lock,
 * and executeBindings consumes them. The included header binding shares the lifecycle owner and is
 * invalidated, checked for pending work and executed together with this binding.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.contract.PairState;

import java.util.List;

import recyclerbinding.RecyclerViewBindingsKt;

public final class ChatFragmentBinding extends RecyclerBinding2 {

    /**
     * Registers one included layout, "chat_input_view", under view index 0, bound at slot 3; the
     * table is sized for four views.
     */
    public static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(4);
    static {
        includes.setIncludes(0, new String[]{"chat_input_view"},
                new int[]{3}, new int[]{2131558675});
    }

    /**
     * Bits of pending changes; every read and write in this class happens inside synchronized
     * (this).
     */
    public long mDirtyFlags;

    public ChatFragmentBinding(Object bindingComponent, View root, SearchInputBinding3 headerView,
                               RecyclerView listView, ConstraintLayout rootLayout) {
        super(bindingComponent, root, headerView, listView, rootLayout);
    }
    /**
     * The header binding gets the same owner, so its LiveData observers follow this screen's
     * lifecycle as well.
     */
    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        headerView.setLifecycleOwner(lifecycleOwner);
    }



    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // The bits are copied and cleared under the lock. A change flagged while this pass runs
        // then sets a fresh bit for the next pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PairState state = mListState;
        int rootVisibility = 0;
        LiveData loading = null;
        List items = null;
        Boolean loadingObserve = null;
        LiveData itemsObserve = null;

        // 53 is 0x35: full rebind, new state, loading or items. 49 (0x31) selects the items path
        // and 52 (0x34) the loading path.
        if ((dirtyFlags & 53L) != 0) {

            if ((dirtyFlags & 49L) != 0) {

                if (state != null) {
                    itemsObserve = state.getItems();
                }
                // Slot 0 must match case 0 of onFieldChange, so later item updates set bit 0x1;
                // registering again on each pass follows a newly set state's LiveData.
                updateLiveDataRegistration(0, itemsObserve);


                if (itemsObserve != null) {
                    items = (List) itemsObserve.getValue();
                }
            }
            if ((dirtyFlags & 52L) != 0) {

                if (state != null) {
                    loading = state.getLoading();
                }
                // Slot 2 pairs with case 2 of onFieldChange, which sets bit 0x4.
                updateLiveDataRegistration(2, loading);


                if (loading != null) {
                    loadingObserve = (Boolean) loading.getValue();
                }

                // A null state or an unset loading value unboxes to false. Example: loading true
                // leaves rootVisibility at 0 (VISIBLE), while false or null gives GONE.
                boolean loadingVisible = safeUnbox(loadingObserve);
                if ((dirtyFlags & 52L) != 0) {
                    if (loadingVisible) {
                        dirtyFlags |= 128L;
                    } else {
                        dirtyFlags |= 64L;
                    }
                }


                if (!loadingVisible) {
                    rootVisibility = View.GONE;
                }
            }
        }
        if ((dirtyFlags & 49L) != 0) {
            // Runs only when list bits are dirty, so a change to loading alone does not pass the
            // items to the list again.
            RecyclerViewBindingsKt.setupList(listView, items);
        }
        if ((dirtyFlags & 52L) != 0) {
            rootLayout.setVisibility(rootVisibility);
        }
        // Runs last, so the included header applies its own pending work in the same pass. A
        // header change flagged as 0x2 is in none of the masks above and reaches the screen only
        // through this call.
        executeBindingsOn(headerView);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in the included header also counts as pending for this binding.
        if (headerView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The value is assigned rather than ORed: 0x20 is in every mask executeBindings tests,
            // so every value is recomputed.
            mDirtyFlags = 32;
        }
        headerView.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeItems((LiveData) object, fieldId);
            case 1:
                return onChangeHeaderView((SearchInputBinding3) object, fieldId);
            case 2:
                return onChangeLoading((LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItems(LiveData items, int fieldId) {
        // Only a whole-value notification (BR._all) marks the bit; any other field id returns
        // false and leaves the flags as they were.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeaderView(SearchInputBinding3 headerView, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoading(LiveData loading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object viewModel) {
        // Every variable id is treated as the list state, and a value that is not a PairState
        // throws ClassCastException.
        setListState((PairState) viewModel);
        return true;
    }

    @Override
    public final void setListState(PairState viewModel) {
        // The state is stored before the bit is set, so the pass triggered by requestRebind reads
        // the new object. Bit 0x10 is in all three masks, so both LiveData registrations are
        // redone.
        this.mListState = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(7);
        requestRebind();
    }

}
