/*
 * Binds a progress bar and a RecyclerView to a ListScreenState2 view model. Three LiveData values
 * (scroll position, loading and items) are observed under local field ids 0 to 2. onFieldChange
 * turns a change into the matching dirty bit, setViewModel sets bit 3 and invalidateAll sets bit
 * 4. executeBindings takes and clears the bits, re-reads only the selected values and applies each
 * to the progress bar or the list.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.binding6.VisibilityBindingAdapter;
import app.ui.contract.ListScreenState2;
import recyclerbinding.RecyclerViewBindingsKt;

public final class ProgressListBinding4 extends ProgressRecyclerBinding {

    public static final SparseIntArray viewIdToIndex = new SparseIntArray();
    // bits 0-2: observed LiveData, bit 3: view model, bit 4: rebind everything
    public long mDirtyFlags;

    static {
        viewIdToIndex.put(2131365132, 3);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Copying and clearing under the lock means a change during the pass sets new bits for the
        // next one instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ListScreenState2 viewModel = this.viewModel;
        boolean loading = false;
        Integer scrollPosition;
        List items;
        if ((0x1fL & dirtyFlags) != 0L) {
            // 0x19 is bits 0, 3 and 4, so the scroll position is re-read when its LiveData
            // changes, the view model is replaced or everything is invalidated. 0x1a and 0x1c do
            // the same for loading (bit 1) and items (bit 2).
            if ((dirtyFlags & 0x19L) != 0L) {
                LiveData scrollPositionData;
                if (viewModel != null) {
                    // read viewModel.scrollPosition
                    scrollPositionData = viewModel.getScrollPosition();
                } else {
                    scrollPositionData = null;
                }
                // Registers the LiveData under local field id 0, so its changes come back through
                // onFieldChange as dirty bit 0. Passing null drops the previous observation when the view
                // model is gone.
                updateLiveDataRegistration(0, scrollPositionData);
                if (scrollPositionData != null) {
                    scrollPosition = (Integer) scrollPositionData.getValue();
                } else {
                    scrollPosition = null;
                }
            } else {
                scrollPosition = null;
            }
            if ((dirtyFlags & 0x1aL) != 0L) {
                LiveData loadingData;
                if (viewModel != null) {
                    // read viewModel.loading
                    loadingData = viewModel.getLoading();
                } else {
                    loadingData = null;
                }
                updateLiveDataRegistration(1, loadingData);
                // The value is unboxed through safeUnbox; a missing LiveData or a null value gives the
                // false default set above.
                loading = ViewDataBinding.safeUnbox(loadingData != null ? (Boolean) loadingData.getValue() : null);
            }
            if ((dirtyFlags & 0x1cL) != 0L) {
                LiveData itemsData;
                if (viewModel != null) {
                    // read viewModel.items
                    itemsData = viewModel.getItems();
                } else {
                    itemsData = null;
                }
                updateLiveDataRegistration(2, itemsData);
                if (itemsData != null) {
                    items = (List) itemsData.getValue();
                } else {
                    items = null;
                }
            } else {
                items = null;
            }
        } else {
            items = null;
            scrollPosition = null;
        }
        // Only bits 1, 3 or 4 update the progress bar. If only the scroll position changes, bit 0
        // is set, the next pass matches 0x19 alone and it scrolls without touching the progress
        // bar or the list setup.
        if ((0x1aL & dirtyFlags) != 0L) {
            VisibilityBindingAdapter.setProgressVisible(this.progressBar, loading);
        }
        // Bit 16 is set only by invalidateAll, so the fixed-size setup runs once per full rebind and not on
        // data changes.
        if ((0x10L & dirtyFlags) != 0L) {
            RecyclerViewBindingsKt.hasFixedSize(this.recyclerView);
        }
        if ((0x1cL & dirtyFlags) != 0L) {
            // A null items value, from a missing view model or LiveData, is still passed to
            // setupList.
            RecyclerViewBindingsKt.setupList(this.recyclerView, items);
        }
        if ((dirtyFlags & 0x19L) != 0L) {
            // Scrolling comes after setupList in the same pass, so when items and position change
            // together the new list is in place before the scroll.
            RecyclerViewBindingsKt.smoothScrollToPositionWithOffset(this.recyclerView, scrollPosition, null, 150);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldID, Object object, int fieldID) {
        boolean changed = false;
        if (localFieldID != 0) {
            if (localFieldID != 1) {
                if (localFieldID != 2) {
                    return false;
                }
                LiveData data = (LiveData) object;
                if (fieldID == BR._all) {
                    synchronized (this) {
                        mDirtyFlags |= 4L;
                        changed = true;
                    }
                }
                return changed;
            }
            LiveData data = (LiveData) object;
            if (fieldID == BR._all) {
                synchronized (this) {
                    mDirtyFlags |= 2L;
                    changed = true;
                }
            }
            return changed;
        }
        LiveData data = (LiveData) object;
        if (fieldID == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        setViewModel((ListScreenState2) value);
        return true;
    }

    @Override
    public final void setViewModel(ListScreenState2 viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(7);
        requestRebind();
    }

    /**
     * Flags start at zero and no rebind is requested here, so nothing binds until setViewModel or
     * invalidateAll runs.
     */
    public ProgressListBinding4(Object viewModelComponent, View root, ContentLoadingProgressBar progressBar, RecyclerView recyclerView) {
        super(viewModelComponent, root, progressBar, recyclerView);
    }
}
