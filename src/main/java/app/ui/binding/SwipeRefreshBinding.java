/*
 * Concrete data binding for a pull-to-refresh screen whose header is an included layout binding
 * and whose icon image and refresh spinner follow a HeaderViewModel. Changes arrive through
 * setVariable or through the model's LiveData, whose callbacks in onFieldChange set one bit per
 * source in mDirtyFlags; requestRebind later runs executeBindings, which snapshots and clears the
 * bits and re-reads only the sources their masks select. Refresh gestures travel back from the
 * RefreshAdapter through onRefreshRequested into the model. The header binding is invalidated,
 * checked for pending work and given the lifecycle owner together with this one.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import co.dalleno.common.ui.model.ImageType;
import co.dalleno.common.ui.widget.NestedSwipeRefreshLayout;

import app.binding6.ImageViewBindings;
import app.binding6.SwipeRefreshBindings;
import app.binding6.ViewBindingAdapter;
import app.listeners.RefreshAdapter;
import app.ui.contract.HeaderViewModel;

/**
 * Implements RefreshAdapter.Callback so the adapter created in the constructor can hand refresh
 * events back to this binding.
 */
public final class SwipeRefreshBinding extends HeaderIconBinding implements RefreshAdapter.Callback {

    /**
     * Describe the include and the id-only view that mapBindings collects into the five-slot
     * bindings array.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The view at binding index 2 hosts the content_grid_view include, whose binding is stored
        // at index 3 and later cast to IconHeaderView.
        sIncludes.setIncludes(
            2, new String[] {"content_grid_view"},
            new int[] {3}, new int[] {2131558719});
        sViewsWithIds = new SparseIntArray();
        // A view found only by its resource id lands at binding index 4; no field keeps it.
        sViewsWithIds.put(2131364615, 4);
    }

    /**
     * Pending-work bits: 0x1 expand state, 0x2 header binding, 0x4 visible flag, 0x8 subtitle,
     * 0x10 title, 0x20 view model, 0x40 full rebind; the start value of -1 marks everything dirty
     * until the constructor's invalidateAll replaces it.
     */
    public long mDirtyFlags = -1L;
    /**
     * Created once in the constructor and attached to the refresh layout only on a full rebind, so
     * it stays the same across model changes.
     */
    public final RefreshAdapter callback;
    @NonNull
    public final NestedSwipeRefreshLayout swipeRefresh;

    public SwipeRefreshBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills five slots: 0 the refresh layout, 1 the icon image, 2 the frame
        // hosting the include, 3 the included header binding, 4 the id-only view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SwipeRefreshBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (IconHeaderView) bindings[3]
            , (ImageView) bindings[1]
            );
        // the included header binding reports its changes to this binding
        ViewDataBinding header = this.headerView;
        if (header != null) {
            setContainedBinding(header);
        }
        // Each view's layout tag, which mapBindings matched on, is cleared once the view is
        // captured.
        this.iconImage.setTag(null);
        // The refresh layout is not handed to the base constructor, so this class keeps its own
        // final field for it.
        this.swipeRefresh = (NestedSwipeRefreshLayout) bindings[0];
        this.swipeRefresh.setTag(null);
        ((FrameLayout) bindings[2]).setTag(null);
        // setRootTag ties this binding to the root view so data binding can find it from that
        // view.
        setRootTag(root);
        // Ties the adapter to this binding's onRefreshRequested.
        this.callback = new RefreshAdapter(this, 1);
        // Sets the full-rebind bit and schedules the first executeBindings, which also wires the
        // refresh listener.
        invalidateAll();
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the flags; every mask tested in executeBindings
                // includes 0x40, so this one bit refreshes every view.
                this.mDirtyFlags = 0x40L;
        }
        // The included header binding is invalidated too, so both rebind in the same pass.
        headerView.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work is reported when either this binding's flags or the header binding have
            // any.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (headerView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onExpandStateChange((LiveData) object, fieldId);
            case 1 :
                return onHeaderViewChange((IconHeaderView) object, fieldId);
            case 2 :
                return onVisibleFlagChange((LiveData) object, fieldId);
            case 3 :
                return onSubtitleTextChange((LiveData) object, fieldId);
            case 4 :
                return onTitleTextChange((LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onExpandStateChange(LiveData expandState, int fieldId) {
        // Only a whole-object change (BR._all) sets the expand-state bit; other field ids return
        // false. The handlers below repeat this pattern with their own bits.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onHeaderViewChange(IconHeaderView headerView, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onVisibleFlagChange(LiveData visibleFlag, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onSubtitleTextChange(LiveData subtitleText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onTitleTextChange(LiveData titleText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The header binding gets the same lifecycle owner so its own LiveData observe with it.
        headerView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Only variable id 7 is accepted; other ids return false and leave the model untouched.
        if (variableId != 7) {
            return false;
        }
        // The value must be a HeaderViewModel or null, or the cast throws.
        this.viewModel = (HeaderViewModel) variable;
        synchronized(this) {
            // The model bit 0x20 appears in every data mask, so swapping the model re-reads all
            // four LiveData and moves each observer to the new ones.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(7);
        requestRebind();
        return true;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so changes that arrive while binding set
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelExpandStateViewVISIBLEViewGONE = 0;
        HeaderViewModel viewModel = this.viewModel;
        String viewModelSubtitleTextValue = null;
        boolean swipeRefreshRefreshing = false;
        String viewModelTitleTextValue = null;

        // 0x7d is the union of the expand, visible, subtitle, title, model and full-rebind bits
        // that the blocks below test.
        if ((dirtyFlags & 0x7dL) != 0) {
                if ((dirtyFlags & 0x61L) != 0) {
                        LiveData<Boolean> expandState = null;
                        if (viewModel != null) {
                            // read viewModel.expandState()
                            expandState = viewModel.expandState();
                        }
                        // updateLiveDataRegistration moves slot 0's observer to the current
                        // LiveData, or drops it when the model or its LiveData is null.
                        updateLiveDataRegistration(0, expandState);


                        // read safeUnbox(viewModel.expandState().getValue())
                        boolean viewModelExpandStateViewVISIBLEViewGONEJavaLangObjectNull = ViewDataBinding.safeUnbox(((expandState != null) ? expandState.getValue() : null));
                    if((dirtyFlags & 0x61L) != 0) {
                        if(viewModelExpandStateViewVISIBLEViewGONEJavaLangObjectNull) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                    }


                        // read safeUnbox(viewModel.expandState().getValue()) ? View.VISIBLE : View.GONE
                        viewModelExpandStateViewVISIBLEViewGONE = viewModelExpandStateViewVISIBLEViewGONEJavaLangObjectNull? View.VISIBLE : View.GONE;
                }

                if ((dirtyFlags & 0x64L) != 0) {
                        LiveData<Boolean> viewModelVisibleFlag = null;
                        if (viewModel != null) {
                            // read viewModel.visibleFlag()
                            viewModelVisibleFlag = viewModel.visibleFlag();
                        }
                        updateLiveDataRegistration(2, viewModelVisibleFlag);


                        // read safeUnbox(viewModel.visibleFlag().getValue())
                        swipeRefreshRefreshing = ViewDataBinding.safeUnbox(((viewModelVisibleFlag != null) ? viewModelVisibleFlag.getValue() : null));
                }
                if ((dirtyFlags & 0x68L) != 0) {
                        LiveData<String> viewModelSubtitleText = null;
                        if (viewModel != null) {
                            // read viewModel.subtitleText()
                            viewModelSubtitleText = viewModel.subtitleText();
                        }
                        updateLiveDataRegistration(3, viewModelSubtitleText);
                        // With no subtitle LiveData the value stays null and is passed on as null.
                        if (viewModelSubtitleText != null) {
                            viewModelSubtitleTextValue = viewModelSubtitleText.getValue();
                        }
                }
                // Example: a new title value calls onTitleTextChange, which sets 0x10; 0x10 & 0x70
                // is nonzero while 0x10 & 0x61, 0x64 and 0x68 are zero, so only this block and the
                // bindText call run.
                if ((dirtyFlags & 0x70L) != 0) {
                        LiveData<String> viewModelTitleText = null;
                        if (viewModel != null) {
                            // read viewModel.titleText()
                            viewModelTitleText = viewModel.titleText();
                        }
                        updateLiveDataRegistration(4, viewModelTitleText);
                        if (viewModelTitleText != null) {
                            viewModelTitleTextValue = viewModelTitleText.getValue();
                        }
                }
        }
        if ((dirtyFlags & 0x61L) != 0) {
            // Applied only when the expand, model or full-rebind bits are dirty, so the icon's
            // visibility is left alone otherwise.
            this.iconImage.setVisibility(viewModelExpandStateViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            ViewBindingAdapter.bindText(this.iconImage, viewModelTitleTextValue);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            // The subtitle value goes to loadImage for the icon view with image type W_W560 and
            // both trailing options false.
            ImageViewBindings.loadImage(this.iconImage, viewModelSubtitleTextValue, ImageType.W_W560, false, false);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // Set only on a full rebind, since the callback object never changes.
            SwipeRefreshBindings.setSwipeRefreshListener(this.swipeRefresh, this.callback);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            // Runs after the listener is attached on the first pass, and again whenever the
            // visible flag or the model changes.
            SwipeRefreshBindings.setSwipeRefreshing(this.swipeRefresh, swipeRefreshRefreshing);
        }
        // The header binding's pending bindings run last, in the same pass as this binding's.
        executeBindingsOn(this.headerView);
    }
    // Listener Stub Implementations
    @Override
    public final void onRefreshRequested() {
        // The model is read when the gesture happens, so a model set later still receives it; with
        // no model the request is dropped.
        HeaderViewModel vm = this.viewModel;
        if (vm != null) {
            vm.onRefresh();
        }
    }
}
