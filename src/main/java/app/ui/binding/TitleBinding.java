/*
 * Binds an EditModel to a row with a title text and a root whose visibility is controlled,
 * observing two LiveData values from the model. The unavailable-message LiveData is local field 0
 * (bit 0x1) and isVisible is field 1 (bit 0x2). setViewModel sets 0x4 and invalidateAll sets 0x8.
 * executeBindings re-reads and re-registers each LiveData only when its mask, its own bit plus 0x4
 * and 0x8, is dirty, then sets the title text and the root's visibility.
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

import edit.EditModel;

public final class TitleBinding extends ItemModelBinding {
    /**
     * -1 keeps everything dirty until the constructor's invalidateAll narrows it to 0x8.
     */
    public long dirtyFlags = (-1L);
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView titleView;

    public TitleBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots, found by layout tags since no id map is passed: the root layout in 0 and the
        // title text view in 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private TitleBinding(DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 2);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x8 lies in both masks, 0xd and 0xe, so it refreshes the text and the visibility
                // alike.
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // variableId is ignored and the cast is unchecked, so anything other than an EditModel
        // throws ClassCastException.
        setViewModel((EditModel) variable);
        return true;
    }

    @Override
    public final void setViewModel(EditModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // 0x4 is in both masks, so a new model re-registers both LiveData and updates both
            // views.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
        requestRebind();
    }

    // fieldId 0 means that any property of the observed LiveData changed
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Field 0 is the getUnavailableMessage LiveData (bit 0x1) and field 1 is isVisible (bit
        // 0x2); other ids, or a fieldId other than BR._all, report no change.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            LiveData viewModelIsVisible = (LiveData) object;
            if (fieldId == BR._all) {
                synchronized(this) {
                    dirtyFlags |= 0x2L;
                    changed = true;
                }
            }
            return changed;
        }
        LiveData viewModelTitleLiveData = (LiveData) object;
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int viewModelIsVisibleGetValueViewVISIBLEViewGONE = 0;
        EditModel viewModel = this.viewModel;
        boolean viewModelIsVisibleGetValue = false;
        String viewModelTitleLiveDataGetValue = null;
        LiveData<Boolean> viewModelIsVisible = null;
        Boolean viewModelIsVisibleGetValueJavaLangObjectNull = null;
        LiveData<String> viewModelTitleLiveData = null;
        // Example: if only isVisible changed, the flags are 0x2; 0x2 & 0xe is nonzero and 0x2 &
        // 0xd is zero, so only rootLayout's visibility is recomputed and the title is left as it
        // is.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xdL) != 0) {
                        if (viewModel != null) {
                            // The text shown in titleView comes from getUnavailableMessage, not
                            // from a title getter.
                            viewModelTitleLiveData = viewModel.getUnavailableMessage();
                        }
                        // Registering null when there is no model drops the observer on the
                        // previous model's LiveData.
                        updateLiveDataRegistration(0, viewModelTitleLiveData);
                        if (viewModelTitleLiveData != null) {
                            viewModelTitleLiveDataGetValue = viewModelTitleLiveData.getValue();
                        }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                        if (viewModel != null) {
                            viewModelIsVisible = viewModel.isVisible();
                        }
                        updateLiveDataRegistration(1, viewModelIsVisible);
                        if (viewModelIsVisible != null) {
                            viewModelIsVisibleGetValueJavaLangObjectNull = viewModelIsVisible.getValue();
                        }
                        // A null model, LiveData or value unboxes to false, so the row's root
                        // becomes GONE.
                        viewModelIsVisibleGetValue = ViewDataBinding.safeUnbox(viewModelIsVisibleGetValueJavaLangObjectNull);
                if((dirtyFlags & 0xeL) != 0) {
                    if(viewModelIsVisibleGetValue) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                    // read viewModel.isVisible().getValue() ? View.VISIBLE : View.GONE
                    viewModelIsVisibleGetValueViewVISIBLEViewGONE = ((viewModelIsVisibleGetValue) ? (View.VISIBLE) : (View.GONE));
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {
                // GONE takes the whole row out of layout, not just the title.
                this.rootLayout.setVisibility(viewModelIsVisibleGetValueViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xdL) != 0) {
                TextViewBindingAdapter.setText(this.titleView, viewModelTitleLiveDataGetValue);
        }
    }
}
