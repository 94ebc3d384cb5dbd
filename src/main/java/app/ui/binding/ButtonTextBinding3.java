/*
 * Binds a ButtonViewModel to a layout holding an action button, a text view and a constraint
 * layout. Setting the model, or a change in either of its two Boolean LiveData values, sets a bit
 * in mDirtyFlags and requests a rebind. executeBindings then snapshots and clears the bits and
 * reapplies only the parts they cover. The status value drives mboundView2's enabled state, the
 * container value drives mboundView3's, and a click on the action button dispatches the model's
 * click action.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

public final class ButtonTextBinding3 extends app.ui.binding.ButtonBinding3 implements app.listeners.ClickAdapter.Callback {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final app.listeners.ClickAdapter mCallback21;
    /**
     * Bits: 1 status LiveData changed, 2 container LiveData changed, 4 view model replaced, 8 full
     * rebind; reads and writes are guarded by this object's lock.
     */
    public long mDirtyFlags;
    @NonNull
    public final TextView mboundView2;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView3;

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs, so 8 alone marks everything: masks 13, 14 and 8 in
            // executeBindings all contain it.
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int i, Object obj, int i2) {
        if (i == 0) {
            return onChangeViewModelStatusVisible((LiveData) obj, i2);
        }
        if (i != 1) {
            return false;
        }
        return onChangeViewModelContainerVisible((LiveData) obj, i2);
    }

    private boolean onChangeViewModelStatusVisible(LiveData liveData, int i) {
        // Only a whole-value change (BR._all) marks the binding dirty; returning true tells the
        // framework a rebind is needed.
        if (i != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeViewModelContainerVisible(LiveData liveData, int i) {
        if (i != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long j;
        boolean booleanUnbox;
        boolean booleanUnbox2;
        synchronized (this) {
            j = this.mDirtyFlags;
            // Clearing inside the lock means a change arriving mid-pass sets fresh bits for the
            // next pass instead of being lost.
            this.mDirtyFlags = 0L;
        }
        app.ui.contract.ButtonViewModel buttonViewModel = this.viewModel;
        // Example: after setButtonViewModel alone, j is 4; both 13 and 14 include 4, so both
        // values are re-read, while the listener block (8) is skipped.
        if ((j & 15) != 0) {
            if ((j & 13) != 0) {
                LiveData<Boolean> statusVisible = buttonViewModel != null ? buttonViewModel.getStatusVisible() : null;
                updateLiveDataRegistration(0, statusVisible);
                // safeUnbox turns a null model, null LiveData or null value into false.
                booleanUnbox = ViewDataBinding.safeUnbox(statusVisible != null ? statusVisible.getValue() : null);
            } else {
                booleanUnbox = false;
            }
            if ((j & 14) != 0) {
                LiveData<Boolean> containerVisible = buttonViewModel != null ? buttonViewModel.getContainerVisible() : null;
                updateLiveDataRegistration(1, containerVisible);
                booleanUnbox2 = ViewDataBinding.safeUnbox(containerVisible != null ? containerVisible.getValue() : null);
            } else {
                booleanUnbox2 = false;
            }
        } else {
            booleanUnbox = false;
            booleanUnbox2 = false;
        }
        if ((j & 8) != 0) {
            this.actionButton.setOnClickListener(this.mCallback21);
        }
        if ((j & 13) != 0) {
            // Runs only when statusVisible, the model or a full rebind is dirty, so a
            // container-only change (j = 2) leaves this view untouched.
            app.binding6.ViewBindingAdapter.setViewEnabled(this.mboundView2, booleanUnbox);
        }
        if ((j & 14) != 0) {
            app.binding6.ViewBindingAdapter.setViewEnabled(this.mboundView3, booleanUnbox2);
        }
    }

    @Override // app.listeners.ClickAdapter.Callback
    public final void onItemClick(int i, View view) {
        // The click id and view are ignored; with no model set the click does nothing.
        app.ui.contract.ButtonViewModel buttonViewModel = this.viewModel;
        if (buttonViewModel != null) {
            app.lifecycle3.ActionDispatcher.dispatch(buttonViewModel.getClickAction());
        }
    }

    @Override // app.ui.binding.ButtonBinding3
    public final void setButtonViewModel(app.ui.contract.ButtonViewModel buttonViewModel) {
        this.viewModel = buttonViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(7);
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, Object obj) {
        // Every variable id lands here, so the object must be a ButtonViewModel or null for the
        // cast to pass.
        setButtonViewModel((app.ui.contract.ButtonViewModel) obj);
        return true;
    }

    public ButtonTextBinding3(DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, sViewsWithIds));
    }

    // The views are mapped before the superclass constructor receives them.
    private ButtonTextBinding3(DataBindingComponent bindingComponent, View view, Object[] mapBindings) {
        super(bindingComponent, view, (AppCompatButton) mapBindings[3]);
        // Index 4 is only mapped by id; its type is still checked here.
        TextView label = (TextView) mapBindings[4];
        // Overwritten to 8 by invalidateAll below, so the first executeBindings does a full bind.
        this.mDirtyFlags = -1L;
        this.actionButton.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) mapBindings[0]).setTag(null);
        TextView textView = (TextView) mapBindings[1];
        this.mboundView2 = textView;
        textView.setTag(null);
        androidx.constraintlayout.widget.ConstraintLayout constraintLayout2 = (androidx.constraintlayout.widget.ConstraintLayout) mapBindings[2];
        this.mboundView3 = constraintLayout2;
        constraintLayout2.setTag(null);
        setRootTag(view);
        this.mCallback21 = new app.listeners.ClickAdapter(this, 1);
        invalidateAll();
    }

    static {
        sViewsWithIds.put(2131363409, 4);
    }
}
