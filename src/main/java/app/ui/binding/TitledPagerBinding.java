/*
 * Concrete data binding for a title above a ViewPager2, driven by a
 * ConstantsHolder.PageChangeListener kept in callbacks. onFieldChange sets a bit when the title or
 * items LiveData change, executeBindings re-reads only the affected ones, and page changes flow
 * back through a PositionPairForwarder into the listener's onPageSelected. The page-change
 * callback is registered once, on the full rebind the constructor schedules.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.viewpager2.widget.ViewPager2;

import java.util.List;

import app.binding6.BindingAdapters;
import app.listeners.PositionPairForwarder;
import app.model4.ConstantsHolder;

public final class TitledPagerBinding extends ViewPagerBindingBase implements PositionPairForwarder.PositionPairCallback {

    /**
     * Bits: 0x1 title LiveData, 0x2 items LiveData, 0x4 callbacks variable, 0x8 full rebind.
     */
    public long mDirtyFlags = -1L;

    public final PositionPairForwarder listener;

    public TitledPagerBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 the root constraint layout, 1 the title text, 2 the pager.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }
    private TitledPagerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (TextView) bindings[1]
            , (ViewPager2) bindings[2]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.titleView.setTag(null);
        this.pager.setTag(null);
        setRootTag(root);
        // Forwards page changes to onPositionPairChanged below.
        this.listener = new PositionPairForwarder(this, 1);
        invalidateAll();
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Sets only the full-rebind bit; masks 0xd, 0xe and 0x8 all include it, so title,
                // items and the page callback are all bound on the next pass.
                this.mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onPageTitleChange((LiveData) object, fieldId);
            case 1 :
                return onPageItemsChange((LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onPageTitleChange(LiveData pageTitle, int fieldId) {
        // Only a whole-value change sets the title bit; the items handler below does the same with
        // 0x2.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onPageItemsChange(LiveData pageItems, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Any variable id is taken as the callbacks object; the value must be a
        // ConstantsHolder.PageChangeListener or null, or the cast throws.
        this.callbacks = (ConstantsHolder.PageChangeListener) variable;
        synchronized(this) {
            // 0x4 is in both 0xd and 0xe, so new callbacks re-read title and items and move both
            // observers.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
        requestRebind();
        return true;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData ViewModelPageTitle = null;
        CharSequence ViewModelPageTitleGet = null;
        List pageItemsGet = null;
        ConstantsHolder.PageChangeListener viewModel = this.callbacks;
        LiveData ViewModelPageItems = null;

        // 0xf covers every bit, so a pass with no bits set reads and applies nothing.
        if ((dirtyFlags & 0xfL) != 0) {

                // 0xd is full rebind, callbacks and title. Example: if only the title LiveData
                // changes, 0x1 & 0xd is nonzero but 0x1 & 0xe is zero, so items are neither
                // re-read nor rebound.
                if ((dirtyFlags & 0xdL) != 0) {
                        if (viewModel != null) {
                            // read viewModel.getTitle()
                            ViewModelPageTitle = viewModel.getTitle();
                        }
                        // The observer moves to the current title LiveData, or is cleared when
                        // there are no callbacks or no title.
                        updateLiveDataRegistration(0, ViewModelPageTitle);
                        if (ViewModelPageTitle != null) {
                            // read viewModel.getTitle().getValue()
                            ViewModelPageTitleGet = ((CharSequence) ViewModelPageTitle.getValue());
                        }
                }
                if ((dirtyFlags & 0xeL) != 0) {
                        if (viewModel != null) {
                            // read viewModel.getAdapter()
                            ViewModelPageItems = viewModel.getAdapter();
                        }
                        updateLiveDataRegistration(1, ViewModelPageItems);
                        // Items stay null when there is no LiveData or value, and that null is
                        // passed to bindItems.
                        if (ViewModelPageItems != null) {
                            // read viewModel.getAdapter().getValue()
                            pageItemsGet = (List) ViewModelPageItems.getValue();
                        }
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // A null title is set when there are no callbacks or no value.
            TextViewBindingAdapter.setText(this.titleView, ViewModelPageTitleGet);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Bound only on a full rebind; the forwarder reaches callbacks at event time, so new
            // callbacks need no rebinding.
            BindingAdapters.bindPageChangeCallback(this.pager, this.listener);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // The index argument is always null here.
            BindingAdapters.bindItems(this.pager, pageItemsGet, null);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onPositionPairChanged(int sourcePosition, int targetPosition) {
        ConstantsHolder.PageChangeListener vm = this.callbacks;
        if (vm != null) {
            // Only the target position is passed on; the source position is ignored, and without
            // callbacks the event is dropped.
            vm.onPageSelected(targetPosition);
        }
    }

}
