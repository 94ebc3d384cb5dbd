/*
 * Binding for a layout with a FixedLottieAnimationView and a TextView that binds no data: it
 * accepts no variables, observes nothing, and a rebind only clears the dirty flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import co.dalleno.common.ui.widget.FixedLottieAnimationView;

public final class LottieTextBinding extends app.ui.binding.LottieBinding2 {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the sole flag; it keeps hasPendingBindings true until executeBindings
            // resets it.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, Object variable) {
        // Every variable id is rejected, so setVariable calls on this binding have no effect.
        return false;
    }

    public LottieTextBinding(Object bindingComponent, View view, FixedLottieAnimationView fixedLottieAnimationView, TextView textView) {
        // Views arrive already resolved and invalidateAll is never called here, so mDirtyFlags
        // starts at its default 0.
        super(bindingComponent, view, fixedLottieAnimationView, textView);
    }

    static {
        sViewsWithIds.put(2131365147, 1);
        sViewsWithIds.put(2131363757, 2);
    }
}
