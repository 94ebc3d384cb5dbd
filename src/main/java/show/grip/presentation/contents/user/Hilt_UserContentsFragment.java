/*
 * Attaches a view-binding navigation fragment to a Hilt fragment component. Each onAttach first
 * makes sure a context wrapper exists. On the first attach only, it casts the lazily created
 * component to UserContentsFragmentInjector and calls inject with this fragment. The cached
 * wrapper and disableGetContextFix flag then decide what getContext returns. Inflation and
 * ViewModel creation pass through Hilt wrappers.
 */
package show.grip.presentation.contents.user;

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

import usercontents.UserContentsFragmentInjector;

import androidx.viewbinding.ViewBinding;

public abstract class Hilt_UserContentsFragment<T extends ViewBinding> extends NavDestFragment<T> implements GeneratedComponentManager<Object> {
    /**
     * Filled in on first use by generatedComponent; volatile so the unlocked null check is
     * reliable.
     */
    public volatile FragmentComponentManager componentManager;
    public boolean disableGetContextFix;
    /**
     * Set ahead of inject in both onAttach overloads, so inject runs at most once per instance.
     */
    public boolean injected = false;
    public final Object componentManagerLock = new Object();

    public ContextWrapper contextWrapper;

    /**
     * A no-op after the first successful call; the wrapper is never rebuilt for a new base
     * context.
     */
    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((UserContentsFragmentInjector) generatedComponent()).inject((UserContentsFragment) this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper fragmentContextWrapper = contextWrapper;
        // Throws IllegalStateException when a fragment already wrapped for one activity is
        // attached to another.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((UserContentsFragmentInjector) generatedComponent()).inject((UserContentsFragment) this);
        }
    }

    @Override
    public final Context getContext() {
        // Example: once detached, the base context is null, and with the fix active the result is
        // null rather than the old wrapper.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            // Double-checked locking ensures a single manager even if several threads call this
            // first.
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Inflated views receive the Hilt-wrapped context, not the inflater's original one.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }
}
