/*
 * Drives a list screen from a SearchResults model that exposes five LiveData values. setState
 * stores the model and marks it new. executeBindings then reads each marked LiveData, registers it
 * under its slot number and writes the views that depend on it. onFieldChange turns a later change
 * in slot n into bit 1 << n for the next pass. The title bar's left button and the action button
 * report back through onItemClick, which calls the model directly.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.binding6.TitleBarBindings;
import app.binding6.ViewBindingAdapter;
import app.binding6.VisibilityBindingAdapter;
import androidx.lifecycle.MutableLiveData;
import app.listeners.ClickAdapter;
import recyclerbinding.RecyclerViewBindingsKt;
import show.grip.presentation.shared.view.TitleBar;
import app.ui.contract.SearchResults;

/**
 * Binds the search list screen to a SearchResults model. Bits 1 to 16 of mDirtyFlags mark the five
 * LiveData fields (loading, empty, title, items, action visibility), 32 marks a new model and 64
 * marks the one-time setup of click listeners.
 */
public final class LoadingRecyclerBinding extends ListScreenBinding implements ClickAdapter.Callback {
    /**
     * Click id 2, attached to button; onItemClick routes it to onActionClick().
     */
    public final ClickAdapter mCallback10;
    /**
     * Starts with every bit set so that the first evaluation treats everything as changed until
     * invalidateAll() narrows it down.
     */
    public long mDirtyFlags = -1L;
    /**
     * Click id 1, attached as the title bar's left click; onItemClick routes it to
     * onNavigationClick().
     */
    public final ClickAdapter mCallback9;

    public LoadingRecyclerBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: objArr[0] is the root ConstraintLayout, and 1 to 5 are the views passed to
        // the super constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, null));
    }

    private LoadingRecyclerBinding(DataBindingComponent bindingComponent, View root, Object[] objArr) {
        super(bindingComponent, root, (ContentLoadingProgressBar) objArr[4], (AppCompatButton) objArr[5],
                (RecyclerView) objArr[3], (TitleBar) objArr[1], (LinearLayout) objArr[2]);
        this.progress.setTag(null);
        this.button.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[0];
        constraintLayout.setTag(null);
        this.list.setTag(null);
        this.titleBar.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        this.mCallback9 = new ClickAdapter(this, 1);
        this.mCallback10 = new ClickAdapter(this, 2);
        // Sets the flags to 64, so the first pass attaches the listeners. Because 64 is in every
        // read mask, it also reads all five values.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long j2;
        // The flags are copied and cleared under the lock, so a change reported during this pass
        // is kept for the next one.
        synchronized (this) {
            j2 = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        SearchResults searchViewModel = this.model;
        boolean visibleIfNot;
        CharSequence str;
        List list;
        boolean visible2;
        boolean visibleIf;
        boolean z;
        if ((j2 & 127) != 0) {
            // Each mask is the value's own bit plus 32 (new model) and 64 (first bind). For
            // example, 97 = 64 + 32 + 1 for loading; 98, 100, 104 and 112 cover empty, title,
            // items and action visibility.
            if ((j2 & 97) != 0) {
                LiveData<Boolean> isLoading = searchViewModel != null ? searchViewModel.isLoading() : null;
                // Re-registers the observer on every pass, so a replaced model's LiveData is
                // watched instead of the old one. The slot number 0 has to match case 0 in onFieldChange.
                updateLiveDataRegistration(0, isLoading);
                z = ViewDataBinding.safeUnbox(isLoading != null ? isLoading.getValue() : null);
            } else {
                z = false;
            }
            if ((j2 & 98) != 0) {
                LiveData<Boolean> isEmpty = searchViewModel != null ? searchViewModel.isEmpty() : null;
                updateLiveDataRegistration(1, isEmpty);
                Boolean emptyValue = isEmpty != null ? isEmpty.getValue() : null;
                // A null or unset empty value unboxes to false, making visibleIfNot true and
                // visibleIf false. The list then gets true and container gets false.
                boolean visible = ViewDataBinding.safeUnbox(emptyValue);
                visibleIf = ViewDataBinding.safeUnbox(emptyValue);
                visibleIfNot = !visible;
            } else {
                visibleIf = false;
                visibleIfNot = false;
            }
            if ((j2 & 100) != 0) {
                LiveData<CharSequence> title = searchViewModel != null ? searchViewModel.getTitle() : null;
                updateLiveDataRegistration(2, title);
                if (title != null) {
                    str = title.getValue();
                } else {
                    str = null;
                }
            } else {
                str = null;
            }
            if ((j2 & 104) != 0) {
                LiveData<List> itemsData = searchViewModel != null ? searchViewModel.getItems() : null;
                updateLiveDataRegistration(3, itemsData);
                list = itemsData != null ? itemsData.getValue() : null;
            } else {
                list = null;
            }
            if ((j2 & 112) != 0) {
                LiveData<Boolean> visibleData = searchViewModel != null ? searchViewModel.isActionVisible() : null;
                updateLiveDataRegistration(4, visibleData);
                visible2 = ViewDataBinding.safeUnbox(visibleData != null ? visibleData.getValue() : null);
            } else {
                visible2 = false;
            }
        } else {
            visible2 = false;
            visibleIf = false;
            z = false;
            visibleIfNot = false;
            str = null;
            list = null;
        }
        // Each view write uses the same mask as its read, so the placeholder values of skipped
        // reads never reach a view.
        if ((j2 & 97) != 0) {
            VisibilityBindingAdapter.setProgressVisible(this.progress, z);
        }
        // Click listeners are attached only on the first-bind bit. A new model keeps them, and
        // onItemClick reads this.model at click time.
        if ((j2 & 64) != 0) {
            this.button.setOnClickListener(this.mCallback10);
            TitleBarBindings.setTitleBarLeftClick(this.titleBar, this.mCallback9);
        }
        if ((j2 & 112) != 0) {
            ViewBindingAdapter.setVisibleFlag(this.button, visible2);
        }
        // Example: the items LiveData emits, and onFieldChange(3, ...) sets bit 8. On the next
        // pass j2 is 8, and only 8 & 104 is non-zero, so setupList runs and no other view is
        // touched.
        if ((j2 & 104) != 0) {
            RecyclerViewBindingsKt.setupList(this.list, list);
        }
        if ((j2 & 98) != 0) {
            ViewBindingAdapter.setVisibleFlag(this.list, visibleIfNot);
            ViewBindingAdapter.setVisibleFlag(this.container, visibleIf);
        }
        if ((j2 & 100) != 0) {
            TitleBarBindings.setTitleBarTitle(this.titleBar, str);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This assigns instead of OR-ing, which drops pending bits. All values are still
            // re-read, because 64 appears in every read mask.
            this.mDirtyFlags = 64;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // Slot numbers match the updateLiveDataRegistration calls in executeBindings. Only a
        // whole-value change (BR._all) sets a bit, and returning true asks for a rebind.
        switch (i) {
            case 0: {
                MutableLiveData isLoading = (MutableLiveData) obj;
                if (i2 != BR._all) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            }
            case 1: {
                LiveData isEmpty = (LiveData) obj;
                if (i2 != BR._all) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 2;
                }
                return true;
            }
            case 2: {
                LiveData title = (LiveData) obj;
                if (i2 != BR._all) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 4;
                }
                return true;
            }
            case 3: {
                LiveData itemsData = (LiveData) obj;
                if (i2 != BR._all) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 8;
                }
                return true;
            }
            case 4: {
                LiveData visibleData = (LiveData) obj;
                if (i2 != BR._all) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 16;
                }
                return true;
            }
            default:
                return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object viewModel) {
        // The variable id is not checked: any id casts the value to SearchResults, and the method
        // always returns true.
        setState((SearchResults) viewModel);
        return true;
    }

    @Override
    public final void setState(SearchResults searchViewModel) {
        this.model = searchViewModel;
        synchronized (this) {
            // Bit 32 is in every read mask, so a new model re-reads and re-registers all five
            // LiveData values.
            this.mDirtyFlags |= 32;
        }
        notifyPropertyChanged(7);
        requestRebind();
    }

    @Override
    public final void onItemClick(int i, View view) {
        SearchResults searchViewModel;
        // Id 1 calls onNavigationClick() and id 2 calls onActionClick() on the current model. A
        // null model or any other id does nothing.
        if (i != 1) {
            if (i == 2 && (searchViewModel = this.model) != null) {
                searchViewModel.onActionClick();
            }
        } else {
            SearchResults viewModel = this.model;
            if (viewModel != null) {
                viewModel.onNavigationClick();
            }
        }
    }
}
