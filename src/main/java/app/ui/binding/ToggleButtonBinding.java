/*
 * Shows or hides a container according to a footer view model's Boolean label LiveData, and
 * dispatches the model's footer action when the image button is clicked. The label is observed, so
 * a new value marks the flags and schedules another pass; a new model or invalidateAll() does the
 * same. Each pass reads the label once and maps it to VISIBLE or GONE.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.lifecycle3.ActionDispatcher;
import app.listeners.ClickAdapter;
import app.ui.contract.FooterState;

public final class ToggleButtonBinding extends ToggleButtonBindingBase implements ClickAdapter.Callback {

    /**
     * Starts at -1 so every bit is set and the first executeBindings() pass binds everything.
     */
    public long mDirtyFlags = -1;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final ImageButton closeButton;

    public final ClickAdapter clickHandler;

    /**
     * The base call reserves one observable slot, which the label LiveData uses; the two views are
     * then taken from binding tags.
     */
    public ToggleButtonBinding(DataBindingComponent component, @NonNull View root) {
        super(component, root, 1);

        Object[] children = mapBindings(component, root, 2, null, null);
        container = (ConstraintLayout) children[0];;
        container.setTag(null);
        closeButton = (ImageButton) children[1];;
        closeButton.setTag(null);

        setRootTag(root);
        // Clicks come back to onItemClick() with id 1, which ignores the id.
        clickHandler = new ClickAdapter(this,1);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = mDirtyFlags;
            mDirtyFlags = 0;
        }

        FooterState vm = viewModel;
        int bindingVis = 0;
        // Flag values 1, 2 and 4 (label change, new model, full invalidation) all re-read the
        // label.
        if ((dirty & 7) != 0) {
            LiveData<Boolean> label = null;
            if (vm != null) {
                label = vm.getFooterLabel();
            }
            // Registers the label as observed field 0, so a change reaches onFieldChange and sets bit 1.
            updateLiveDataRegistration(0, label);
            // Example: a null model, null LiveData or null value unboxes to false and the
            // container becomes GONE; only true makes it VISIBLE.
            boolean labelIfNotNull = ViewDataBinding.safeUnbox((label!=null) ? label.getValue() : null);
            if ((dirty & 7) != 0) {
                dirty |= labelIfNotNull ? 16 : 8;
            }

            bindingVis = labelIfNotNull ? View.VISIBLE : View.GONE;
        }

        if ((dirty & 7) != 0) {
            container.setVisibility(bindingVis);
        }
        // Bit 4 is set only by invalidateAll(), so the listener is attached once and not on every model
        // change.
        if ((dirty & 4) != 0) {
            closeButton.setOnClickListener(clickHandler);
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object v) {
        // Every variable id is accepted and cast to FooterState.
        setViewModel((FooterState) v);
        return true;
    }

    @Override
    public final void setViewModel(FooterState viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Sets bit 2 and then requests a rebind; the label LiveData is re-read on the next executeBindings().
        notifyPropertyChanged(7);
        requestRebind();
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
            // Replaces the starting -1 with value 4 alone, so the next pass both re-reads the
            // label and attaches the listener.
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFooterViewModelFooterLabel((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    @Override
    public final void onItemClick(int view, View item) {
        FooterState vm = viewModel;

        if (vm != null) {
            // The action is read from the current model at click time; with no model the click
            // does nothing.
            ActionDispatcher.dispatch(vm.getFooterAction());
        }
    }

    private boolean onChangeFooterViewModelFooterLabel(LiveData<Boolean> firstLabel, int fieldId) {
        // Only a whole-value change (BR._all) sets the flag; other ids return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }
}
