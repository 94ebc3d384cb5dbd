/*
 * Concrete data binding that feeds a ViewPager2 from a LoadableStateHolder. The holder's count and
 * items LiveData are observed through registration slots 0 and 1 and passed together to bindItems.
 * Three listener adapters turn pager events into ActionDispatcher calls on the holder's actions.
 * The dirty bits are 0x1 for a count change, 0x2 for an items change, 0x4 for a new holder and 0x8
 * for invalidateAll; the listeners are attached only on 0x8, while any bit rebinds the items.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.viewpager2.widget.ViewPager2;

import app.binding6.BindingAdapters;
import app.lifecycle3.ActionDispatcher;
import app.listeners.PageSelectionAdapter;
import app.listeners.PositionPairForwarder;
import app.ui.contract.LoadableStateHolder;

import java.util.List;

@SuppressWarnings("TypeMayBeWeakened")
public final class ViewPagerItemBinding extends PagerBinding2 implements PageSelectionAdapter.Callback, PositionPairForwarder.PositionPairCallback {

    public long mDirtyFlags = -1L;

    public final PageSelectionAdapter onPageChangeCallback;
    public final PositionPairForwarder onRefreshCallback;
    public final PositionPairForwarder onRetryCallback;

    public ViewPagerItemBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots, 0 the root layout and 1 the pager, are located by tag, and no views are
        // located by id only.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private ViewPagerItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ViewPager2) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        viewPager.setTag(null);
        setRootTag(root);

        // The ids given to the two forwarders come back as sourceId in onPositionPairChanged,
        // while the page selection adapter calls onPageSelected.
        onPageChangeCallback = new PageSelectionAdapter(this, 2);
        onRefreshCallback = new PositionPairForwarder(this, 3);
        onRetryCallback = new PositionPairForwarder(this, 1);

        invalidateAll();
    }

    /**
     * The secondary action is dispatched with the selected position, and nothing happens before a
     * holder is set.
     */
    @Override public final void onPageSelected(int position) {
        final LoadableStateHolder viewModel = this.viewModel;
        if (viewModel != null) {
            ActionDispatcher.dispatchAt(viewModel.getSecondaryAction(), position);
        }
    }
    @Override public final void onPositionPairChanged(int sourceId, int targetId) {
        // sourceId picks the action: 1 ignores targetId and dispatches the default action, 3
        // dispatches the primary action at targetId, and any other id is ignored. For example, a
        // call with (3, 5) dispatches the primary action at position 5.
        switch (sourceId) {
            case 1 : {
                final LoadableStateHolder vm = viewModel;
                if (vm != null) {
                    ActionDispatcher.dispatch(vm.getDefaultAction());
                }
                break;
            }
            case 3 : {
                final LoadableStateHolder vm = viewModel;
                if (vm != null) {
                    ActionDispatcher.dispatchAt(vm.getPrimaryAction(), targetId);
                }
                break;
            }
        }
    }

    @Override public final void executeBindings() {
        long dirtyFlags;
        List itemsValue = null;
        Integer countValue = null;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final LoadableStateHolder vm = viewModel;
        LiveData countData = null;
        LiveData itemsData = null;

        // Any of the four bits re-reads both LiveData, so a change to either one also sends the
        // other's current value again.
        if ((dirtyFlags & 0xfL) != 0L) {
            if (vm != null) {
                countData = vm.getCountData();
                itemsData = vm.getItemsData();
            }
            // Registration follows the current holder's LiveData, and a null holder clears both
            // slots.
            updateLiveDataRegistration(0, countData);
            updateLiveDataRegistration(1, itemsData);

            if (countData != null) {
                countValue = (Integer) countData.getValue();
            }
            if (itemsData != null) {
                itemsValue = (List) itemsData.getValue();
            }
        }
        // Only invalidateAll sets 0x8, so the three listeners are bound once and not on each data
        // change.
        if ((dirtyFlags & 0x8L) != 0L) {
            BindingAdapters.bindPageChangeCallback(viewPager, onRetryCallback);
            BindingAdapters.bindScrollStateListener(viewPager, onPageChangeCallback);
            BindingAdapters.bindPageSelectedListener(viewPager, onRefreshCallback);
        }
        if ((dirtyFlags & 0xfL) != 0L) {
            // Items and count always travel together; with a null holder or an unset LiveData, the
            // matching value is null.
            BindingAdapters.bindItems(viewPager, itemsValue, countValue);
        }
    }

    @Override public final boolean hasPendingBindings() {
        synchronized(this) {
            return (mDirtyFlags != 0);
        }
    }

    @Override public final void invalidateAll() {
        synchronized(this) {
            // This replaces the field's initial -1 with 0x8 alone, so the first pass binds the
            // listeners and the items.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 : {
                return onChangeViewModelCountData((LiveData<Integer>)object, fieldId);
            }
            case 1 : {
                return onChangeViewModelItemsData((LiveData<List<?>>)object, fieldId);
            }
        }
        return false;
    }
    private boolean onChangeViewModelCountData(LiveData<Integer> viewModelCountData, int fieldId) {
        // Only a whole-object change (BR._all) sets the bit, and returning true makes the base
        // class request a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelItemsData(LiveData<List<?>> viewModelItemsData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * variableId is ignored, so any value set here is taken as the holder, and a value of another
     * type throws ClassCastException.
     */
    @Override public final boolean setVariable(int variableId, Object value) {
        setViewModel((LoadableStateHolder) value);
        return true;
    }

    @Override public final void setViewModel(LoadableStateHolder viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
        requestRebind();
    }
}
