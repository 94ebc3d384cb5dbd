/*
 * Concrete data binding for a product list screen. It binds a ScreenDataSource's visibility and
 * subtitle LiveData to a container and a subtitle text, hands a ListViewModel to an included
 * footer binding, and dispatches the source's action target when the container is tapped. The two
 * LiveData are watched through registration slots 0 and 1, and their changes set bits 0x1 and 0x2.
 * Setting the detail model raises 0x10, setting the status model raises 0x8, and invalidateAll
 * raises 0x20. executeBindings re-reads only the inputs whose bits are set and finishes by running
 * the footer's pending bindings; the footer also follows this binding's lifecycle owner and
 * invalidation.
 */
package app.ui.binding;

import show.grip.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.binding6.TextViewStyleBindings;
import app.lifecycle3.ActionDispatcher;
import app.listeners.ClickAdapter;
import app.ui.contract.ListViewModel;
import app.ui.contract.ScreenDataSource;

import androidx.databinding.adapters.TextViewBindingAdapter;

@SuppressWarnings({"Convert2MethodRef", "BooleanMethodIsAlwaysInverted"})
public final class ProductListFragmentBinding extends FooterBinding implements ClickAdapter.Callback {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();

    static {
        // There are seven slots in total. The view in slot 4 contains product_list_view, whose
        // binding is placed in slot 5 and becomes actionFooter.
        includedLayouts = new ViewDataBinding.IncludedLayouts(7);
        includedLayouts.setIncludes(4, new String[] {"product_list_view"}
        , new int[] {5}
        , new int[]{R.layout.product_list_view});
        viewIdToIndex.put(R.id.title_layout, 6);
    }

    public final ClickAdapter clickCallback;

    public long dirtyFlags = -1;

    public ProductListFragmentBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includedLayouts, viewIdToIndex));
    }

    private ProductListFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1, 2, 3 and 5 go to the base class, slots 0 and 4 only have their tags cleared
        // here, and slot 6 (title_layout) is located by id only.
        super(bindingComponent, root, (FrameLayout) bindings[1], (TextView) bindings[3], (TextView) bindings[2], (ActionFooterView) bindings[5]);

        container.setTag(null);
        titleText.setTag(null);
        subtitleText.setTag(null);

        final ConstraintLayout bindings5 = ((ConstraintLayout) bindings[0]);
        bindings5.setTag(null);

        final FrameLayout bindings6 = ((FrameLayout) bindings[4]);
        bindings6.setTag(null);
        // This makes the footer's rebind requests go through this binding, which then runs them
        // through executeBindingsOn.
        setContainedBinding(actionFooter);

        setRootTag(root);
        // onItemClick ignores the id given here; every tap dispatches the data source's action
        // target.
        clickCallback = new ClickAdapter(this, 1);

        invalidateAll();
    }

    @Override public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final ListViewModel statusModel = this.uiModel;
        // The default is 0, which is View.VISIBLE; only a false or missing visibility value turns
        // it into GONE.
        int viewModelVisibilityVISIBLDgone = 0;

        final ScreenDataSource viewModel = this.viewModel;
        CharSequence viewModelSubtitle = null;

        // 0x33 covers the two LiveData bits plus a new detail model and full invalidation, since
        // each of these can require reading a LiveData again.
        if ((dirtyFlags & 0x33L) != 0L) {
            long visibilityDirty = dirtyFlags & 0x31L;
            if (visibilityDirty != 0L) {
                LiveData viewModelVisibilityData = null;
                if (viewModel != null) {
                    viewModelVisibilityData = viewModel.getVisibilityData();
                }
                // Re-registering slot 0 moves the observer onto the current LiveData, or drops it
                // when that LiveData is null, so the LiveData of a replaced model no longer
                // dirties this binding.
                updateLiveDataRegistration(0, viewModelVisibilityData);

                // safeUnbox turns a null Boolean into false. For example, having no model, no
                // LiveData, or a LiveData holding null all give visible false and a GONE
                // container.
                boolean visible = ViewDataBinding.safeUnbox(viewModelVisibilityData != null ? (Boolean) viewModelVisibilityData.getValue() : null);
                if (visibilityDirty != 0L) {
                    dirtyFlags |= visible ? 0x80L : 0x40L;
                }
                if (!visible) {
                    viewModelVisibilityVISIBLDgone = View.GONE;
                }
            }
            // 0x32 means the subtitle LiveData changed, a new detail model was set, or a full
            // invalidation ran.
            if ((dirtyFlags & 0x32L) != 0L) {
                LiveData viewModelSubtitleData = null;
                if (viewModel != null) {
                    viewModelSubtitleData = viewModel.getSubtitleData();
                }
                updateLiveDataRegistration(1, viewModelSubtitleData);

                if (viewModelSubtitleData != null) {
                    viewModelSubtitle = (CharSequence) viewModelSubtitleData.getValue();
                }
            }
        }

        // The click listener and the underline depend only on bit 0x20, so each is applied once
        // per invalidateAll.
        if ((dirtyFlags & 0x20L) != 0L) {
            container.setOnClickListener(clickCallback);
        }
        if ((dirtyFlags & 0x20L) != 0L) {
            TextViewStyleBindings.setUnderline(this.titleText);
        }
        if ((dirtyFlags & 0x31L) != 0L) {
            this.container.setVisibility(viewModelVisibilityVISIBLDgone);
        }
        if ((dirtyFlags & 0x32L) != 0L) {
            TextViewBindingAdapter.setText(this.subtitleText, viewModelSubtitle);
        }
        // 0x28 means setStatusModel or invalidateAll ran, and in either case the footer receives
        // the current status model.
        if ((dirtyFlags & 0x28L) != 0L) {

            this.actionFooter.setModel(statusModel);
        }
        // This runs on every pass so that the footer's own pending work, including a model just
        // set above, is applied in the same pass.
        executeBindingsOn(this.actionFooter);
    }
    @Override public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the footer counts as pending here, because this binding's
        // executeBindings is what flushes it.
        if (actionFooter.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    @Override public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x20L;
        }

        // The footer is invalidated too, so a full rebind reaches both bindings.
        actionFooter.invalidateAll();

        requestRebind();
    }

    @Override public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids match the registration slots: 0 is visibility, 1 is subtitle and 2 is
        // the footer model. Any other id reports no change.
        switch (localFieldId) {
            case 0: {
                return onChangeViewModelVisibilityData((LiveData<Boolean>) object, fieldId);
            }
            case 1: {
                return onChangeViewModelSubtitleData((LiveData<CharSequence>) object, fieldId);
            }
            case 2: {
                return onChangeActionFooterModel((ActionFooterView) object, fieldId);
            }
        }
        return false;
    }
    private boolean onChangeViewModelVisibilityData(LiveData<Boolean> viewModelVisibilityData, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 sets the bit and returns true, which makes the base class request a
            // rebind; any other fieldId is ignored.
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelSubtitleData(LiveData<CharSequence> viewModelSubtitleData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeActionFooterModel(ActionFooterView actionFooterModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is forwarded so that the included footer observes its LiveData with the same
        // lifecycle as this binding.
        actionFooter.setLifecycleOwner(lifecycleOwner);
    }

    // The variable is routed by its variableId; unknown ids are not accepted.
    @Override public final boolean setVariable(int variableId, Object viewModel) {
        if (7 == variableId) {
            setDetailModel(((ScreenDataSource) viewModel));
        } else if (52 == variableId) {
            setStatusModel(((ListViewModel) viewModel));
        } else {
            return false;
        }
        return true;
    }

    @Override public final void setDetailModel(ScreenDataSource viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x10 makes the next pass read both LiveData again from the new source and move
            // their registrations.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(7);
        requestRebind();
    }

    @Override public final void onItemClick(int index, View view) {
        final ScreenDataSource viewModel = this.viewModel;
        // A tap before any data source is set does nothing.
        if (viewModel != null) {
            ActionDispatcher.dispatch(viewModel.getActionTarget());
        }
    }

    @Override public final void setStatusModel(ListViewModel uiModel) {
        this.uiModel = uiModel;
        synchronized (this) {
            // Bit 0x8 only refreshes the footer's model; the two LiveData are not read again.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(52);
        requestRebind();
    }

}
