/*
 * Binds a refreshable list screen: a swipe-refresh root holding a recycler list, a title, an
 * action button, a progress bar, a visibility-toggled container and an included banner pager. Two
 * variables drive it, a list view model and a pager view model. executeBindings reads whichever
 * LiveData values their dirty bits call for, registers an observer per LiveData slot and writes
 * only the views whose bits changed. Observed changes come back through onFieldChange, which sets
 * one bit per slot so the framework schedules another pass. Button taps, pull-to-refresh and list
 * scroll callbacks each fire a view model flow through ActionDispatcher.trigger, and do nothing
 * while no view model is set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import co.dalleno.common.ui.widget.NestedSwipeRefreshLayout;

import java.util.List;

import app.binding6.SwipeRefreshBindings;
import app.binding6.ViewBindingAdapter;
import app.binding6.VisibilityBindingAdapter;
import app.lifecycle3.ActionDispatcher;
import app.listeners.ClickAdapter;
import app.listeners.RefreshAdapter;
import app.listeners.ScrollPositionForwarder;
import app.model4.PagerBinder;
import app.ui.contract.ListScreenViewModel;
import androidx.lifecycle.MutableLiveData;
import recyclerbinding.RecyclerViewBindingsKt;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.viewbinding.ViewBindings;

public final class ListScreenBinding7 extends ListScreenBinding10 implements ScrollPositionForwarder.ScrollPositionCallback, ClickAdapter.Callback, RefreshAdapter.Callback {
    /**
     * Slot 1, a linear layout, includes the banner layout, whose binding lands in slot 8.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    /**
     * Maps two view IDs straight to slots 7 and 9 of the array built by mapBindings.
     */
    public static final SparseIntArray VIEW_IDS;
    /**
     * Scroll callback added to the recycler list; it fires the retry flow rather than reporting a
     * position.
     */
    public final ScrollPositionForwarder retryListener;
    public final ClickAdapter itemClickListener;
    public final RefreshAdapter refreshListener;
    /**
     * Bit layout: 0x1 to 0x100 match LiveData or child slots 0 to 8, 0x200 a new pager model,
     * 0x400 a new list view model and 0x800 a full invalidate; 0x1000 and 0x2000 are set mid-pass
     * to note which banner branch was taken.
     */
    public long dirtyFlags;

    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(10);
        ListScreenBinding7.INCLUDES.setIncludes(1, new String[]{"banner_item_multi_image_view"}, new int[]{8}, new int[]{2131558444});
        SparseIntArray viewIds = new SparseIntArray();
        VIEW_IDS = viewIds;
        viewIds.put(2131364100, 7);
        viewIds.put(2131364020, 9);
    }

    public ListScreenBinding7(DataBindingComponent bindingComponent, @NonNull View dependencyBag) {
        // Ten slots are mapped from the root view before delegating to the private constructor.
        this(bindingComponent, dependencyBag, ViewDataBinding.mapBindings(bindingComponent, dependencyBag, 10, ListScreenBinding7.INCLUDES, ListScreenBinding7.VIEW_IDS));
    }

    // Receives the views mapped from the layout so they can be handed to the base binding
    private ListScreenBinding7(DataBindingComponent bindingComponent, View dependencyBag, Object[] bindings) {
        // Slot order: 8 banner binding, 6 progress bar, 5 action button, 4 title, 3 container, 7
        // button bar, 2 recycler, 0 refresh root; slot 1 is only tagged below.
        super(bindingComponent, dependencyBag, (PagerBinding)bindings[8], (ContentLoadingProgressBar)bindings[6], (AppCompatButton)bindings[5], (TextView)bindings[4], (ConstraintLayout)bindings[3], bindButtonBar(bindings[7]), (RecyclerView)bindings[2], (NestedSwipeRefreshLayout)bindings[0]);
        // All bits start set, then invalidateAll at the end narrows them to 0x800.
        this.dirtyFlags = -1L;
        ViewDataBinding pagerBinding = super.headerBinding;
        if(pagerBinding != null) {
            // Registers the included banner binding as a child, so its changes and rebinds are
            // tied to this one.
            setContainedBinding(pagerBinding);
        }
        // Clears the view tags that mapBindings read to locate these views.
        super.progressBar.setTag(null);
        super.actionButton.setTag(null);
        super.titleView.setTag(null);
        super.container.setTag(null);
        ((LinearLayoutCompat)bindings[1]).setTag(null);
        super.recyclerView.setTag(null);
        super.refreshLayout.setTag(null);
        this.setRootTag(dependencyBag);
        // Each listener gets this binding as its callback plus its own number; they are created
        // before invalidateAll so the first pass can attach them.
        this.retryListener = new ScrollPositionForwarder(this, 2);
        this.itemClickListener = new ClickAdapter(this, 3);
        this.refreshListener = new RefreshAdapter(this, 1);
        // Must stay last, since the first pass reads every field set above.
        this.invalidateAll();
    }

    // Binds the included button bar; every required child view must be present
    private static ButtonBarBinding3 bindButtonBar(Object object) {
        // No view in slot 7 yields no button bar instead of an error.
        if(object == null) {
            return null;
        }
        View view = (View)object;
        // id always names the child currently being checked, so a failure reports the first absent
        // one; for example, a bar with both text children but no button reports the button's ID.
        int id = 2131362965;
        if((AppCompatTextView)ViewBindings.findChildViewById(view, 2131362965) != null) {
            id = 2131365147;
            if((AppCompatTextView)ViewBindings.findChildViewById(view, 2131365147) != null) {
                id = 2131365238;
                AppCompatButton button = (AppCompatButton)ViewBindings.findChildViewById(view, 2131365238);
                if(button != null) {
                    return new ButtonBarBinding3(((ConstraintLayout)view), button);
                }
            }
        }
        // Turns the numeric ID into its resource name for the exception message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Both arguments are ignored; any scroll callback fires the view model's retry flow.
     */
    @Override  // app.listeners.ScrollPositionForwarder$ScrollPositionCallback
    public final void onScrollPosition(int scrollPosition, int value) {
        ListScreenViewModel viewModel = this.viewModel;
        if(viewModel != null) {
            ActionDispatcher.trigger(viewModel.getRetryFlow());
        }
    }

    /**
     * Pull-to-refresh fires the refresh flow; nothing happens before a view model is set.
     */
    @Override  // app.listeners.RefreshAdapter$Callback
    public final void onRefreshRequested() {
        ListScreenViewModel viewModel = this.viewModel;
        if(viewModel != null) {
            ActionDispatcher.trigger(viewModel.getRefreshFlow());
        }
    }

    @Override  // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long dirty;
        // Reading and clearing together under the lock means a change arriving mid-pass sets a
        // fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        PagerBinder.PagerViewModel bannerModel = super.itemState;
        ListScreenViewModel viewModel = super.viewModel;
        // 0xA20 covers the banner LiveData (0x20), a new pager model (0x200) and a full invalidate
        // (0x800).
        long bannerDirty = dirty & 0xA20L;
        int bannerVisibility;
        if(bannerDirty != 0L) {
            LiveData liveData = bannerModel == null ? null : bannerModel.getPagerOwner();
            // Re-registering slot 5 moves the observer to the current pager LiveData, or drops it
            // when the model is null.
            this.updateLiveDataRegistration(5, liveData);
            List banners = liveData == null ? null : ((List)liveData.getValue());
            // A null list counts as empty: null or zero banners hide the header, while three
            // banners show it.
            boolean hasBanners = (banners != null ? banners.size() : 0) > 0;
            if(bannerDirty != 0L) {
                // Records the chosen branch in the local mask only; the stored flags were already
                // cleared.
                dirty |= (hasBanners ? 0x2000L : 0x1000L);
            }
            bannerVisibility = hasBanners ? View.VISIBLE : View.GONE;
        }
        else {
            // Never applied, because the header visibility is only set under the same mask.
            bannerVisibility = 0;
        }
        CharSequence headerText;
        boolean refreshing;
        boolean progressBannerShown;
        CharSequence buttonText;
        List items;
        boolean listShown;
        boolean progressShown;
        // 0xD9F joins the seven LiveData bits of the list view model with 0x400 and 0x800; after
        // setViewModel only 0x400 is set, yet every inner mask contains it, so all seven values
        // below are re-read and re-observed.
        if((dirty & 0xD9FL) != 0L) {
            // The title LiveData feeds the action button text, not the title view.
            if((dirty & 0xC01L) != 0L) {
                LiveData liveData = viewModel == null ? null : viewModel.getTitleLiveData();
                this.updateLiveDataRegistration(0, liveData);
                buttonText = liveData == null ? null : ((CharSequence)liveData.getValue());
            }
            else {
                buttonText = null;
            }
            if((dirty & 0xC02L) != 0L) {
                LiveData liveData = viewModel == null ? null : viewModel.getErrorLifecycle();
                this.updateLiveDataRegistration(1, liveData);
                // safeUnbox turns a null view model, LiveData or value into false.
                progressShown = ViewDataBinding.safeUnbox((liveData == null ? null : ((Boolean)liveData.getValue())));
            }
            else {
                progressShown = false;
            }
            if((dirty & 0xC04L) != 0L) {
                LiveData liveData = viewModel == null ? null : viewModel.getLoadingStateData();
                this.updateLiveDataRegistration(2, liveData);
                listShown = ViewDataBinding.safeUnbox((liveData == null ? null : ((Boolean)liveData.getValue())));
            }
            else {
                listShown = false;
            }
            if((dirty & 0xC08L) != 0L) {
                LiveData liveData = viewModel == null ? null : viewModel.getBannerLiveData();
                this.updateLiveDataRegistration(3, liveData);
                // The banner LiveData of the list view model supplies the recycler items.
                items = liveData == null ? null : ((List)liveData.getValue());
            }
            else {
                items = null;
            }
            if((dirty & 0xC10L) != 0L) {
                LiveData liveData = viewModel == null ? null : viewModel.getHeaderLiveData();
                this.updateLiveDataRegistration(4, liveData);
                // The header LiveData feeds the title view.
                headerText = liveData == null ? null : ((CharSequence)liveData.getValue());
            }
            else {
                headerText = null;
            }
            if((dirty & 0xC80L) != 0L) {
                LiveData liveData = viewModel == null ? null : viewModel.getLoadingLifecycle();
                this.updateLiveDataRegistration(7, liveData);
                refreshing = ViewDataBinding.safeUnbox((liveData == null ? null : ((Boolean)liveData.getValue())));
            }
            else {
                refreshing = false;
            }
            if((dirty & 0xD00L) != 0L) {
                LiveData liveData = viewModel == null ? null : viewModel.getErrorLiveData();
                this.updateLiveDataRegistration(8, liveData);
                // The error LiveData decides whether the container is visible.
                progressBannerShown = ViewDataBinding.safeUnbox((liveData == null ? null : ((Boolean)liveData.getValue())));
            }
            else {
                progressBannerShown = false;
            }
        }
        else {
            // Defaults for a pass with no list view model bits; none is written to a view, since
            // each write below is guarded by its own mask.
            progressBannerShown = false;
            listShown = false;
            headerText = null;
            refreshing = false;
            items = null;
            progressShown = false;
            buttonText = null;
        }
        if((0xA20L & dirty) != 0L) {
            // Shows or hides the included banner root using the visibility computed above.
            super.headerBinding.getRoot().setVisibility(bannerVisibility);
        }
        if((0xA00L & dirty) != 0L) {
            // Hands the pager model to the banner only when it is replaced or on a full refresh,
            // not on every banner list change.
            super.headerBinding.setViewModel(bannerModel);
        }
        if((dirty & 0xC02L) != 0L) {
            VisibilityBindingAdapter.setProgressVisible(super.progressBar, progressShown);
        }
        // 0x800 is set only by invalidateAll, so the listeners and fixed list size are attached
        // once per full refresh rather than on each data change.
        if((0x800L & dirty) != 0L) {
            super.actionButton.setOnClickListener(this.itemClickListener);
            RecyclerViewBindingsKt.hasFixedSize(super.recyclerView);
            RecyclerViewBindingsKt.addItemScrollCallback(super.recyclerView, this.retryListener);
            SwipeRefreshBindings.setSwipeRefreshListener(super.refreshLayout, this.refreshListener);
        }
        if((0xC01L & dirty) != 0L) {
            TextViewBindingAdapter.setText(super.actionButton, buttonText);
        }
        if((dirty & 0xC10L) != 0L) {
            TextViewBindingAdapter.setText(super.titleView, headerText);
        }
        if((dirty & 0xD00L) != 0L) {
            ViewBindingAdapter.setVisibleFlag(super.container, progressBannerShown);
        }
        if((0xC08L & dirty) != 0L) {
            RecyclerViewBindingsKt.setupList(super.recyclerView, items);
        }
        if((dirty & 0xC04L) != 0L) {
            ViewBindingAdapter.setVisibleFlag(super.recyclerView, listShown);
        }
        if((dirty & 0xC80L) != 0L) {
            SwipeRefreshBindings.setSwipeRefreshing(super.refreshLayout, refreshing);
        }
        // Runs the banner binding last, so it sees the pager model just set.
        executeBindingsOn(super.headerBinding);
    }

    @Override  // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if(this.dirtyFlags != 0L) {
                return true;
            }
        }
        // Also pending when the included banner binding has unexecuted work.
        return super.headerBinding.hasPendingBindings();
    }

    @Override  // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized(this) {
            // Replaces all bits with 0x800, which every mask in executeBindings includes, so the
            // next pass rebinds everything.
            this.dirtyFlags = 0x800L;
        }
        // Invalidates the included banner too, so it also rebinds fully.
        super.headerBinding.invalidateAll();
        this.requestRebind();
    }

    @Override  // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object mObjectLiveData, int fieldId) {
        boolean changed;
        // Slots 0 to 8 map to bit 1 shifted left by the slot number; only whole-object changes set
        // a bit, and unknown slots return false.
        switch(localFieldId) {
            case 0: {
                LiveData liveData = (LiveData)mObjectLiveData;
                if(fieldId == BR._all) {
                    synchronized(this) {
                        this.dirtyFlags |= 1L;
                        return true;
                    }
                }
                return false;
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
                return false;
            }
            case 2: {
                LiveData liveData = (LiveData)mObjectLiveData;
                if(fieldId == BR._all) {
                    synchronized(this) {
                        this.dirtyFlags |= 4L;
                        return true;
                    }
                }
                return false;
            }
            case 3: {
                LiveData liveData = (LiveData)mObjectLiveData;
                if(fieldId == BR._all) {
                    synchronized(this) {
                        this.dirtyFlags |= 8L;
                        return true;
                    }
                }
                return false;
            }
            case 4: {
                LiveData liveData = (LiveData)mObjectLiveData;
                if(fieldId == BR._all) {
                    synchronized(this) {
                        this.dirtyFlags |= 16L;
                        return true;
                    }
                }
                return false;
            }
            case 5: {
                LiveData liveData = (LiveData)mObjectLiveData;
                if(fieldId == BR._all) {
                    synchronized(this) {
                        this.dirtyFlags |= 0x20L;
                        return true;
                    }
                }
                return false;
            }
            case 6: {
                // Slot 6 is the included banner binding; a whole change of it sets 0x40.
                PagerBinding pagerBinding = (PagerBinding)mObjectLiveData;
                if(fieldId == BR._all) {
                    synchronized(this) {
                        this.dirtyFlags |= 0x40L;
                        return true;
                    }
                }
                return false;
            }
            case 7: {
                MutableLiveData bindingLifecycle = (MutableLiveData)mObjectLiveData;
                if(fieldId == BR._all) {
                    synchronized(this) {
                        this.dirtyFlags |= 0x80L;
                        return true;
                    }
                }
                return false;
            }
            case 8: {
                LiveData liveData = (LiveData)mObjectLiveData;
                if(fieldId == BR._all) {
                    synchronized(this) {
                        this.dirtyFlags |= 0x100L;
                        return true;
                    }
                }
                return false;
            }
            default: {
                return false;
            }
        }
    }

    @Override  // androidx.databinding.ViewDataBinding
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on to the banner, so its LiveData observers follow the same lifecycle.
        super.headerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override  // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, Object mObjectViewModel) {
        // Id 7 is the list view model and 6 the pager model; any other id is rejected with false.
        if(variableId == 7) {
            this.setViewModel(((ListScreenViewModel)mObjectViewModel));
        }
        else if(variableId == 6) {
            this.setItemState(((PagerBinder.PagerViewModel)mObjectViewModel));
        }
        else {
            return false;
        }
        return true;
    }

    @Override  // app.ui.binding.ListScreenBinding10
    public final void setItemState(PagerBinder.PagerViewModel bannerModel) {
        super.itemState = bannerModel;
        synchronized(this) {
            // 0x200 rebinds only the banner header; the list view model values are left alone.
            this.dirtyFlags |= 0x200L;
        }
        this.notifyPropertyChanged(6);
        this.requestRebind();
    }

    /**
     * Both arguments are ignored; the click listener on the action button lands here and fires the
     * click flow.
     */
    @Override  // app.listeners.ClickAdapter$Callback
    public final void onItemClick(int position, View view) {
        ListScreenViewModel viewModel = this.viewModel;
        if(viewModel != null) {
            ActionDispatcher.trigger(viewModel.getClickFlow());
        }
    }

    @Override  // app.ui.binding.ListScreenBinding10
    public final void setViewModel(ListScreenViewModel viewModel) {
        super.viewModel = viewModel;
        synchronized(this) {
            // 0x400 makes every list view model mask in executeBindings match on the next pass.
            this.dirtyFlags |= 0x400L;
        }
        this.notifyPropertyChanged(7);
        this.requestRebind();
    }
}
