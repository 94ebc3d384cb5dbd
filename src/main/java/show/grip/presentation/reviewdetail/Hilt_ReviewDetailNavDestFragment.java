/*
 * Attaches a Hilt-wrapped context and one-time injection to the review detail fragment built on
 * NavDestFragment. The first onAttach call sets up the wrapper through initContextWrapper. It then
 * hands this fragment to injectInto on the component cast to ReviewDetailNavInjector. After that,
 * getContext returns the wrapper, onGetLayoutInflater clones inflaters around a wrapped context,
 * and the view model factory passes through Hilt's fragment factory.
 */
package show.grip.presentation.reviewdetail;

import dagger.hilt.internal.Preconditions;

import app.callbacks5.ReviewDetailNavInjector;

import dagger.hilt.internal.GeneratedComponentManager;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import co.dalleno.common.ui.fragment.NavDestFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.flags.FragmentGetContextFix;

// Hilt base class: wraps the fragment context and injects the fragment on its first attach.
public abstract class Hilt_ReviewDetailNavDestFragment<T extends ViewBinding> extends NavDestFragment<T> implements GeneratedComponentManager<Object> {
    public ContextWrapper contextWrapper;
    public boolean disableGetContextFix;

    public volatile FragmentComponentManager componentManager;

    /**
     * Lock object for creating componentManager; final so every thread synchronizes on the same
     * instance.
     */
    public final Object componentLock = new Object();

    public boolean injected = false;


    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        // The flag, not the overload, decides injection, so injectInto runs once even when both
        // overloads fire.
        if (!injected) {
            injected = true;
            ((ReviewDetailNavInjector) generatedComponent()).injectInto((ReviewDetailNavDestFragment) this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapperContext = contextWrapper;
        // Fails the check when a surviving wrapper belongs to another activity, as happens with a
        // retained fragment.
        Preconditions.checkState(wrapperContext == null || FragmentComponentManager.findActivity(wrapperContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            ((ReviewDetailNavInjector) generatedComponent()).injectInto((ReviewDetailNavDestFragment) this);
        }
    }

    @Override
    public final Context getContext() {
        // Returns null only when the base context is gone and the fix is still active; otherwise
        // the wrapper is returned.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            final Object obj = componentLock;
            synchronized (obj) {
                if (componentManager == null) {
                    // Assigned inside the lock after a second null check, so only one manager is
                    // ever created.
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public final void initContextWrapper() {
        if (contextWrapper == null) {
            // Builds the wrapper from the fragment's own base context, passing this fragment along
            // with it.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater localInflater = super.onGetLayoutInflater(bundle);
        return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
    }
}
