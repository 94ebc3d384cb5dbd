/*
 * Binds a screen with a collapsing toolbar, a RecyclerView fed from a "loading" list and a page
 * switcher fed from a "hidden" list plus a visible index, all read from a TabUiState. Each
 * LiveData is registered in its own slot (0, 1, 2), and onFieldChange turns a change in slot n
 * into dirty bit 1, 2 or 4. setModel adds bit 8 and invalidateAll sets bit 16. executeBindings
 * uses these bits to re-read and re-apply only the parts that changed. Page selections come back
 * through onIndexSelected, which sends the index to the model's tab events.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import java.util.List;

import app.binding6.PageBindingAdapter;
import app.listeners.IndexSelectForwarder;
import app.ui.contract.TabUiState;
import app.lifecycle3.ActionDispatcher;
import recyclerbinding.RecyclerViewBindingsKt;
import show.grip.presentation.shared.widget.NestedCoordinatorLayout;

/**
 *  DataBinding class for showing a [CollapsingToolbarLayout] with a RecyclerView and a ViewPager
 */
public final class CollapsingListBinding3 extends SwitcherListBinding2 implements IndexSelectForwarder.IndexSelectCallback {

    /**
     * Slots 3 to 5 come from these ids. Slots 1 and 2 are passed to the superclass as the
     * RecyclerView and ViewPager, which gives the 6 slots given to mapBindings.
     */
    public static final SparseIntArray viewIdMap;
    public final IndexSelectForwarder clickCallback;
    public long dirtyFlags;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(2131363039, 3);
        viewIdMap.put(2131362039, 4);
        viewIdMap.put(2131362935, 5);
    }

    public CollapsingListBinding3(DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, null, viewIdMap));
    }

    private CollapsingListBinding3(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (RecyclerView) bindings[1], (ViewPager) bindings[2]);
        dirtyFlags = -1L;
        AppBarLayout appBarLayout = (AppBarLayout) bindings[4];
        CollapsingToolbarLayout collapsingLayout = (CollapsingToolbarLayout) bindings[5];
        NestedCoordinatorLayout nestedLayout = (NestedCoordinatorLayout) bindings[3];

        itemList.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        viewSwitcher.setTag(null);

        setRootTag(view);
        clickCallback = new IndexSelectForwarder(this, 1);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        TabUiState viewModel = this.mViewModel;
        List hiddenList = null;
        int index = 0;
        List loadingList = null;

        // 0x1f is the union of all five bits; with none set, no LiveData is read or re-registered.
        if ((0x1fL & dirtyFlags) != 0L) {
            // 0x19 is bits 1, 8 and 16: the loading LiveData changed, the model was replaced, or
            // everything was invalidated. For example, a new loading value sets only bit 1, so
            // just this block and setupList run.
            if ((dirtyFlags & 0x19L) != 0L) {
                LiveData data = null;
                if (viewModel != null) {
                    data = viewModel.getLoading();
                }
                // Registering a null LiveData clears slot 0, so a detached or null model stops
                // sending updates here.
                updateLiveDataRegistration(0, data);

                loadingList = data != null ? (List) data.getValue() : null;
            }
            // 0x1e is bits 2, 4, 8 and 16. The hidden list and the index are always re-read
            // together because bindItems needs both.
            if ((dirtyFlags & 0x1eL) != 0L) {
                LiveData data = null;
                LiveData indexData = null;
                if (viewModel != null) {
                    data = viewModel.getHidden();
                    indexData = viewModel.getVisibleItems();
                }
                updateLiveDataRegistration(1, data);
                updateLiveDataRegistration(2, indexData);

                hiddenList = data != null ? (List) data.getValue() : null;
                Integer indexValue = indexData != null ? (Integer) indexData.getValue() : null;
                // safeUnbox turns a null Integer into 0, so the switcher falls back to index 0
                // when the visible-items LiveData is missing or empty.
                index = ViewDataBinding.safeUnbox(indexValue);
            }
        }

        if ((0x19L & dirtyFlags) != 0L) {
            RecyclerViewBindingsKt.setupList(itemList, loadingList);
        }
        // Bit 16 is set only by invalidateAll, so the page-change listener is bound once per full
        // rebind and not on every data change.
        if ((0x10L & dirtyFlags) != 0L) {
            PageBindingAdapter.bindChangeListener(viewSwitcher, clickCallback);
        }
        if ((dirtyFlags & 0x1eL) != 0L) {
            PageBindingAdapter.bindItems(viewSwitcher, hiddenList, index);
        }
    }

    @Override
    public final void onIndexSelected(int index) {
        TabUiState viewModel = this.mViewModel;
        if (viewModel != null) {
            // The index comes from the switcher's change listener bound in executeBindings.
            // Nothing is sent while no model is bound.
            ActionDispatcher.dispatch(viewModel.getTabEvents(), index);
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
            // Replaces all pending bits with bit 16, and 16 falls inside each mask tested in
            // executeBindings, so the next pass refreshes everything.
            this.dirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int index, Object value, int fieldId) {
        switch (index) {
            case 0:
                LiveData data = (LiveData) value;
                // A LiveData registration reports a value change with BR._all; any other field id
                // is ignored and returns false.
                if (fieldId == BR._all) {
                    synchronized (this) {
                        dirtyFlags |= 1L;
                        return true;
                    }
                }
                return false;
            case 1:
                data = (LiveData) value;
                if (fieldId == BR._all) {
                    synchronized (this) {
                        dirtyFlags |= 2L;
                        return true;
                    }
                }
                return false;
            case 2:
                data = (LiveData) value;
                if (fieldId == BR._all) {
                    synchronized (this) {
                        dirtyFlags |= 4L;
                        return true;
                    }
                }
                return false;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Only variable id 7 is accepted; for other ids this returns false so the caller can try
        // elsewhere.
        if (7 == variableId) {
            this.setModel((TabUiState) value);
            return true;
        }
        return false;
    }

    @Override
    public final void setModel(TabUiState value) {
        this.mViewModel = value;
        synchronized (this) {
            // Bit 8 lies in both the 0x19 and 0x1e masks, so a new model re-reads all three
            // LiveData sources and re-registers them.
            dirtyFlags |= 8L;
        }
        notifyPropertyChanged(7);
        requestRebind();
    }
}
