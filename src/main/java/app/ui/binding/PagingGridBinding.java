/*
 * Shows a title above an included paging-grid binding, with both fed from one TitledItem. Setting
 * the variable stores the item and marks bit 2. executeBindings then gives the item to the
 * included binding as presenter, sets the title, and on every pass flushes the included binding.
 * invalidateAll, hasPendingBindings and setLifecycleOwner all forward to the included binding,
 * which keeps the two in step.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.model4.TitledItem;

public final class PagingGridBinding extends ContainerBinding {

    /**
     * Three binding slots; the view in slot 0 includes one layout whose binding occupies slot 2.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS = new ViewDataBinding.IncludedLayouts(3);

    public long dirtyFlags;

    static {
        INCLUDED_LAYOUTS.setIncludes(0, new String[]{"common_item_product_grid_paging_view"}, new int[]{2}, new int[]{2131558698});
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        TitledItem viewModel = this.mViewModel;
        // Bit 1 means the included binding changed, 2 a new item and 4 a full rebind. Only bits 2
        // or 4 update the presenter and title; bit 1 alone leads only to the flush below.
        long modelFlags = flags & 6L;
        CharSequence title = modelFlags != 0L && viewModel != null ? viewModel.getTitle() : null;
        if (modelFlags != 0L) {
            listView.setPresenter(viewModel);
            TextViewBindingAdapter.setText(titleView, title);
        }
        // Runs on every pass, so pending work in the included binding completes along with this
        // one.
        listView.executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        // A pending change inside the included binding counts as pending here too.
        if (listView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4L;
        }
        // Also invalidates the included binding, so a full rebind redraws the grid as well.
        listView.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object o, int fieldId) {
        boolean changed = false;
        if (i != 0) {
            return false;
        }
        PagerIndicatorBinding binding = (PagerIndicatorBinding) o;
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        listView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, Object o) {
        // Accepts any variable id. A null item gives a null title and passes null as the
        // presenter.
        mViewModel = (TitledItem) o;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(7);
        requestRebind();
        return true;
    }

    public PagingGridBinding(Object obj, View view, PagerIndicatorBinding listView, TextView titleView) {
        super(obj, view, listView, titleView);
    }
}
