package binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout store_item_new_products_view, a title over an included product list; only the
 * presentation DataBinderMapperImpl builds it, mapping the views itself.
 */
public class StoreItemNewProductsViewBindingImpl extends ViewDataBinding {

    /** Slot 2 holds the included product list; its layout stands in no source, so none is named. */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(3);

    /** Bit 0x1 marks a full rebind; the layout binds no variable. */
    public long mDirtyFlags = -1L;
    @Nullable
    public final NewProductsListBinding productList;
    @NonNull
    public final TextView titleText;

    public StoreItemNewProductsViewBindingImpl(DataBindingComponent bindingComponent, @NonNull View root,
            NewProductsListBinding productList, TextView titleText) {
        super(bindingComponent, root, 0);
        this.productList = productList;
        this.titleText = titleText;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        if (productList != null) {
            productList.invalidateAll();
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return productList != null && productList.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        if (productList != null) {
            executeBindingsOn(productList);
        }
    }
}
