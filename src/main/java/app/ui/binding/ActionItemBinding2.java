/*
 * Binds one clickable row whose text is the label of a ContentClickModel. Bit 1 of dirtyFlags
 * marks a new model and bit 2 a full invalidation. setModel and invalidateAll set these bits under
 * the object's lock and request a rebind. executeBindings then takes and clears the bits in one
 * locked step and updates only what they cover. A root click reaches onItemClick through the
 * ClickAdapter and calls the model's onClick.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.listeners.ClickAdapter;
import app.model4.ContentClickModel;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class ActionItemBinding2 extends TitleBindingBase implements ClickAdapter.Callback {

    public final ClickAdapter clickListener;
    @NonNull public final ConstraintLayout root;
    public long dirtyFlags;
  
    public ActionItemBinding2(DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots are mapped: index 0 is the root ConstraintLayout and index 1 is the title text
        // view given to the base class.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    // Receives the views mapped from the layout before the base binding is built.
    private ActionItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (AppCompatTextView) bindings[1]);
        this.dirtyFlags = -1L;
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        titleView.setTag(null);
        setRootTag(root);
        // Built before invalidateAll so the bind it schedules has a listener to attach; source id
        // 1 is what comes back to onItemClick.
        this.clickListener = new ClickAdapter(this, 1);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags;
        String tmp = null;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ContentClickModel state = this.model;
        // Mask 3 covers both bits, so either bit re-reads the label, and a null model sets null
        // text. Example: after setModel, flags is 1, so only the text changes and the listener is
        // not reattached.
        if (((3 & flags) != 0)) {
            if (state != null) {
                tmp = state.getLabel();
            }
        }
        if ((flags & 2) != 0) {
            this.root.setOnClickListener(this.clickListener);
        }
        if (((3 & flags) != 0)) {
            TextViewBindingAdapter.setText(this.titleView, tmp);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
                // Assigns rather than ORs; dropping a pending bit 1 loses nothing because 2 also
                // passes the mask 3 check.
                this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (variableId != 7) {
            return false;
        }
        setModel((ContentClickModel) variable);
        return true;
    }

    @Override
    public final void setModel(ContentClickModel Model) {
        this.model = Model;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(7);
        requestRebind();
    }
        
    /**
     * Runs on a root click; with no model set, the click is ignored.
     */
    @Override
    public final void onItemClick(int sourceId , View callbackArg_0) {
        ContentClickModel item = this.model;
        if (item != null) {
            item.onClick();
        }
    }
}
