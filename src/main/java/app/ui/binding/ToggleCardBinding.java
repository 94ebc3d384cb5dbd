/*
 * Shows or hides a card's root layout from a Boolean LiveData on an error model. Bits 1, 2 and 4
 * mark a LiveData change, a new model and a full invalidate. All three fall under mask 7, so any
 * of them re-reads the LiveData, re-observes it in slot 0 and applies the visibility.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.binding6.ViewBindingAdapter;
import errors.ErrorModel;

public final class ToggleCardBinding extends LabelBinding3 {
    /**
     * Maps two view IDs to binding slots 1 and 2.
     */
    public static final SparseIntArray VIEW_IDS;
    public long dirtyFlags;

    static {
        SparseIntArray viewIds = new SparseIntArray();
        VIEW_IDS = viewIds;
        viewIds.put(2131363633, 1);
        viewIds.put(2131363127, 2);
    }

    public ToggleCardBinding(Object object, View dependencyBag, ConstraintLayout rootLayout, TextView textView) {
        super(object, dependencyBag, rootLayout, textView);
    }

    @Override  // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long dirty;
        synchronized(this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ErrorModel errorModel = super.viewModel;
        boolean z = false;
        // A null model, LiveData or value unboxes to false.
        if((dirty & 7L) != 0L) {
            LiveData liveData = errorModel == null ? null : errorModel.visibleState();
            // Re-registering slot 0 moves the observer to the current model's LiveData, or drops
            // it when the model is null.
            this.updateLiveDataRegistration(0, liveData);
            z = ViewDataBinding.safeUnbox((liveData == null ? null : ((Boolean)liveData.getValue())));
        }
        if((7L & dirty) != 0L) {
            ViewBindingAdapter.setVisibleFlag(super.rootLayout, z);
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
            // Overwrites with bit 4 alone, which still matches mask 7 on the next pass.
            this.dirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override  // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object mObjectLiveData, int fieldId) {
        if(localFieldId != 0) {
            return false;
        }
        LiveData liveData = (LiveData)mObjectLiveData;
        // Only a whole-object change of slot 0 sets bit 1; anything else returns false.
        if(fieldId == BR._all) {
            synchronized(this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override  // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, Object mObjectViewModel) {
        // Every variable id is taken as the model; a value that is not an ErrorModel throws
        // ClassCastException.
        this.setViewModel(((ErrorModel)mObjectViewModel));
        return true;
    }

    @Override  // app.ui.binding.LabelBinding3
    public final void setViewModel(ErrorModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            this.dirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(7);
        this.requestRebind();
    }
}
