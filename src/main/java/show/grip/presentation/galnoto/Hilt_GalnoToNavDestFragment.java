/*
 * Gives GalnoToNavDestFragment its fragment component and runs its member injection once, on the
 * first attach. Both onAttach overloads build the context wrapper and then call
 * injectGalnoToNavDestStreamFragment, and the shared injected flag stops a repeat. getComponent
 * builds the FragmentComponentManager lazily under componentLock, and generatedComponent returns
 * the same object. getContext and onGetLayoutInflater return wrappers tied to that component.
 * getDefaultViewModelProviderFactory puts Hilt's factory in front of the fragment's default one.
 */
package show.grip.presentation.galnoto;

import dagger.hilt.internal.Preconditions;

import livecastinjection.GalnoToNavDestFragment_GeneratedInjector;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import co.dalleno.common.ui.fragment.NavDestFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;

/**
 * Base for GalnoToNavDestFragment that builds its fragment component lazily and wraps its context
 * so lookups from the fragment and its views go through that component.
 */
public abstract class Hilt_GalnoToNavDestFragment<T extends androidx.viewbinding.ViewBinding> extends NavDestFragment<T> implements GeneratedComponentManager<Object> {
    /**
     * Holds the wrapper returned by getContext; it is null before the first ensureContextWrapper
     * call.
     */
    public ContextWrapper contextWrapper;
    public boolean disableGetContextFix;
    /**
     * The field is volatile because getComponent tests it outside the lock, and a manager
     * published by one thread must appear fully built to others.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * The flag is set before the injector is called and never cleared, so injection runs once even
     * if both overloads fire or the fragment reattaches.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            // The cast throws ClassCastException if the component does not implement
            // GalnoToNavDestFragment_GeneratedInjector.
            GalnoToNavDestFragment_GeneratedInjector entryPoint =
                    ((GalnoToNavDestFragment_GeneratedInjector) getComponent());
            // The cast holds only when this instance is a GalnoToNavDestFragment.
            entryPoint.injectGalnoToNavDestStreamFragment(((GalnoToNavDestFragment) this));
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // This fails with IllegalStateException when an existing wrapper belongs to a different
        // activity than the one now attaching; a null wrapper always passes.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            GalnoToNavDestFragment_GeneratedInjector entryPoint =
                    ((GalnoToNavDestFragment_GeneratedInjector) getComponent());
            entryPoint.injectGalnoToNavDestStreamFragment(((GalnoToNavDestFragment) this));
        }
    }

    @Override
    public final Context getContext() {
        // This returns null after detach unless disableGetContextFix was true at the first wrapper
        // build. In that case the stale wrapper is returned.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The default view model factory of the superclass becomes the delegate of Hilt's fragment
        // factory.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(
            this,
            super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // Forwards to getComponent, so the interface and the class use one lazily built component.
        return getComponent();
    }

    public final Object getComponent() {
        // The first check skips the lock once the manager exists. The second keeps two racing
        // threads from each building a manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    /**
     * Only the first call builds the wrapper, so disableGetContextFix keeps the result from that moment.
     */
    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned around a context that wraps it with this fragment, so inflated
        // views can look up the fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
