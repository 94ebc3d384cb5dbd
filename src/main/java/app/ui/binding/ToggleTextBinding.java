/*
 * Shows one permission from a PermissionHandler as a selectable row: the title shows the
 * permission name, and both row and title are marked selected when it is granted. A click anywhere
 * on the row goes through callback1 into onItemClick, which asks the current handler to request
 * the permission. Changes only set dirty bits and request a rebind; executeBindings applies them
 * later.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.binding6.ViewBindingAdapter;
import app.listeners.ClickAdapter;
import app.permission.api.PermissionHandler;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class ToggleTextBinding extends SingleTextBinding2 implements ClickAdapter.Callback {

    @NonNull
    public final ConstraintLayout rootLayout;
    public final ClickAdapter callback1;
    /**
     * Bit 0 (1) is a new handler, bit 1 (2) a full rebind; -1 marks every bit until the
     * constructor's invalidateAll sets 2.
     */
    public long dirtyFlags = -1L;

    public ToggleTextBinding(DataBindingComponent bindingComponent, @NonNull View view) {
        // With no id table, mapBindings fills just two slots: the root at 0 and the tagged title
        // at 1.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 2, null, null));
    }

    private ToggleTextBinding(DataBindingComponent bindingComponent, @NonNull View view, Object[] views) {
        super(bindingComponent, view, (TextView) views[1]);
        this.rootLayout = (ConstraintLayout) views[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        setRootTag(view);
        this.callback1 = new ClickAdapter(this, 1);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        boolean granted;
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PermissionHandler handler = this.viewModel;
        String permissionName = null;
        // A null handler gives granted false and a null name, which deselects the row and blanks
        // its title.
        if ((flags & 3) == 0 || handler == null) {
            granted = false;
        } else {
            granted = handler.isGranted();
            permissionName = handler.getPermissionName();
        }
        // The listener object never changes, so it is attached only on a full rebind, which the
        // constructor's invalidateAll guarantees once.
        if ((2 & flags) != 0) {
            this.rootLayout.setOnClickListener(this.callback1);
        }
        if ((flags & 3) != 0) {
            ViewBindingAdapter.setSelectedState(this.rootLayout, granted);
            TextViewBindingAdapter.setText(this.titleText, permissionName);
            ViewBindingAdapter.setSelectedState(this.titleText, granted);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        boolean pending;
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                pending = true;
            } else {
                pending = false;
            }
        }
        return pending;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object object) {
        this.viewModel = (PermissionHandler) object;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(7);
        requestRebind();
        return true;
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        // Uses the handler current at click time; with none set the click is ignored. The granted
        // state is not observed, so the selected look changes only when a handler is set again or
        // the binding is invalidated.
        PermissionHandler handler = this.viewModel;
        if (handler != null) {
            handler.requestPermission();
        }
    }
}
