package app.ui.binding;

import android.view.View;

/**
 * Binding with no variables or observed fields. W() only clears the pending flags.
 */
public final class EmptyBinding extends ViewBindingBase {


    public long dirtyFlags;


    /**
     * All three arguments go to ViewBindingBase in the same order.
     */
    public EmptyBinding(View root, int sdkInt, Object component) {
        super(root, sdkInt, component
                );

    }

    @Override
    public final void W() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean a0() {
        synchronized(this) {
            if(dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void c0() {
        synchronized(this) {
            dirtyFlags = 0x01L;        }
        h0();
    }

    @Override
    public final boolean f0(int localFieldId, int fieldId, Object observable) {
        return false;
    }

    @Override
    public final boolean o0(Object variable) {
        boolean variableSet = true;
            return variableSet;
    }
}
