/*
 * Binds a clickable tile that shows an icon and a text resource from a DrawableBinder, and copies
 * the model's enabled and selected flags onto the root view. Bit 1 of dirtyFlags marks a new model
 * and bit 2 a full invalidation. setModel and invalidateAll set these bits under lock and request
 * a rebind, and executeBindings clears them and applies only the updates they cover. A root click
 * reaches onItemClick, which hands the model's events to ActionDispatcher.
 */
package app.ui.binding;

import show.grip.R;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.lifecycle3.ActionDispatcher;
import app.binding6.ViewBindingAdapter;
import app.listeners.ClickAdapter;
import app.model4.DrawableBinder;

public final class ImageTextItemBinding extends SwitchBindingBase implements ClickAdapter.Callback {

    /**
     * Passed as the id map to mapBindings, which places the view with id modelState at slot 3 of
     * its four-slot array.
     */
    public static final SparseIntArray VIEW_MAP = new SparseIntArray();
    
    static {
        VIEW_MAP.put(R.id.modelState, 3);
    }
    
    @NonNull public final ConstraintLayout root;
    public final ClickAdapter clickListener;
    public long dirtyFlags;
  
    public ImageTextItemBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, VIEW_MAP));
    }

    // Receives the views mapped from the layout before the base binding is built.
    private ImageTextItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 and 2 are the image and text views given to the base class; slot 0 is the root.
        super(root, (ImageView) bindings[1], (TextView) bindings[2], bindingComponent);
        this.dirtyFlags = -1L;
        ImageView modelStateView = (ImageView) bindings[3];
        imageView.setTag(null);
        textView.setTag(null);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        this.clickListener = new ClickAdapter(this, 1);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags;
        int index;
        boolean selected;
        Drawable icon;
        boolean enabled;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        DrawableBinder model = this.model;
        // Either bit in mask 3 reads all four model values; when neither bit is set, or the model
        // is null, the defaults below are used. Example: setting a null model gives flags 1, so
        // the image is cleared and the root is set neither enabled nor selected.
        if (((3 & flags) != 0) && model != null) {
            index = model.getIndex();
            selected = model.isSelected();
            icon = model.getIcon();
            enabled = model.isEnabledFlag();
        } else {
            index = 0;
            selected = false;
            icon = null;
            enabled = false;
        }
        if ((flags & ((long) 3)) != 0) {
            this.imageView.setImageDrawable(icon);
            // index is an int, so this calls the setText overload that takes a string resource id
            // rather than showing the number as text.
            this.textView.setText(index);
            ViewBindingAdapter.setViewEnabled(this.root, enabled);
            ViewBindingAdapter.setSelectedState(this.root, selected);
        }
        // Only bit 2 attaches the listener, so a model change alone does not reattach it.
        if ((flags & ((long) 2)) != 0) {
            this.root.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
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
        setModel((DrawableBinder) variable);
        return true;
    }

    @Override
    public final void setModel(DrawableBinder Model) {
        this.model = Model;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        // 7 is the variable id that the base class and setVariable handle.
        notifyPropertyChanged(7);
        requestRebind();
    }
        
    @Override
    public final void onItemClick(int sourceId , View callbackArg_0) {
        DrawableBinder item = this.model;
        if (item != null) {
            ActionDispatcher.dispatch(item.getEvents());
        }
    }
}
