/*
 * Shows a host's three LiveData values on a ConstraintLayout root that holds a RecyclerView. A
 * Boolean shows or hides the root, an Integer becomes the RecyclerView background colour, and a
 * List is handed to setupList. Each change is kept as a bit in mDirtyFlags: 0x1, 0x2 and 0x4 for
 * the three observed LiveData slots, 0x8 for a new host and 0x10 for full invalidation.
 * setViewModel and the LiveData callbacks set bits and request a rebind. executeBindings then
 * takes and clears the bits and updates only the views whose masks match.
 */
package app.ui.binding;

import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.contract.BannerListSetup;
import recyclerbinding.RecyclerViewBindingsKt;

import java.util.List;

public final class BackgroundListBinding extends RecyclerBinding4 {
    /**
     * Starts with every bit set, so hasPendingBindings reports true even before the constructor's
     * invalidateAll narrows the flags to 0x10.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout rootLayout;

    public BackgroundListBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the two tagged views of the layout into an array: index 0 is the
        // root ConstraintLayout and index 1 the RecyclerView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private BackgroundListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (RecyclerView) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The tags mapBindings used to find these views are cleared once the views are held in
        // fields.
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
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
            // 0x10 is part of all three view masks in executeBindings (0x19, 0x1a and 0x1c), so
            // every view is rebound on the next pass.
            mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0, 1 and 2 match the updateLiveDataRegistration calls for visible, label and badges in executeBindings().
        switch (localFieldId) {
            case 0: {
                return onChangeViewModelVisible((LiveData) object, fieldId);
            }
            case 1: {
                return onChangeViewModelLabel((LiveData) object, fieldId);
            }
            case 2: {
                return onChangeViewModelBadges((LiveData) object, fieldId);
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Only variable id 7, the id setViewModel also notifies, is accepted; any other id leaves
        // the binding untouched and returns false.
        if (variableId != 7) {
            return false;
        }
        setViewModel((BannerListSetup.BannerListHost) variable);
        return true;
    }

    private boolean onChangeViewModelVisible(LiveData ViewModelVisible, int fieldId) {
        // Only a whole-value change (BR._all) marks the bit; any other field id returns false. The
        // label and badges handlers below follow the same rule with bits 0x2 and 0x4.
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLabel(LiveData ViewModelLabel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBadges(LiveData ViewModelBadges, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(BannerListSetup.BannerListHost ViewModel) {
        // The host is stored in the field named callbacks, read back at the start of executeBindings().
        this.callbacks = ViewModel;
        synchronized (this) {
            // 0x8 is in all three masks, so a new host makes executeBindings re-read and
            // re-register all three LiveData objects, even when it is the same object as before.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(7);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BannerListSetup.BannerListHost ViewModel = this.callbacks;
        int ViewModelVisibleViewVISIBLEViewGONE = 0;
        LiveData ViewModelBadges = null;
        LiveData ViewModelLabel = null;
        Integer ViewModelLabelGetValue = null;
        List ViewModelBadgesGetValue = null;
        boolean viewModelVisibleGetValueJavaLangObjectNull = false;
        LiveData ViewModelVisible = null;
        Boolean viewModelVisibleGetValue = null;

        // 0x1f is the union of the five input bits; with none of them set nothing is read and no
        // view is touched.
        if ((dirtyFlags & 0x1fL) != 0) {
                // 0x19 is invalidation (0x10), a new host (0x8) or a visible change (0x1).
                long visibleDirtyFlags = dirtyFlags & 0x19L;
                if (visibleDirtyFlags != 0) {
                        if (ViewModel != null) {
                            // read ViewModel.visible
                            ViewModelVisible = ViewModel.isVisible();
                        }
                        // Slot 0 now observes this LiveData, or nothing when it is null, in place
                        // of whatever it observed before.
                        updateLiveDataRegistration(0, ViewModelVisible);


                        // With no host or no value the Boolean stays null, which the unbox below
                        // turns into false and so into View.GONE.
                        if (ViewModelVisible != null) {
                            // read ViewModel.visible.getValue()
                            viewModelVisibleGetValue = (Boolean) ViewModelVisible.getValue();
                        }


                        // unboxes ViewModel.visible.getValue(), null reads as false
                        viewModelVisibleGetValueJavaLangObjectNull = ViewDataBinding.safeUnbox(viewModelVisibleGetValue);
                        // Records which side of the visibility choice was taken: 0x40 for visible,
                        // 0x20 for gone.
                        if (visibleDirtyFlags != 0) {
                            if (viewModelVisibleGetValueJavaLangObjectNull) {
                                    dirtyFlags |= 0x40L;
                            }
                            else {
                                    dirtyFlags |= 0x20L;
                            }
                        }


                        // read viewModelVisible ? View.VISIBLE : View.GONE
                        ViewModelVisibleViewVISIBLEViewGONE = ((viewModelVisibleGetValueJavaLangObjectNull) ? (View.VISIBLE) : (View.GONE));
                }
                // 0x1a is invalidation, a new host or a label change (0x2).
                if ((dirtyFlags & 0x1aL) != 0) {
                        if (ViewModel != null) {
                            // read ViewModel.label
                            ViewModelLabel = ViewModel.getPrimaryLabel();
                        }
                        updateLiveDataRegistration(1, ViewModelLabel);
                        if (ViewModelLabel != null) {
                            // read ViewModel.label.getValue()
                            ViewModelLabelGetValue = (Integer) ViewModelLabel.getValue();
                        }
                }
                // 0x1c is invalidation, a new host or a badges change (0x4).
                if ((dirtyFlags & 0x1cL) != 0) {
                        if (ViewModel != null) {
                            // read ViewModel.badges
                            ViewModelBadges = ViewModel.getSecondaryLabel();
                        }
                        updateLiveDataRegistration(2, ViewModelBadges);
                        if (ViewModelBadges != null) {
                            // read ViewModel.badges.getValue()
                            ViewModelBadgesGetValue = (List) ViewModelBadges.getValue();
                        }
                }
        }
        // Example: a label change alone gives dirtyFlags 0x2. Since 0x2 & 0x19 is 0, visibility is
        // left alone. Since 0x2 & 0x1a is not 0, only the background is reapplied.
        if ((dirtyFlags & 0x19L) != 0) {
            this.rootLayout.setVisibility(ViewModelVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            View recyclerView = this.recyclerView;
            // The label LiveData holds a colour int used as background; it is unboxed here, and a
            // null value reads as 0.
            int labelColor = ViewDataBinding.safeUnbox(ViewModelLabelGetValue);
            recyclerView.setBackground(new ColorDrawable(labelColor));
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // With no host or no value the list is passed on as null.
            RecyclerViewBindingsKt.setupList(this.recyclerView, ViewModelBadgesGetValue);
        }
    }
}
