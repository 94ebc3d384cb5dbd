/*
 * Binds an ActionTextItem to a row with an icon and a label. The label shows the item's styled
 * text, and a click on the icon dispatches the item's action. Dirty bit 0x1 marks a new model and
 * 0x2 a full rebind. The model is a plain value, so onFieldChange never reports a change.
 */
package app.ui.binding;

import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.lifecycle3.ActionDispatcher;
import app.listeners.ClickAdapter;
import app.model4.ActionTextItem;

public final class DiscoverItemTextWithTipViewBinding extends IconLabelBinding implements ClickAdapter.Callback
{

    public long mDirtyFlags = -1L;
    
    public final ClickAdapter clickListener;
    
    public DiscoverItemTextWithTipViewBinding(final DataBindingComponent bindingComponent, @NonNull final View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, null));
    }

    private DiscoverItemTextWithTipViewBinding(final DataBindingComponent bindingComponent, final View view, final Object[] array) {
        // The mapped array holds the root layout at 0, the label at 1 and the icon at 2. The
        // superclass takes the icon before the label.
        super(bindingComponent, view, (AppCompatImageView) array[2], (TextView) array[1]);
        this.icon.setTag(null);
        ((ConstraintLayout) array[0]).setTag(null);
        this.label.setTag(null);
        this.setRootTag(view);
        this.clickListener = new ClickAdapter(this, 1);
        this.invalidateAll();
    }
    
    @Override
    public final void executeBindings() {
        final long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final ActionTextItem model = this.model;
        // Mask 3 means new model or full rebind, and either one recomputes the text. With a null
        // model the label is set to null.
        final long n = 3L & mDirtyFlags;
        final Spanned text = n != 0x0L && model != null ? model.getText() : null;
        // Only invalidateAll sets bit 0x2, so the icon's listener is attached once per full
        // rebind.
        if ((mDirtyFlags & 0x2L) != 0x0L) {
            this.icon.setOnClickListener(this.clickListener);
        }
        if (n != 0x0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, text);
        }
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }
    
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces the initial -1 with the full-rebind bit alone. Because 0x2 lies in mask 3,
            // this also refreshes the text.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }
    
    @Override
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }
    
    @Override
    public final boolean setVariable(int variableId, final Object o) {
        this.model = (ActionTextItem) o;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(7);
        this.requestRebind();
        return true;
    }
    
    @Override
    public final void onItemClick(final int n, final View view) {
        final ActionTextItem model = this.model;
        if (model != null) {
            // The action is read when the click happens, so it always comes from the current
            // model.
            ActionDispatcher.dispatch(model.getAction());
        }
    }
}
