/*
 * Binds a rounded card holding a ViewPager2 and a status text view to a content feed model.
 * executeBindings reads and clears the dirty mask, re-reads the status text LiveData and the
 * selected-page LiveData only when their bits call for it, then pushes pages, selection, status
 * text and status visibility into the views. The two pager listeners are attached once per full
 * refresh. They forward their numbers to event streams on the model through ActionDispatcher.post,
 * and do nothing while no model is set.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.viewpager2.widget.ViewPager2;

import app.binding6.BindingAdapters;
import app.binding6.ViewBindingAdapter;
import app.lifecycle3.ActionDispatcher;
import app.listeners.PageSelectionAdapter;
import app.listeners.PositionPairForwarder;
import app.model4.ContentFeedModel;
import androidx.databinding.adapters.TextViewBindingAdapter;

import co.dalleno.common.ui.widget.RoundedConstraintLayout;

import java.util.List;

public final class RoundedPagerBinding extends PagerBinding7 implements PageSelectionAdapter.Callback, PositionPairForwarder.PositionPairCallback {
    /**
     * Attached through bindScrollStateListener; its onPageSelected posts the selected value.
     */
    public final PageSelectionAdapter pageListener;
    public final PositionPairForwarder clickListener;
    /**
     * Bits: 1 status text LiveData, 2 selected-page LiveData, 4 a new model, 8 a full invalidate.
     */
    public long dirtyFlags;
    @NonNull
    public final TextView statusView;

    public RoundedPagerBinding(DataBindingComponent bindingComponent, @NonNull View dependencyBag) {
        // Three slots: 0 the rounded root, 1 the pager, 2 the status view; no includes or extra
        // view IDs.
        this(bindingComponent, dependencyBag, ViewDataBinding.mapBindings(bindingComponent, dependencyBag, 3, null, null));
    }

    // Receives the views mapped from the layout so they can be handed to the base binding
    private RoundedPagerBinding(DataBindingComponent bindingComponent, View dependencyBag, Object[] bindings) {
        super(bindingComponent, dependencyBag, (ViewPager2)bindings[1]);
        // All bits stay set until invalidateAll below resets them to 8.
        this.dirtyFlags = -1L;
        ((RoundedConstraintLayout)bindings[0]).setTag(null);
        this.statusView = (TextView)bindings[2];
        this.statusView.setTag(null);
        super.pager.setTag(null);
        this.setRootTag(dependencyBag);
        // Listeners are built before invalidateAll, so the first pass can attach them to the
        // pager.
        this.pageListener = new PageSelectionAdapter(this, 1);
        this.clickListener = new PositionPairForwarder(this, 2);
        this.invalidateAll();
    }

    /**
     * Only the second number is posted; the page index is ignored.
     */
    @Override  // app.listeners.PositionPairForwarder$PositionPairCallback
    public final void onPositionPairChanged(int pageIndex, int count) {
        ContentFeedModel viewModel = super.viewModel;
        if(viewModel != null) {
            ActionDispatcher.post(viewModel.positionEvents(), count);
        }
    }

    @Override  // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long dirty;
        synchronized(this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ContentFeedModel viewModel = super.viewModel;
        List<?> pages = null;
        CharSequence statusText = null;
        Integer selectedPage = null;
        boolean statusVisible = false;
        // 0xF matches any bit at all; the inner masks pick the parts to recompute.
        if((dirty & 0xFL) != 0L) {
            // 13 is 8, 4 or 1, so the status text is re-read on its own change, on a new model or
            // on a full refresh, but not when only the selection moves.
            if((dirty & 13L) != 0L) {
                LiveData<CharSequence> liveData = viewModel == null ? null : viewModel.statusText();
                this.updateLiveDataRegistration(0, liveData);
                if(liveData != null) {
                    statusText = liveData.getValue();
                }
            }
            // 14 is 8, 4 or 2; a selected-page change alone sets 2, so pages and selection are
            // fetched again while the status text stays.
            if((dirty & 14L) != 0L) {
                LiveData<Integer> liveData = null;
                if(viewModel == null) {
                    pages = null;
                }
                else {
                    liveData = viewModel.selectedPage();
                    // Pages are read straight from the model and not observed, so they update only
                    // when this block runs.
                    pages = viewModel.pages();
                }
                // A null LiveData here drops the observer for slot 1.
                this.updateLiveDataRegistration(1, liveData);
                if(liveData != null) {
                    selectedPage = liveData.getValue();
                }
            }
            // 12 leaves out both LiveData bits, because visibility comes from a plain model getter
            // that is read only on a new model or a full refresh.
            if((dirty & 12L) != 0L && viewModel != null) {
                statusVisible = viewModel.isStatusVisible();
            }
        }
        if((13L & dirty) != 0L) {
            TextViewBindingAdapter.setText(this.statusView, statusText);
        }
        if((12L & dirty) != 0L) {
            ViewBindingAdapter.setVisibleFlag(this.statusView, statusVisible);
        }
        if((dirty & 8L) != 0L) {
            // Mask 8 means the listeners are attached only on a full refresh, not on every data
            // change.
            BindingAdapters.bindScrollStateListener(super.pager, this.pageListener);
            BindingAdapters.bindPageChangeCallback(super.pager, this.clickListener);
        }
        if((dirty & 14L) != 0L) {
            BindingAdapters.bindItems(super.pager, pages, selectedPage);
        }
    }

    @Override  // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override  // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 8L;
        }
        this.requestRebind();
    }

    @Override  // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object mObjectLiveData, int fieldId) {
        boolean changed;
        boolean z = false;
        switch(localFieldId) {
            case 0: {
                LiveData liveData = (LiveData)mObjectLiveData;
                // Only a whole-object change counts; other field ids return false.
                if(fieldId == BR._all) {
                    synchronized(this) {
                        this.dirtyFlags |= 1L;
                    }
                    return true;
                }
                break;
            }
            case 1: {
                LiveData liveData = (LiveData)mObjectLiveData;
                if(fieldId == BR._all) {
                    synchronized(this) {
                        changed = true;
                        this.dirtyFlags |= 2L;
                        return changed;
                    }
                }
                return z;
            }
            default: {
                return false;
            }
        }
        return z;
    }

    @Override  // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, Object mObjectViewModel) {
        // Every variable id is taken as the model; a value that is not a ContentFeedModel throws
        // ClassCastException here.
        this.viewModel = (ContentFeedModel)mObjectViewModel;
        synchronized(this) {
            this.dirtyFlags |= 4L;
        }
        this.notifyPropertyChanged(7);
        this.requestRebind();
        return true;
    }

    /**
     * Posts the selected value to the model's selection events; ignored while no model is set.
     */
    @Override  // app.listeners.PageSelectionAdapter$Callback
    public final void onPageSelected(int value) {
        ContentFeedModel viewModel = super.viewModel;
        if(viewModel != null) {
            ActionDispatcher.post(viewModel.pageSelectionEvents(), value);
        }
    }
}
