/*
 * Shows or hides a root ConstraintLayout according to a LabelHolder's visibility LiveData. That
 * LiveData is observed in local slot 0. A change there, a new view model or the initial bind makes
 * executeBindings re-read it. The container is set to VISIBLE for true and GONE for false or
 * missing values. The model is assigned only through variable id 7.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.ui.contract.LabelHolder;

public final class VisibilityBinding extends ScreenBinding {

    @NonNull
    public final ConstraintLayout container;

    // 0x1: visibility LiveData, 0x2: view model, 0x4: initial bind
    public long dirtyFlags = -1L;

    public VisibilityBinding(DataBindingComponent component, @NonNull View root) {
        // A single slot, filled with the root ConstraintLayout itself.
        this(component, root, ViewDataBinding.mapBindings(component, root, 1, null, null));
    }

    private VisibilityBinding(DataBindingComponent component, @NonNull View root, Object[] views) {
        super(component, root, 1);
        container = (ConstraintLayout) views[0];
        // Clears the binding tag that mapBindings used to find the root.
        container.setTag(null);
        setRootTag(root);
        // Sets only the initial-bind bit 4, so the first pass reads the LiveData and applies a
        // visibility.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }

        LabelHolder vm = viewModel;
        // The default of 0 equals View.VISIBLE, but it is applied only under the same mask that
        // assigns it, so it never reaches the view on its own.
        int visibility = 0;

        if ((flags & 7L) != 0) {
            LiveData<Boolean> liveData = null;
            if (vm != null) liveData = vm.isVisible();
            // Moves the slot-0 observer to the current model's LiveData, or drops it when there is
            // no model.
            updateLiveDataRegistration(0, liveData);
            boolean visible = ViewDataBinding.safeUnbox(liveData != null ? liveData.getValue() : null);
            if ((flags & 7L) != 0) {
                flags = visible ? flags | 16L : flags | 8L;
            }
            // Example: with no model, liveData is null, safeUnbox(null) gives false, and the
            // container becomes GONE until a model reports true.
            visibility = visible ? View.VISIBLE : View.GONE;
        }

        if ((flags & 7L) != 0) {
            container.setVisibility(visibility);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) { return dirtyFlags != 0; }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) { dirtyFlags = 4L; }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object value, int fieldId) {
        // Only slot 0 is registered; only a BR._all notification, which a LiveData change
        // delivers, sets bit 1 and returns true so a rebind is scheduled.
        if (localFieldId != 0) return false;
        LiveData<?> liveData = (LiveData<?>) value;
        if (fieldId == BR._all) {
            synchronized (this) { dirtyFlags |= 1L; }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Variable id 7 is the view model, as notified in setViewModel.
        if (variableId != 7) return false;
        setViewModel((LabelHolder) value);
        return true;
    }

    @Override
    public final void setViewModel(LabelHolder viewModel) {
        this.viewModel = viewModel;
        // Bit 2 is inside mask 7, so the next pass re-reads visibility from the new model.
        synchronized (this) { dirtyFlags |= 2L; }
        notifyPropertyChanged(7);
        requestRebind();
    }
}
