/*
 * Binds a screen made of two included sub-layouts, passing one shared view model down to both
 * panels and running their bindings as part of its own. A dirty mask records what changed: values
 * 1 and 2 come from whole-object changes in the two observed child bindings, 4 from a new view
 * model and 8 from a full invalidate. executeBindings reads and clears the mask under the lock,
 * then forwards the view model only when 4 or 8 is set. Lifecycle owner and invalidation are
 * always pushed to both panels, so they stay in step with this binding.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.ui.contract.ItemViewModel;

public final class GameHandsUpBinding extends DualPanelBinding {
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public long dirtyFlags;

    static {
        // Three binding slots; slot 0 includes two sub-layouts placed at slots 1 and 2.
        INCLUDES = new ViewDataBinding.IncludedLayouts(3);
        GameHandsUpBinding.INCLUDES.setIncludes(0, new String[]{"game_hands_up_simple_view", "game_hands_up_view"}, new int[]{1, 2}, new int[]{2131558887, 2131558888});
    }

    @Override  // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        ItemViewModel itemViewModel;
        long dirty;
        synchronized(this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        itemViewModel = this.viewModel;
        // Mask 12 is 4 or 8, so a new view model or a full invalidate reaches both panels; a
        // change only in a child binding (1 or 2) skips this and just re-executes the panels
        // below.
        if((dirty & 12L) != 0L) {
            super.leftPanel.setViewModel(itemViewModel);
            super.rightPanel.setViewModel(itemViewModel);
        }
        // Runs each panel's own pending bindings on every pass, whether or not the view model
        // changed.
        executeBindingsOn(super.rightPanel);
        executeBindingsOn(super.leftPanel);
    }

    @Override  // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if(this.dirtyFlags != 0L) {
                return true;
            }
        }
        // Also pending if either panel still has unexecuted changes.
        return super.rightPanel.hasPendingBindings() || super.leftPanel.hasPendingBindings();
    }

    @Override  // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized(this) {
            // Overwrites rather than ORs, leaving only the full-refresh bit 8 before the panels
            // are invalidated too.
            this.dirtyFlags = 8L;
        }
        super.rightPanel.invalidateAll();
        super.leftPanel.invalidateAll();
        this.requestRebind();
    }

    @Override  // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object mObjectLottieButtonBinding, int fieldId) {
        boolean changed;
        boolean z = false;
        switch(localFieldId) {
            case 0: {
                LottieStateBinding stateBinding = (LottieStateBinding)mObjectLottieButtonBinding;
                // Only a whole-object change marks the slot dirty; other field ids return false
                // and trigger no rebind.
                if(fieldId == BR._all) {
                    synchronized(this) {
                        this.dirtyFlags |= 1L;
                    }
                    return true;
                }
                return z;
            }
            case 1: {
                LottieButtonBinding buttonBinding = (LottieButtonBinding)mObjectLottieButtonBinding;
                if(fieldId == BR._all) {
                    synchronized(this) {
                        changed = true;
                        this.dirtyFlags |= 2L;
                        return changed;
                    }
                }
                return z;
            }
            default: {
                return z;
            }
        }
    }

    @Override  // androidx.databinding.ViewDataBinding
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        super.rightPanel.setLifecycleOwner(lifecycleOwner);
        super.leftPanel.setLifecycleOwner(lifecycleOwner);
    }

    @Override  // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, Object mObjectViewModel) {
        if(variableId != 7) {
            return false;
        }
        this.setViewModel(((ItemViewModel)mObjectViewModel));
        return true;
    }

    @Override  // app.ui.binding.DualPanelBinding
    public final void setViewModel(ItemViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            this.dirtyFlags |= 4L;
        }
        this.notifyPropertyChanged(7);
        this.requestRebind();
    }

    public GameHandsUpBinding(Object object, View dependencyBag, LottieStateBinding stateBinding, LottieButtonBinding buttonBinding) {
        super(object, dependencyBag, stateBinding, buttonBinding);
    }
}
