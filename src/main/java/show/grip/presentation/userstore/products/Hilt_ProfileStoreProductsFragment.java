/*
 * Provides Hilt injection for the profile store products fragment, a view-binding fragment whose
 * binding type T passes straight to BindingFragment. Attaching creates a wrapper around the host
 * context once and injects the ProfileStoreProductsFragment subclass exactly once. It does so
 * through a component from a lazily built FragmentComponentManager. The wrapper then backs
 * getContext, and the inflater and view model factory are routed through Hilt helpers.
 */
package show.grip.presentation.userstore.products;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import androidx.viewbinding.ViewBinding;

import co.dalleno.common.ui.fragment.BindingFragment;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.Preconditions;

import storeproductsinjection.ProfileStoreProductsFragmentInjector;

public abstract class Hilt_ProfileStoreProductsFragment<T extends ViewBinding> extends BindingFragment<T> implements GeneratedComponentManager<Object> {

    public ContextWrapper contextWrapper;

    public boolean disableGetContextFix;

    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        // injected flips before the call. Whichever attach overload runs first injects, and any
        // later attach of the same instance skips injection.
        if (!injected) {
            injected = true;
            ((ProfileStoreProductsFragmentInjector) generatedComponent()).injectProfileStoreProductsFragment((ProfileStoreProductsFragment) this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.contextWrapper;
        // Any existing wrapper must trace back to the activity passed in. A mismatch means the
        // instance was attached to a second host, and checkState throws.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            ((ProfileStoreProductsFragmentInjector) generatedComponent()).injectProfileStoreProductsFragment((ProfileStoreProductsFragment) this);
        }
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // Lazy creation with double-checked locking. The outer check avoids the lock once the
        // manager exists, and the inner check stops a duplicate manager when two threads race.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call wraps the freshly obtained inflater, so inflated views get a component-aware
        // context wrapper.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void initContextWrapper() {
        if (contextWrapper == null) {
            Context context = super.getContext();
            // The flag is computed from the same base context and only alongside the first
            // wrapper, so later attaches never refresh it.
            contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

}
