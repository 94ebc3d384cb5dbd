/*
 * Concrete binding for the flash product start screen whose rebind pass only clears the dirty
 * bits. Storing uiStreams sets bit 0x1 and requests a rebind, but executeBindings updates no view
 * with it.
 */
package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import contract.StartFlashProductUiStreams;

/**
 * Binding of layout start_flash_product_view; only the presentation DataBinderMapperImpl builds it.
 */
public class StartBelteFenViewBindingImpl extends StartBelteFenBinding {

    /** Bit 0x2 marks a full rebind, bit 0x1 a new uiStreams; the layout has no view that shows it. */
    public long mDirtyFlags = -1L;

    public StartBelteFenViewBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // One slot, the root, is mapped. The binding observes no fields, hence the local field
        // count 0 passed above.
        Object[] bindings = mapBindings(bindingComponent, root, 1, null, null);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setUiStreams(@Nullable StartFlashProductUiStreams uiStreams) {
        this.mUiStreams = uiStreams;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so the generic path never stores uiStreams; setUiStreams is
        // the setter for it here.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears both bits at once, so hasPendingBindings turns false right after a pass.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
