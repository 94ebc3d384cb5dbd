/*
 * Binds a titled content model to a header layout that includes a nested grid toolbar binding. The
 * model set through variable id 7 is passed to the included binding, and its title goes to
 * titleText. Invalidation, pending checks, the lifecycle owner and execution are all forwarded to
 * the included binding, so parent and child refresh together. Dirty bits: 0x1 means the included
 * binding changed, 0x2 means the model was replaced, and 0x4 means a full invalidation.
 */
package app.ui.binding;

import show.grip.R;
import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.model4.ContentTitledModel;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class ProductGridBinding extends HeaderBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;

    static {
        // Three binding slots: the root at slot 0 includes common_item_product_grid_view, whose
        // binding lands in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"common_item_product_grid_view"},
            new int[] {2},
            new int[] {R.layout.common_item_product_grid_view});
    }

    public long mDirtyFlags;

    public ProductGridBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // No id map is given, so only tagged views and the include are found: slot 1 holds the
        // title text and slot 2 the included binding.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, null));
    }

    private ProductGridBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (RecyclerListBinding5) bindings[2]
                , (TextView) bindings[1]
        );
        // The -1 is overwritten by invalidateAll at the end of construction.
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);

        // link the included binding to this one
        if(this.toolbar != null)
            setContainedBinding(this.toolbar);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        // Invalidating the child as well makes its own views refresh on the next pass, since
        // executeBindings only pushes the model to it.
        this.toolbar.invalidateAll();
        super.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work if either this binding or the included one has dirty bits.
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child gets the same owner so it can observe its own LiveData.
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Any id other than 7 is rejected before the cast; a value for id 7 that is not a
        // ContentTitledModel throws ClassCastException.
        if (variableId != 7) {
            return false;
        }
        this.viewModel = (ContentTitledModel) variable;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        requestRebind();
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((RecyclerListBinding5) object, fieldId);
        }
        return false;
    }
    /**
     * Slot 0 is the included binding, so a whole-object change there sets bit 0x1.
     */
    private boolean onChangeToolbar(RecyclerListBinding5 Toolbar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ContentTitledModel viewModel = this.viewModel;
        Spanned viewModelGetTitle = null;

        // 0x6 means the model was replaced or everything was invalidated. A child-only change
        // skips re-reading the title and resetting the child's model, because 0x1 & 0x6 is 0.
        if ((dirtyFlags & 0x6L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getTitle()
                    viewModelGetTitle = viewModel.getTitle();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.toolbar.setModel(viewModel);
            TextViewBindingAdapter.setText(this.titleText, viewModelGetTitle);
        }
        // Runs the child's bindings on every pass, including passes where only the child is dirty.
        executeBindingsOn(this.toolbar);
    }
}
