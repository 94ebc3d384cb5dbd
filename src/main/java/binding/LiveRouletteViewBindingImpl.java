/*
 * Wraps the roulette layout, whose root is the roulette view, and stores an ActionState model.
 * Setting the model, directly or through setVariable, sets bit 0x1, notifies listeners of property
 * id 7 and requests a rebind. executeBindings only clears the flags, so nothing from the model is
 * written to the view here.
 */
package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

import app.ui.binding.RouletteBinding;
import app.ui.contract.ActionState;
import show.grip.presentation.shared.view.LiveRouletteView;

/**
 * Binding of layout live_roulette_view, the roulette the live interaction layer includes
 * (ProductDetailBinding7.includedItem): its root is the roulette view. Only the presentation
 * DataBinderMapperImpl builds it.
 */
public class LiveRouletteViewBindingImpl extends RouletteBinding {

    /** Bit 0x1 is a new model, 0x2 a full rebind. */
    public long mDirtyFlags = -1L;

    public LiveRouletteViewBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot: index 0, the root, is the roulette view itself.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private LiveRouletteViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (LiveRouletteView) bindings[0]);
        this.roulette.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning here rather than OR-ing replaces any pending 0x1 bit, and the rebind that
            // follows clears both.
            mDirtyFlags = 0x2L;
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
        // Every variable id is routed to setRoulette, and returning true reports each one as set.
        setRoulette((ActionState) variable);
        return true;
    }

    @Override
    public void setRoulette(ActionState model) {
        this.model = model;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners on this binding's property 7, such as a parent binding that uses it, are told
        // to rebind before this binding rebinds itself.
        notifyPropertyChanged(7);
        requestRebind();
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
