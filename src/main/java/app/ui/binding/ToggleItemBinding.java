/*
 * Concrete ActionItemBinding3 that shows a ClickableLabel as a selectable item: the label text, a
 * selected state on the root, and an icon drawable chosen by the label's visible state. setModel
 * sets dirty bit 1 and invalidateAll sets bit 2, each requesting a rebind. executeBindings
 * consumes the bits and, on the first pass after invalidateAll, also attaches the click listener,
 * which calls the label's onClick.
 */
package app.ui.binding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.listeners.ClickAdapter;
import app.model4.ClickableLabel;
import app.binding6.ViewBindingAdapter;

import co.dalleno.common.ui.widget.RoundedConstraintLayout;

public final class ToggleItemBinding extends ActionItemBinding3 implements ClickAdapter.Callback {

    public final ClickAdapter clickListener;

    /**
     * Dirty bits: 1 means the model changed and 2 means a full invalidation; the constructor's
     * invalidateAll sets the value to 2.
     */
    public long dirtyFlags = -1;

    public ToggleItemBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots and no id map: slot 0 is the root layout, 1 the icon and 2 the title.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    // Receives the views mapped from the layout
    private ToggleItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes the title before the icon, so slots 2 and 1 are passed in
        // that order.
        super(bindingComponent, root, (RoundedConstraintLayout) bindings[0], (AppCompatTextView) bindings[2],
            (AppCompatImageView) bindings[1]);

        rootLayout.setTag(null);
        titleView.setTag(null);
        iconView.setTag(null);

        setRootTag(root);

        clickListener = new ClickAdapter(this, 1);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags;
        CharSequence titleText = null;
        // Defaults used when no model is set: a null title and the unchecked state.
        boolean checked = false;
        Drawable iconDrawable;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }

        ClickableLabel clickableLabel = this.model;

        boolean modelDirty = (flags & 0x3L) != 0L;
        if (modelDirty) {
            if (clickableLabel != null) {
                titleText = clickableLabel.getText();
                // The root's selected state and the icon both follow isVisibleState.
                checked = clickableLabel.isVisibleState();
            }

            if (modelDirty)
                flags |= checked ? 0x8L : 0x4L;

            Context context = iconView.getContext();
            // The drawable is resolved from the icon's context on every dirty pass. True picks the
            // first resource and false the second, so a null model shows the false-state icon.
            iconDrawable = AppCompatResources.getDrawable(context, checked ? 2131231610 : 2131231609);
        } else {
            iconDrawable = null;
        }

        if ((flags & 0x3L) != 0L) {
            // Root selection, title and icon are rewritten together on each dirty pass.
            ViewBindingAdapter.setSelectedState(rootLayout, checked);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(titleView, titleText);
            iconView.setImageDrawable(iconDrawable);
        }

        // The listener is attached only when bit 2 is set, so once per invalidateAll.
        if ((flags & 0x2L) != 0L)
            rootLayout.setOnClickListener(this.clickListener);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int expectedFieldId) {
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L)
                return true;
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }

        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Goes through setModel whatever variableId is, so both entry points share the dirty-bit,
        // notify and rebind steps.
        this.setModel((ClickableLabel) variable);

        return true;
    }

    @Override
    public final void setModel(ClickableLabel model) {
        this.model = model;

        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(7);
        requestRebind();
    }

    @Override
    public final void onItemClick(int position, View v) {
        final ClickableLabel clickableLabel = this.model;

        // A click with no model does nothing.
        if (clickableLabel != null)
            clickableLabel.onClick();
    }
}
