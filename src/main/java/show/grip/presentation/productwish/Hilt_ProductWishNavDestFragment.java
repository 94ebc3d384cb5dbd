/*
 * Base class that attaches ProductWishNavDestFragment to Hilt, keeping the view binding type for
 * NavDestFragment. On its first attach it wraps the host context, creates the
 * FragmentComponentManager on demand and passes this fragment, cast to ProductWishNavDestFragment,
 * to inject on the component cast to ProductWishInjector. The wrapper also backs getContext and
 * the cloned layout inflater, and view models come from Hilt's fragment factory. The component
 * must only be requested after initContextWrapper, which both attach paths call first.
 */
package show.grip.presentation.productwish;

import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import co.dalleno.common.ui.fragment.NavDestFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import app.callbacks4.ProductWishInjector;

import dagger.hilt.internal.GeneratedComponentManager;

import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class Hilt_ProductWishNavDestFragment<T extends ViewBinding> extends NavDestFragment<T> implements GeneratedComponentManager<Object> {

    /**
     * Volatile so the unlocked null check in generatedComponent never sees a partly built manager.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    /**
     * Shared by both attach overloads so inject is called at most once per instance.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);

        initContextWrapper();

        if (!this.injected) {
            this.injected = true;
            ((ProductWishInjector) generatedComponent()).inject((ProductWishNavDestFragment) Hilt_ProductWishNavDestFragment.this);

        }
    }

    public final void initContextWrapper() {
        // Created on first use only; disableGetContextFix is taken from the same host context at
        // that moment.
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }

    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // With no wrapper yet this passes; with one, its activity must equal the new activity,
        // else IllegalStateException, so the instance cannot move between activities.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();

        if (!this.injected) {
            this.injected = true;
            ((ProductWishInjector) generatedComponent()).inject((ProductWishNavDestFragment) Hilt_ProductWishNavDestFragment.this);

        }
    }

    /**
     * Wrapper reused for the fragment's life, including after detach, where getContext decides
     * whether to expose it.
     */
    public ContextWrapper contextWrapper;
    public boolean disableGetContextFix;


    @Override
    public final Context getContext() {
        // Without a host context the wrapper is only handed out when the flag is set.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;

    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory ret = super.getDefaultViewModelProviderFactory();
        // Delegates to the superclass factory for view models Hilt does not build.
        return DefaultViewModelFactories.getFragmentFactory(this, ret);

    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                // Double check: the outer test avoids locking once set, and this inner one stops a
                // second manager being created.
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }

            }

        }
        return this.componentManager.generatedComponent();

    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater with the wrapped context so inflated views share this fragment's
        // component.
        return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
    }

}
