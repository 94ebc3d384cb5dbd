/*
 * Binds a ListSectionViewModel to a card holding a title, a subtitle and a RecyclerView, and
 * observes five of the model's LiveData values. Each LiveData is registered under its own local
 * field id (0 to 4), and onFieldChange turns a change on field n into dirty bit 1<<n. setViewModel
 * sets 0x20 and invalidateAll sets 0x40. executeBindings then re-reads and re-registers only the
 * LiveData whose mask (its own bit plus 0x20 and 0x40) is dirty, and updates just the views that
 * depend on it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.binding6.ViewBindingAdapter;
import app.ui.contract.ListSectionViewModel;
import co.dalleno.common.ui.widget.RoundedConstraintLayout;
import recyclerbinding.RecyclerViewBindingsKt;

import java.util.List;

public final class ProductDetailBinding extends RecyclerListBinding {
    /**
     * Two view ids go to slots 5 and 6, so mapBindings captures views that have no binding
     * expression.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131363995, 5);
        sViewsWithIds.put(2131363890, 6);
    }
    /**
     * Bits 0x1 to 0x10 are the five LiveData fields, 0x20 the view model and 0x40 a full rebind;
     * -1 keeps everything dirty until the constructor's invalidateAll.
     */
    public long dirtyFlags = (-1L);
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;

    public ProductDetailBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 to 4 come from layout tags, and 5 and 6 from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private ProductDetailBinding(DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The superclass takes slot 2 as a ConstraintLayout, slot 0 as the rounded root and slot 1
        // as the RecyclerView; the text views in slots 3 and 4 are this class's own fields.
        super(bindingComponent, root, (ConstraintLayout) bindings[2], (RoundedConstraintLayout) bindings[0], (RecyclerView) bindings[1]);
        final AppCompatTextView feedbackField = (AppCompatTextView) bindings[6];
        final ConstraintLayout container = (ConstraintLayout) bindings[2];
        final LinearLayoutCompat titleBar = (LinearLayoutCompat) bindings[5];
        this.titleView = (TextView) bindings[3];
        this.titleView.setTag(null);
        this.subtitleView = (TextView) bindings[4];
        this.subtitleView.setTag(null);
        this.root.setTag(null);
        this.card.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x40 lies in every mask (0x61, 0x62, 0x64, 0x68, 0x70), so on its own it
                // refreshes all views and re-registers all five LiveData.
                dirtyFlags = 0x40L;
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
        // The cast isn't checked against variableId, so anything other than a ListSectionViewModel
        // throws ClassCastException.
        setViewModel((ListSectionViewModel) variable);
        return true;
    }

    @Override
    public final void setViewModel(ListSectionViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // 0x20 is also in every mask, so a new model re-reads all five LiveData and moves each
            // observer registration to it.
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(7);
        requestRebind();
    }

    // fieldId 0 means that any property of the observed LiveData changed
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        if (localFieldId != 0) {
            // Field ids map to bits: 0 isVisible 0x1, 1 labelLiveData 0x2, 2 contentLiveData 0x4,
            // 3 footerLiveData 0x8, 4 stateState 0x10; an unknown id, or a fieldId other than
            // BR._all, reports no change.
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    if (localFieldId != 3) {
                        if (localFieldId != 4) {
                            return false;
                        }
                        LiveData viewModelStateState = (LiveData) object;
                        if (fieldId == BR._all) {
                            synchronized(this) {
                                dirtyFlags |= 0x10L;
                                changed = true;
                            }
                        }
                        return changed;
                    }
                    LiveData viewModelFooterLiveData = (LiveData) object;
                    if (fieldId == BR._all) {
                        synchronized(this) {
                            dirtyFlags |= 0x8L;
                            changed = true;
                        }
                    }
                    return changed;
                }
                LiveData viewModelContentLiveData = (LiveData) object;
                if (fieldId == BR._all) {
                    synchronized(this) {
                        dirtyFlags |= 0x4L;
                        changed = true;
                    }
                }
                return changed;
            }
            LiveData viewModelLabelLiveData = (LiveData) object;
            if (fieldId == BR._all) {
                synchronized(this) {
                    dirtyFlags |= 0x2L;
                    changed = true;
                }
            }
            return changed;
        }
        LiveData viewModelIsVisible = (LiveData) object;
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
        int viewModelFooterLiveDataGetValueViewVISIBLEViewGONE = 0;
        float f = 0;
        CharSequence viewModelStateStateGetValue = null;
        LiveData viewModelFooterLiveData = null;
        List viewModelLabelLiveDataGetValue = null;
        boolean viewModelFooterLiveDataGetValue = false;
        int viewModelIsVisibleGetValueViewVISIBLEViewGONE = 0;
        LiveData viewModelIsVisible = null;
        LiveData viewModelContentLiveData = null;
        LiveData viewModelStateState = null;
        boolean viewModelIsVisibleGetValue = false;
        ListSectionViewModel viewModel = this.viewModel;
        LiveData viewModelLabelLiveData = null;
        CharSequence viewModelContentLiveDataGetValue = null;
        // 0x7f is the union of all seven bits, so this block runs whenever anything is dirty.
        if ((dirtyFlags & 0x7fL) != 0) {
            // Example: if only the isVisible LiveData changed, the flags are 0x1; 0x1 & 0x61 is
            // nonzero while the other four masks give zero, so only the card's visibility is
            // recomputed.
            if ((dirtyFlags & 0x61L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isVisible()
                        viewModelIsVisible = viewModel.isVisible();
                    }
                    // Passing null when there is no model removes the observer on field 0 instead
                    // of leaving it on an old model's LiveData.
                    updateLiveDataRegistration(0, viewModelIsVisible);

                    // read viewModel.isVisible().getValue()
                    viewModelIsVisibleGetValue = ViewDataBinding.safeUnbox(viewModelIsVisible != null ? (Boolean) viewModelIsVisible.getValue() : null);
                // safeUnbox turns a null LiveData or a null value into false, which then selects
                // View.GONE for the card.
                if((dirtyFlags & 0x61L) != 0) {
                    if(viewModelIsVisibleGetValue) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                    // read viewModel.isVisible().getValue() ? View.VISIBLE : View.GONE
                    viewModelIsVisibleGetValueViewVISIBLEViewGONE = ((viewModelIsVisibleGetValue) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x62L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.labelLiveData()
                        viewModelLabelLiveData = viewModel.labelLiveData();
                    }
                    updateLiveDataRegistration(1, viewModelLabelLiveData);

                    // A null list is still handed to setupList below, for example when there is no
                    // model.
                    if (viewModelLabelLiveData != null) {
                        // read viewModel.labelLiveData().getValue()
                        viewModelLabelLiveDataGetValue = (List) viewModelLabelLiveData.getValue();
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.contentLiveData()
                        viewModelContentLiveData = viewModel.contentLiveData();
                    }
                    updateLiveDataRegistration(2, viewModelContentLiveData);

                    if (viewModelContentLiveData != null) {
                        // read viewModel.contentLiveData().getValue()
                        viewModelContentLiveDataGetValue = (CharSequence) viewModelContentLiveData.getValue();
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.footerLiveData()
                        viewModelFooterLiveData = viewModel.footerLiveData();
                    }
                    updateLiveDataRegistration(3, viewModelFooterLiveData);

                        // read viewModel.footerLiveData().getValue()
                        viewModelFooterLiveDataGetValue = ViewDataBinding.safeUnbox(viewModelFooterLiveData != null ? (Boolean) viewModelFooterLiveData.getValue() : null);
                // As with isVisible, a null footer LiveData or value unboxes to false.
                if((dirtyFlags & 0x68L) != 0) {
                    if(viewModelFooterLiveDataGetValue) {
                            dirtyFlags |= 0x1100L;
                    }
                    else {
                            dirtyFlags |= 0x880L;
                    }
                }
                    // The footer flag picks one of two dimension resources; getDimension returns
                    // the value in pixels, and it becomes the RecyclerView's elevation in the 0x68
                    // step below.
                    f = this.recyclerView.getResources().getDimension(viewModelFooterLiveDataGetValue ? 2131165670 : 2131165669);
                    // read viewModel.footerLiveData().getValue() ? View.VISIBLE : View.GONE
                    viewModelFooterLiveDataGetValueViewVISIBLEViewGONE = ((viewModelFooterLiveDataGetValue) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x70L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.stateState()
                        viewModelStateState = viewModel.stateState();
                    }
                    updateLiveDataRegistration(4, viewModelStateState);

                    if (viewModelStateState != null) {
                        // read viewModel.stateState().getValue()
                        viewModelStateStateGetValue = (CharSequence) viewModelStateState.getValue();
                    }
            }
        }
        // The title comes from contentLiveData and the subtitle from stateState; each is applied
        // only when its own bit, 0x20 or 0x40 is set.
        if ((dirtyFlags & 0x64L) != 0) {
                TextViewBindingAdapter.setText(this.titleView, viewModelContentLiveDataGetValue);
        }
        if ((dirtyFlags & 0x70L) != 0) {
                TextViewBindingAdapter.setText(this.subtitleView, viewModelStateStateGetValue);
        }
        if ((dirtyFlags & 0x68L) != 0) {
                // The footer value drives both the visibility of root and the list elevation, so a
                // change on field 3 updates both together.
                this.root.setVisibility(viewModelFooterLiveDataGetValueViewVISIBLEViewGONE);
                ViewBindingAdapter.setElevation(this.recyclerView, f);
        }
        if ((dirtyFlags & 0x61L) != 0) {
                // isVisible shows or hides only the card, independently of root, which the footer
                // drives.
                this.card.setVisibility(viewModelIsVisibleGetValueViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x62L) != 0) {
                // labelLiveData supplies the List handed to setupList.
                RecyclerViewBindingsKt.setupList(this.recyclerView, viewModelLabelLiveDataGetValue);
        }
    }
}
