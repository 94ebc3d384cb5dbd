/*
 * Binds a title, a RecyclerView list and a clickable root layout to a ContentBannerModel. Title,
 * end padding and items are read when the model changes. The model's stateData LiveData is
 * observed in slot 0, and its Parcelable value is restored into the list's layout. Three listener
 * objects send events back: scrolling saves list state into the model, the visible-range callback
 * passes an IntProgression to handleSelection, and a root click calls onButtonClick. The included
 * layout at binding index 4 is bound during construction.
 */
package app.ui.binding;

import android.os.Parcelable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.lifecycle3.ActionDispatcher;
import app.listeners.ClickAdapter;
import app.listeners.ItemEventForwarder;
import app.listeners.StateRestoreAdapter;
import app.model4.ContentBannerModel;
import recyclerbinding.RecyclerViewBindingsKt;
import kotlin.ranges.IntProgression;

/**
 * A binding class.
 */
public final class ProfileHeaderBinding4 extends TitledListBinding2 implements ItemEventForwarder.ItemEventCallback, StateRestoreAdapter.Callback, ClickAdapter.Callback {

    /**
     * One view id maps to slot 4, the included layout that bindIncludedView binds.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131364672, 4);
    }

    /**
     * Every bit stays set until the constructor's invalidateAll narrows it to 0x4.
     */
    public long mDirtyFlags = -1L;
    public final ItemEventForwarder mCallback13;
    public final StateRestoreAdapter mCallback11;
    public final ClickAdapter mCallback12;

    public ProfileHeaderBinding4(DataBindingComponent bindingComponent, @NonNull View view) {
        // bindIncludedView is applied to the array before this(...) uses it. It must be static
        // because no instance method may run before the constructor chain finishes.
        this(bindingComponent, view, bindIncludedView(mapBindings(bindingComponent, view, 5, null, sViewsWithIds)));
    }
    private ProfileHeaderBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (RecyclerView) bindings[3]
            , (AppCompatTextView) bindings[2]
            , (ConstraintLayout) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Slot 0, the root ConstraintLayout, is not passed to the superclass, but its tag is
        // cleared like the others.
        this.recyclerView.setTag(null);
        this.titleText.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback13 = new ItemEventForwarder(this, 3);
        mCallback11 = new StateRestoreAdapter(this, 2);
        mCallback12 = new ClickAdapter(this, 1);
        invalidateAll();
    }

    // Binds the layout included at index 4 before the base binding is constructed.
    private static Object[] bindIncludedView(Object[] bindings) {
        Object included = bindings[4];
        // If mapBindings found no view for slot 4 it stays null, and the include is skipped.
        if (included != null) {
            EmptyStateBinding2.bind((View) included);
        }
        return bindings;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 2 lies inside both the 0x7 and 0x6 masks, and it is the only bit that
                // installs the listeners.
                mDirtyFlags = 0x4L;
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
    public final boolean setVariable(int variableId, Object variable) {
        // Only variable id 7 is accepted; any other id returns false.
        if (7 != variableId) {
            return false;
        }
        this.viewModel = (ContentBannerModel) variable;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        requestRebind();
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelStateData((LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelStateData(LiveData ViewModelStateData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelPaddingEnd = 0;
        String viewModelTitle = null;
        ContentBannerModel viewModel = this.viewModel;
        LiveData viewModelStateData = null;
        Parcelable viewModelStateDataGetValue = null;
        List viewModelItems = null;

        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.stateData
                    viewModelStateData = viewModel.getStateData();
                }
                // Slot 0 matches onFieldChange; null clears the previous observer.
                updateLiveDataRegistration(0, viewModelStateData);

                if (viewModelStateData != null) {
                    // read viewModel.stateData.getValue()
                    viewModelStateDataGetValue = (Parcelable) viewModelStateData.getValue();
                }
            // 0x6 leaves out the stateData bit. A stateData change alone (0x1) restores list state
            // without re-reading padding, title or items, while a new model (0x2) passes both
            // masks.
            if ((dirtyFlags & 0x6L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.paddingEnd
                        viewModelPaddingEnd = viewModel.getPaddingEnd();
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                        // read viewModel.items
                        viewModelItems = viewModel.getItems();
                    }
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The model value is the end padding in pixels; the other three paddings keep their
            // current values.
            ViewBindingAdapter.setPaddingEnd(this.recyclerView, viewModelPaddingEnd);
            // With no model, setupList receives null.
            RecyclerViewBindingsKt.setupList(this.recyclerView, viewModelItems);
            TextViewBindingAdapter.setText(this.titleText, viewModelTitle);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Any of the three bits restores layout state, passing null when there is no model or
            // no saved value.
            RecyclerViewBindingsKt.restoreLayoutState(this.recyclerView, viewModelStateDataGetValue);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Scroll-state saving, the visible-range callback and the root click listener are
            // installed only on a full invalidation.
            RecyclerViewBindingsKt.bindSaveStateOnScroll(this.recyclerView, mCallback11);
            RecyclerViewBindingsKt.addVisibleRangeCallback(this.recyclerView, mCallback13, null);
            this.rootLayout.setOnClickListener(mCallback12);
        }
    }
    // callback impls
    @Override
    public final void onItemEvent(int getId, IntProgression eventargJava) {
        // localize variables for thread safety
        ContentBannerModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.handleSelection(eventargJava);
        }
    }
    @Override
    public final void onItemClick(int callbackID, View callbackArg) {
        // localize variables for thread safety
        ContentBannerModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.onButtonClick();
        }
    }
    @Override
    public final void onStateRestored(Parcelable target) {
        // localize variables for thread safety
        ContentBannerModel viewModel = this.viewModel;
        if (viewModel != null) {
            // The state handed to this callback through bindSaveStateOnScroll is written into the
            // model's parcelable state holder. Without a model, it is dropped.
            ActionDispatcher.set(viewModel.getParcelableState(), target);
        }
    }
}
/* flag mapping
    flag 0 (0x1L): viewModel.stateData
    flag 1 (0x2L): viewModel
    flag 2 (0x4L): null
flag mapping end*/
