/*
 * Binds an EventfulScreenState item to a rounded layout whose only bound behaviour is a click
 * listener. A click calls onClicked on the current item. The item is not read during binding, only
 * when the layout is clicked.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.listeners.ClickAdapter;
import app.ui.contract.EventfulScreenState;

import co.dalleno.common.ui.widget.RoundedConstraintLayout;

public final class RoundedContentItemBinding extends ContentBinding implements ClickAdapter.Callback
{

    /**
     * Maps two child view ids to slots 1 and 2 of the array that mapBindings fills. Slot 0 holds
     * the root.
     */
    public static final SparseIntArray viewIdMap;

    static {
        (viewIdMap = new SparseIntArray()).put(2131363208, 1);
        RoundedContentItemBinding.viewIdMap.put(2131363215, 2);
    }

    public long mDirtyFlags = -1L;

    public final ClickAdapter clickListener;

    public RoundedContentItemBinding(final DataBindingComponent bindingComponent, @NonNull final View view) {
        // mapBindings gets three slots. Views with the ids in viewIdMap land at indexes 1 and 2,
        // and the root at 0.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, RoundedContentItemBinding.viewIdMap));
    }

    private RoundedContentItemBinding(final DataBindingComponent bindingComponent, final View view, final Object[] array) {
        // There are no observable slots, so the item is never watched.
        super(bindingComponent, view, 0);
        final ImageView image = (ImageView) array[1];
        final TextView text = (TextView) array[2];
        this.roundedLayout = (RoundedConstraintLayout) array[0];
        this.roundedLayout.setTag(null);
        this.setRootTag(view);
        this.clickListener = new ClickAdapter(this, 1);
        this.invalidateAll();
    }

    @NonNull
    public final RoundedConstraintLayout roundedLayout;

    @Override
    public final void executeBindings() {
        final long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Only invalidateAll sets bit 0x2. A pass with only the item bit 0x1 set changes no view,
        // because the item is read on click.
        if ((mDirtyFlags & 0x2L) != 0x0L) {
            this.roundedLayout.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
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
        // Only id 7 is accepted. Other ids return false and leave the item unchanged. Any value
        // given for id 7 is cast to EventfulScreenState.
        if (7 != variableId) {
            return false;
        }
        this.setItem((EventfulScreenState) o);
        return true;
    }

    @Override
    public final void setItem(final EventfulScreenState item) {
        this.item = item;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(7);
        this.requestRebind();
    }

    @Override
    public final void onItemClick(final int n, final View view) {
        final EventfulScreenState item = this.item;
        // The item is read when the click happens, so a click after setItem reaches the new item.
        // With no item set, the click does nothing.
        if (item != null) {
            item.onClicked();
        }
    }
}
