/*
 * Binds a layout holding one TextView to a ContentHolderModel, so that a tap on the text passes
 * the model's click flow to ActionDispatcher.trigger. The constructor maps the views and creates a
 * ClickAdapter with id 1 that calls back into onItemClick. It then calls invalidateAll, so the
 * first executeBindings attaches that adapter as the text view's click listener. setVariable
 * stores the model and requests a rebind. The click handler reads the model only when a tap
 * happens, so a model set after the listener was attached still takes effect.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.lifecycle3.ActionDispatcher;
import app.listeners.ClickAdapter;
import app.model4.ContentHolderModel;

public final class ButtonBindingImpl extends SimpleBaseBinding implements ClickAdapter.Callback {

    /**
     * Starts at -1, which the constructor's invalidateAll replaces with 2. Each executeBindings
     * clears it to 0, and hasPendingBindings reports true while any bit remains.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final TextView mboundView1;
    // listeners
    public final ClickAdapter mCallback1;

    public ButtonBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    // the layout's views are mapped before the base constructor runs
    private ButtonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable fields, so onFieldChange never has anything to handle.
        super(bindingComponent, root, 0);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        mboundView1.setTag(null);
        setRootTag(root);
        mCallback1 = new ClickAdapter(this, 1);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Bit 2 comes from invalidateAll, so the listener is attached on a full invalidate and not
        // again when only the model changes.
        if ((j & 2) != 0) {
            mboundView1.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        this.listModel = (ContentHolderModel) variable;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(7);
        requestRebind();
        return true;
    }

    @Override
    public final void onItemClick(int clickId, View callbackArg_0) {
        // The field is copied to a local so the null check and the call use the same reference.
        // With no model set, a tap does nothing.
        ContentHolderModel listModel = this.listModel;
        if (listModel != null) {
            ActionDispatcher.trigger(listModel.getClickFlow());
        }
    }
}
