/*
 * Connects a ViewBinding NavDestFragment to a Hilt fragment component: each attach wraps the host
 * context, a FragmentComponentManager is created lazily, and the component is cast to
 * ProductExhibitionNavInjector and injects the ProductExhibitionNavDestFragment subclass just once
 * per instance. getContext and onGetLayoutInflater supply context wrappers bound to this fragment,
 * and view models come from a factory built by DefaultViewModelFactories. The wrapper, injection
 * flag and manager, once set, are never reset.
 */
package show.grip.presentation.productexhibition;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import co.dalleno.common.ui.fragment.NavDestFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import exhibitionnav.ProductExhibitionNavInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class Hilt_ProductExhibitionNavDestFragment<T extends ViewBinding> extends NavDestFragment<T> implements GeneratedComponentManager<Object> {
    public boolean disableGetContextFix;
    /**
     * Volatile, so a thread that reads it non-null without the lock also sees the manager's
     * finished state.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public ContextWrapper contextWrapper;
    public boolean injected = false;

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        // Inject dependencies only once per instance
        if (!this.injected) {
            this.injected = true;
            ((ProductExhibitionNavInjector) generatedComponent()).inject((ProductExhibitionNavDestFragment) this);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // The first attach passes because no wrapper exists yet; attaching later to another
        // activity fails with this message.
        Preconditions.checkState(this.contextWrapper == null || FragmentComponentManager.findActivity(this.contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        // When both onAttach overloads run for one attach, only the first one injects.
        if (!this.injected) {
            this.injected = true;
            ((ProductExhibitionNavInjector) generatedComponent()).inject((ProductExhibitionNavDestFragment) this);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Returns null when the host context is gone and the flag is unset, leaving the wrapper
        // unbuilt.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // The locked recheck stops two threads that both saw null from each creating a manager.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            // Only the first call sets the wrapper and the flag, both taken from the host context
            // at that moment.
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater lpiInflater = super.onGetLayoutInflater(savedInstanceState);
        // Wraps the inflater anew on every call, apart from the contextWrapper field, so inflated
        // views see a context bound to this fragment.
        return lpiInflater.cloneInContext(FragmentComponentManager.createContextWrapper(lpiInflater, this));
    }
}
