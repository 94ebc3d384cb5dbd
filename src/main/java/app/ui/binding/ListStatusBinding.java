/*
 * Binds a list screen (back button, title label, progress bar, list and empty-state text) to an
 * AccountState view model. Five LiveData values from the view model are observed in slots 0–4.
 * Each change lands in onFieldChange, sets one dirty bit and requests a rebind. executeBindings()
 * then re-reads and re-registers only the values whose masks overlap the pending bits. Bit 0x20
 * marks a new view model and 0x40 the initial pass, and both appear in every read mask, so either
 * one refreshes all views. Back clicks and scroll reports become dispatched actions taken from the
 * view model.
 */
package app.ui.binding;

import show.grip.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.lifecycle3.ActionDispatcher;
import app.binding6.VisibilityBindingAdapter;
import app.ui.contract.AccountState;
import app.listeners.ClickAdapter;
import app.listeners.ScrollPositionForwarder;
import recyclerbinding.RecyclerViewBindingsKt;
import androidx.databinding.adapters.TextViewBindingAdapter;

import java.util.List;

public final class ListStatusBinding extends ImageButtonListBinding implements ScrollPositionForwarder.ScrollPositionCallback, ClickAdapter.Callback{

    /**
     * Maps the spacer's id to binding slot 6; the other six slots used by the constructor are not
     * listed here.
     */
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView labelView;
    @NonNull
    public final TextView emptyView;
    public final ScrollPositionForwarder refreshCallback;
    public final ClickAdapter clickCallback;
    /**
     * Bits 0x1–0x10 are the five LiveData inputs in onFieldChange order, 0x20 a new view model and
     * 0x40 the initial pass. executeBindings() also ORs branch bits from 0x80 to 0x400, but only
     * into its local copy.
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.spacer, 6);
    }

    public ListStatusBinding(DataBindingComponent subcomponent, @NonNull View root) {
        this(subcomponent, root, ViewDataBinding.mapBindings(subcomponent, root, 7, null, sViewsWithIds));
    }

    // The bindings must be mapped before the super constructor runs.
    private ListStatusBinding(DataBindingComponent subcomponent, View root, Object[] bindings) {
        // Slots 2, 3 and 4 (back button, progress bar, list) go to the superclass, which owns
        // those fields, so the constructor reaches them as backButton, progressBar and
        // recyclerView.
        super(subcomponent, root, (ImageButton) bindings[2], (ContentLoadingProgressBar) bindings[3],
                (RecyclerView) bindings[4]);
        mDirtyFlags = -1L;
        View spacer = (View) bindings[6];
        backButton.setTag(null);
        progressBar.setTag(null);
        ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        labelView = (TextView) bindings[1];
        labelView.setTag(null);
        emptyView = (TextView) bindings[5];
        emptyView.setTag(null);
        recyclerView.setTag(null);
        setRootTag(root);
        refreshCallback = new ScrollPositionForwarder(this, 2);
        clickCallback = new ClickAdapter(this, 1);
        invalidateAll();
    }

    @Override
    public final void onScrollPosition(int sourceId, int position) {
        // viewModel != null
        AccountState viewModelFetch = viewModel;
        boolean viewModelJavaLangObjectNull = false;
        viewModelJavaLangObjectNull = (viewModelFetch) != (null);
        if (viewModelJavaLangObjectNull) {
            // The reported position is not forwarded; only the view model's scroll action is
            // dispatched, and nothing happens without a view model.
            ActionDispatcher.dispatch(viewModelFetch.getScrollAction());
        }
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        // viewModel != null
        AccountState viewModelFetch = viewModel;
        boolean viewModelJavaLangObjectNull = false;
        viewModelJavaLangObjectNull = (viewModelFetch) != (null);
        if (viewModelJavaLangObjectNull) {
            ActionDispatcher.dispatch(viewModelFetch.getBackAction());
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateLiveDataRegistration() indices in executeBindings(): 0 list
        // visible, 1 loading, 2 items, 3 title, 4 empty visible. Other ids are ignored.
        switch (localFieldId) {
            case 0: {
                return onChangeListVisible((LiveData) object, fieldId);
            }
            case 1: {
                return onChangeLoading((LiveData) object, fieldId);
            }
            case 2: {
                return onChangeItems((LiveData) object, fieldId);
            }
            case 3: {
                return onChangeTitle((LiveData) object, fieldId);
            }
            case 4: {
                return onChangeEmptyVisible((LiveData) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeListVisible(LiveData viewModelListVisible, int fieldId) {
        // Only whole-object notifications (BR._all) mark the value dirty; any other field id
        // returns false, so no rebind follows.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLoading(LiveData viewModelLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItems(LiveData viewModelItems, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTitle(LiveData viewModelTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeEmptyVisible(LiveData viewModelEmptyVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(AccountState viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x20 is in every read mask in executeBindings(), so a new view model re-reads
            // and re-registers all five LiveData values, replacing the registrations on the old
            // model's LiveData.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(7);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The pending bits are copied and cleared under the lock, so a change that arrives
            // while views are being updated sets fresh bits and triggers another pass instead of
            // being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AccountState viewModelFetch = viewModel;
        int recyclerViewVisibility;
        boolean viewModelLoadingValue;
        int emptyViewVisibility;
        List viewModelItemsValue;
        CharSequence viewModelTitleValue;
        // 0x7f covers every input bit. With none set, the else-branch defaults are never applied,
        // because every apply step below tests a mask inside 0x7f.
        if ((dirtyFlags & 0x7fL) != 0) {
            // Mask 0x61 means the list-visible LiveData, a new view model or the initial pass.
            // Example: a title change alone sets 0x8, and 0x8 & 0x61 is 0, so the list's
            // visibility is neither read nor reapplied.
            long listVisibleFlags = dirtyFlags & 0x61L;
            int gone = View.GONE;
            if (listVisibleFlags != 0) {
                LiveData viewModelListVisible;
                if (viewModelFetch != null) {
                    viewModelListVisible = viewModelFetch.isListVisible();
                } else {
                    viewModelListVisible = null;
                }
                // Called even when the LiveData is null, which drops any earlier registration in
                // slot 0 once the view model is cleared.
                updateLiveDataRegistration(0, viewModelListVisible);
                boolean viewModelListVisibleValue = ViewDataBinding.safeUnbox(viewModelListVisible != null ? (Boolean) viewModelListVisible.getValue() : null);
                if (listVisibleFlags != 0) {
                    // Records the chosen branch (0x400 visible, 0x200 gone) in the local copy
                    // only; no later test in this method reaches those bits.
                    dirtyFlags |= viewModelListVisibleValue ? 1024L : 512L;
                }
                if (!viewModelListVisibleValue) {
                    // A missing or null flag hides the list.
                    recyclerViewVisibility = View.GONE;
                } else {
                    recyclerViewVisibility = View.VISIBLE;
                }
            } else {
                // Placeholder only. The apply step for list visibility uses the same 0x61 mask, so
                // this 0 (equal to View.VISIBLE) is never written to the view.
                recyclerViewVisibility = 0;
            }
            if ((dirtyFlags & 0x62L) != 0) {
                LiveData viewModelLoading;
                if (viewModelFetch != null) {
                    viewModelLoading = viewModelFetch.isLoading();
                } else {
                    viewModelLoading = null;
                }
                updateLiveDataRegistration(1, viewModelLoading);
                viewModelLoadingValue = ViewDataBinding.safeUnbox(viewModelLoading != null ? (Boolean) viewModelLoading.getValue() : null);
            } else {
                viewModelLoadingValue = false;
            }
            if ((dirtyFlags & 0x64L) != 0) {
                LiveData viewModelItems;
                if (viewModelFetch != null) {
                    viewModelItems = viewModelFetch.getItems();
                } else {
                    viewModelItems = null;
                }
                updateLiveDataRegistration(2, viewModelItems);
                if (viewModelItems != null) {
                    viewModelItemsValue = (List) viewModelItems.getValue();
                } else {
                    viewModelItemsValue = null;
                }
            } else {
                viewModelItemsValue = null;
            }
            if ((dirtyFlags & 0x68L) != 0) {
                LiveData viewModelTitle;
                if (viewModelFetch != null) {
                    viewModelTitle = viewModelFetch.getTitle();
                } else {
                    viewModelTitle = null;
                }
                updateLiveDataRegistration(3, viewModelTitle);
                if (viewModelTitle != null) {
                    viewModelTitleValue = (CharSequence) viewModelTitle.getValue();
                } else {
                    viewModelTitleValue = null;
                }
            } else {
                viewModelTitleValue = null;
            }
            long emptyVisibleFlags = dirtyFlags & 0x70L;
            if (emptyVisibleFlags != 0) {
                LiveData viewModelEmptyVisible;
                if (viewModelFetch != null) {
                    viewModelEmptyVisible = viewModelFetch.isEmptyVisible();
                } else {
                    viewModelEmptyVisible = null;
                }
                updateLiveDataRegistration(4, viewModelEmptyVisible);
                // Same unboxing as the list flag: a missing LiveData or value gives false, so the
                // empty view is set to GONE.
                boolean viewModelEmptyVisibleValue = ViewDataBinding.safeUnbox(viewModelEmptyVisible != null ? (Boolean) viewModelEmptyVisible.getValue() : null);
                if (emptyVisibleFlags != 0) {
                    dirtyFlags |= viewModelEmptyVisibleValue ? 256L : 128L;
                }
                emptyViewVisibility = viewModelEmptyVisibleValue ? View.VISIBLE : gone;
            } else {
                emptyViewVisibility = 0;
            }
        } else {
            emptyViewVisibility = 0;
            recyclerViewVisibility = 0;
            viewModelLoadingValue = false;
            viewModelTitleValue = null;
            viewModelItemsValue = null;
        }
        // Listeners are attached only on the initial pass. A new view model does not reattach
        // them, because the callbacks read viewModel when they fire.
        if ((dirtyFlags & 0x40L) != 0) {
            backButton.setOnClickListener(clickCallback);
            RecyclerViewBindingsKt.addItemScrollCallback(recyclerView, refreshCallback);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            // The loading flag goes to VisibilityBindingAdapter, and a null LiveData or value
            // counts as false.
            VisibilityBindingAdapter.setProgressVisible(progressBar, viewModelLoadingValue);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            TextViewBindingAdapter.setText(labelView, viewModelTitleValue);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            emptyView.setVisibility(emptyViewVisibility);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            // The list contents are set before the list's visibility is applied; a null items
            // LiveData or value is passed through as null.
            RecyclerViewBindingsKt.setupList(recyclerView, viewModelItemsValue);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            recyclerView.setVisibility(recyclerViewVisibility);
        }
    }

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
            // Sets rather than ORs, so only the initial-pass bit stays pending. Because 0x40 is
            // inside every read mask, the next pass still refreshes every view.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Every variable id is routed to setViewModel. The value must be an AccountState or null,
        // or the cast throws.
        setViewModel((AccountState) value);
        return true;
    }

}
