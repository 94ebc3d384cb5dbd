/*
 * Binds a single ConstraintLayout row to a ContentRefreshModel. The constructor maps the root
 * view, creates one ClickAdapter and schedules a full rebind. setVariable sets dirty bit 0x1 and
 * invalidateAll sets bit 0x2, and executeBindings takes a snapshot of these bits and clears them
 * under the lock. Only bit 0x2 attaches the click listener, and a click calls refresh on whatever
 * action is set at that moment.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.listeners.ClickAdapter;
import app.model4.ContentRefreshModel;

public final class ActionItemBinding extends ActionBaseBinding implements ClickAdapter.Callback {

    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    // bindings
    public final ClickAdapter clickListener;

    // data
    public long dirtyFlags = -1L;

    public ActionItemBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills one view slot, the root layout, which the private constructor reads at
        // index 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }

    // The views are mapped before the superclass constructor runs.
    private ActionItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);

        rootLayout = (ConstraintLayout) bindings[0];
        // Clearing the tag removes the binding marker that mapBindings used to find this view.
        rootLayout.setTag(null);

        setRootTag(root);

        clickListener = new ClickAdapter(this, 1);
        // Replaces the initial -1 flags with 0x2, so the first executeBindings attaches the
        // listener.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags1;
        // Copying and then zeroing under the lock means a change that arrives during binding sets
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags1 = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        if ((dirtyFlags1 & 0x2L) != 0) {
            this.rootLayout.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {

            if (this.dirtyFlags != 0) return true;
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Any other variable id returns false and leaves action unchanged.
        if (variableId != 7) return false;
        this.action = (ContentRefreshModel) variable;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        requestRebind();

        return true;
    }

    @Override
    public final void onItemClick(int position, View v) {
        // Reads the field once, so the null check and the refresh call see the same model.
        ContentRefreshModel item = this.action;
        if (item != null) item.refresh();
    }
}
