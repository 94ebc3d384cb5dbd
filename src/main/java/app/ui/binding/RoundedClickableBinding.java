/*
 * Binds a rounded, clickable row with a label and an icon to a ClickableItem. Clickability sets
 * the icon's visibility and picks the text colour resource, and the label comes from
 * getClickLabel. The 2 bit, set only by invalidateAll, attaches the root click listener, the 1 bit
 * from setVariable rebinds the data, and a tap calls the item's onClick.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.listeners.ClickAdapter;
import app.ui.contract.ClickableItem;

import co.dalleno.common.ui.widget.RoundedConstraintLayout;

public final class RoundedClickableBinding extends TextOnlyBinding implements ClickAdapter.Callback {
    /**
     * All bits are set until the constructor's invalidateAll lowers them to 2, so pending bindings
     * are reported from the start.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final RoundedConstraintLayout mboundView0;
    @NonNull
    public final ImageView icon;
    public final ClickAdapter mCallback16;

    public RoundedClickableBinding(DataBindingComponent bindingComponent, @NonNull View view) {
        // Three views are mapped by tag: the rounded root at index 0, the text at 1 and the icon
        // at 2.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, null));
    }

    // Receives the views mapped once by the public constructor.
    private RoundedClickableBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view, (TextView) objArr[1]);
        RoundedConstraintLayout roundedConstraintLayout = (RoundedConstraintLayout) objArr[0];
        this.mboundView0 = roundedConstraintLayout;
        roundedConstraintLayout.setTag(null);
        this.icon = (ImageView) objArr[2];
        this.icon.setTag(null);
        this.text.setTag(null);
        setRootTag(view);
        // Click id 1; onItemClick ignores the id because the root is the only click source.
        this.mCallback16 = new ClickAdapter(this, 1);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long j;
        boolean z;
        int i;
        int i2;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ClickableItem clickableItem = this.viewModel;
        String str = null;
        // Non-zero for a new item or a full invalidation; a null item reads as not clickable with
        // no label.
        long j2 = j & 3;
        int i3 = 0;
        if (j2 != 0) {
            if (clickableItem != null) {
                z = clickableItem.isClickable();
                str = clickableItem.getClickLabel();
            } else {
                z = false;
            }
            if (j2 != 0) {
                j |= z ? 40 : 20;
            }
            if (!z) {
                // The icon is shown only when the item is clickable.
                i3 = View.GONE;
            }
            // The colour resource is chosen by clickability and resolved against the text view's
            // context at bind time.
            if (z) {
                i = 2131101105;
            } else {
                i = 2131100449;
            }
            i2 = ViewDataBinding.getColorFromResource(this.text, i);
        } else {
            i2 = 0;
        }
        // Attached once per invalidateAll; it fires whether or not the item is clickable, and
        // onItemClick calls onClick either way.
        if ((2 & j) != 0) {
            this.mboundView0.setOnClickListener(this.mCallback16);
        }
        // Example: a clickable item gives icon visibility 0 (VISIBLE) and the first colour; a null
        // item gives GONE, the other colour and no text.
        if ((j & 3) != 0) {
            this.icon.setVisibility(i3);
            this.text.setTextColor(i2);
            TextViewBindingAdapter.setText(this.text, str);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // No observable fields are registered, so changes inside the item show only after
        // setVariable is called again.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object obj) {
        // Only id 7 is accepted; the 1 bit refreshes visibility, colour and text but leaves the
        // listener in place.
        if (variableId != 7) {
            return false;
        }
        this.viewModel = (ClickableItem) obj;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(7);
        requestRebind();
        return true;
    }

    @Override // app.listeners.ClickAdapter.Callback
    public final void onItemClick(int i, View view) {
        // The item is read at click time; a tap with no item does nothing.
        ClickableItem clickableItem = this.viewModel;
        if (clickableItem != null) {
            clickableItem.onClick();
        }
    }
}
