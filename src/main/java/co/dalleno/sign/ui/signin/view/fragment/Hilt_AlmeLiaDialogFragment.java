/*
 * Generic dialog base for AlmeLiaDialogFragment that adds Hilt injection, its own component and a
 * fragment-bound context to NavDestDialogFragment. Attaching lets the superclass attach and wraps
 * the host context once in initContextWrapper. Then, on the first pass, it casts
 * generatedComponent() to SetDisplayedFeed and injects the subclass. The component manager is
 * created lazily under componentLock. getContext and onGetLayoutInflater use wrappers from
 * FragmentComponentManager, and getDefaultViewModelProviderFactory goes through
 * DefaultViewModelFactories.
 */
package co.dalleno.sign.ui.signin.view.fragment;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import co.dalleno.common.ui.fragment.NavDestDialogFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import ui.splash.SetDisplayedFeed;

import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.flags.FragmentGetContextFix;

/**
 * Dialog form, generic over its ViewBinding type. The subclass must be AlmeLiaDialogFragment to
 * be injected. No constructor is declared, so Java supplies one that calls NavDestDialogFragment's
 * no-argument constructor.
 */
public abstract class Hilt_AlmeLiaDialogFragment<T extends ViewBinding> extends NavDestDialogFragment<T> implements  GeneratedComponentManager<Object> {
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        // The cast to raw AlmeLiaDialogFragment ignores T. It throws ClassCastException if the
        // runtime class is not that subclass, and the flag is already set by then.
        if (!injected) {
            injected = true;
            ((SetDisplayedFeed) generatedComponent()).inject((AlmeLiaDialogFragment) this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        final ContextWrapper contextWrapper = this.contextWrapper;
        // Guards against reattaching to a different activity: an existing wrapper must resolve to
        // this very activity, or the check fails.
        Preconditions.checkArgument(contextWrapper == null ||  FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            ((SetDisplayedFeed) generatedComponent()).inject((AlmeLiaDialogFragment) this);
        }
    }

    // Wrapper around the host context; created lazily on first use.
    public ContextWrapper contextWrapper;
    public boolean disableGetContextFix;

    // Without a host context this returns null, unless the fragment already found a Hilt parent.
    @Override
    public final Context getContext() {
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    public final void initContextWrapper() {
        if (contextWrapper == null) {
            Context activityContext = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(activityContext, this);
            // Set only with the first wrapper, from the host context then attached, so later
            // attaches keep the first value.
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        final LayoutInflater original = super.onGetLayoutInflater(savedInstanceState);
        // The clone's context is a wrapper of the original inflater bound to this fragment, so
        // dialog views it inflates see that wrapper.
        return original.cloneInContext(FragmentComponentManager.createContextWrapper(original, this));
    }

    /**
     * Volatile pairs with the double check in generatedComponent: readers outside the lock see
     * either null or a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    @Override
    public final Object generatedComponent() {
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
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
