/*
 * Binds a ViewPager2 to a PagerState item model: the fragment list comes from a LiveData the
 * binding observes, and three pager callbacks route page events into ActionDispatcher.
 * setItemModel or a LiveData update marks dirty bits and requests a rebind; executeBindings then
 * re-reads the list and hands it to BindingAdapters.bindItems. The listeners are attached only on
 * a full invalidation, and each handler reads itemModel when the event fires, so swapping the
 * model does not require reattaching them.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.viewpager2.widget.ViewPager2;

import app.binding6.BindingAdapters;
import app.lifecycle3.ActionDispatcher;
import app.listeners.PageSelectionAdapter;
import app.listeners.PositionPairForwarder;
import app.ui.contract.PagerState;
import co.dalleno.common.ui.widget.viewpager.adapter.FragmentInfo;

import java.util.List;

public final class PagerBinding10 extends PagerBinding9 implements PositionPairForwarder.PositionPairCallback, PageSelectionAdapter.Callback {

    /**
     * Dirty bits: 0x1 fragment LiveData changed, 0x2 item model replaced, 0x4 full invalidation.
     * Example: after construction the value is 4, so the first pass both fetches the list (4 & 7)
     * and attaches listeners (4 & 4); a later setItemModel leaves 2, which refetches (2 & 7) but
     * skips listener setup (2 & 4 = 0).
     */
    public long mDirtyFlags = -1L;
    public final PositionPairForwarder pageChangeCallback;
    public final PageSelectionAdapter tabClickCallback;
    public final PositionPairForwarder pageSelectedCallback;

    public PagerBinding10(DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings with two slots and no id map fills a[0], cast here to the root
        // ConstraintLayout, and a[1], cast to the pager.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    // Receives the views found by mapBindings so they can be handed to the superclass.
    private PagerBinding10(DataBindingComponent bindingComponent, View root, Object[] a) {
        super(bindingComponent, root,
                (ViewPager2) a[1]
        );

        ((ConstraintLayout) a[0]).setTag(null);
        pager.setTag(null);
        setRootTag(root);
        // Source ids 1 and 3 share onPositionPairChanged and are told apart there; id 2 goes to
        // onPageSelected.
        this.pageChangeCallback = new PositionPairForwarder(this, 1);
        this.tabClickCallback = new PageSelectionAdapter(this, 2);
        this.pageSelectedCallback = new PositionPairForwarder(this, 3);
        invalidateAll();
    }

    @Override
    public final void onPositionPairChanged(int sourceId, int callbackArg_0) {
        PagerState state;
        // Only ids 1 and 3 are handled; for id 1 the position argument is ignored and only the
        // page count is dispatched.
        switch (sourceId) {
            case 1: {
                state = this.itemModel;

                if (state != null) {
                    ActionDispatcher.dispatch(state.getPageCount());
                }
                break;
            }
            case 3: {
                state = this.itemModel;

                if (state != null) {
                    ActionDispatcher.dispatchAt(state.getPageTitle(), callbackArg_0);
                }
                break;
            }
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        LiveData<List<FragmentInfo>> dataLiveData = null;
        List<FragmentInfo> data = null;
        PagerState state = this.itemModel;

        if ((dirtyFlags & 7) != 0) {
            if (state != null) {
                dataLiveData = state.getFragmentsLiveData();
            }
            // Slot 0 now observes the current model's list; passing null when the model is null
            // drops the earlier observation, so an old model's updates stop arriving.
            updateLiveDataRegistration(0, dataLiveData);
            data = dataLiveData != null ? dataLiveData.getValue() : null;
        }

        if ((dirtyFlags & 4) != 0) {
            BindingAdapters.bindPageChangeCallback(pager, pageChangeCallback);
            BindingAdapters.bindScrollStateListener(pager, tabClickCallback);
            BindingAdapters.bindPageSelectedListener(pager, pageSelectedCallback);
        }

        if ((dirtyFlags & 7) != 0) {
            // data is null when there is no model, no LiveData or no value, and is passed through
            // as is.
            BindingAdapters.bindItems(pager, data, null);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeData((LiveData) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeData(LiveData<List<FragmentInfo>> Data, int fieldId) {
        // Only a change reported as BR._all marks bit 0x1; other field ids return false and
        // request no rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variableValue) {
        // Only variable id 7 is accepted; any other id returns false and leaves the model
        // unchanged.
        if (7 != variableId) {
            return false;
        }
        setItemModel((PagerState) variableValue);
        return true;
    }

    @Override
    public final void setItemModel(PagerState ItemModel) {
        this.itemModel = ItemModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        requestRebind();
    }

    @Override
    public final void onPageSelected(int position) {
        PagerState state = this.itemModel;

        if (state != null) {
            ActionDispatcher.dispatchAt(state.getPageIndex(), position);
        }
    }
}
