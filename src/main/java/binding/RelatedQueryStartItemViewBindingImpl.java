package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout related_query_start_item_view, a single TextView; only the presentation
 * DataBinderMapperImpl builds it, mapping the view itself.
 */
public class RelatedQueryStartItemViewBindingImpl extends ViewDataBinding {

    /** Bit 0x1 marks a full rebind; the layout binds no variable. */
    public long mDirtyFlags = -1L;

    public RelatedQueryStartItemViewBindingImpl(@NonNull View root, int localFieldCount, DataBindingComponent bindingComponent) {
        super(bindingComponent, root, localFieldCount);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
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
    }
}
