/*
 * Gives a fragment a lazily built Hilt fragment component. It wraps the fragment's context and
 * inflater with the fragment itself and routes view models through Hilt's factory. On attach,
 * either overload caches a context wrapper and the getContext fix flag through initContextWrapper,
 * then reads the component's entry point only the first time. getContext later returns that cached
 * wrapper or null, depending on the base context and the flag.
 */
package live.grip.presentation.signin.mailconnect.view;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import pririnia.PririNiaConnectMarker;

import live.grip.presentation.base.view.GripLiveFragment;

import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.flags.FragmentGetContextFix;

/**
 * Both onAttach overloads cast this to GripLivePririNiaConnectFragment, so instances of any other
 * subclass fail with a ClassCastException on first attach.
 */
public abstract class Hilt_GripLivePririNiaConnectFragment<VIEW_BINDING extends ViewBinding> extends GripLiveFragment<VIEW_BINDING> implements GeneratedComponentManager<Object> {
    public ContextWrapper contextWrapper;
    /**
     * Declared volatile so a thread that skips the lock in generatedComponent never sees a partly
     * built manager.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Taken from the base context on the first initContextWrapper call. A true value stops
     * getContext from returning null when the base context is gone.
     */
    public boolean disableGetContextFix;
    public final Object componentLock = new Object();
    /**
     * One flag for both onAttach overloads, keeping the entry point call to a single run per
     * instance.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!injected) {
            // Because the flag flips before the component call, an exception thrown there is not
            // retried on the next attach.
            injected = true;
            // The entry point injects no members; only the casts and its null check remain.
            PririNiaConnectMarker marker = (PririNiaConnectMarker) this.generatedComponent();
            GripLivePririNiaConnectFragment fragment = (GripLivePririNiaConnectFragment) this;
            marker.getClass();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // With a wrapper already cached, the activity passed in must be the very instance the
        // wrapper was built for, or an IllegalArgumentException is thrown. An unattached fragment
        // skips the check.
        Preconditions.checkArgument(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            // The entry point injects no members; only the casts and its null check remain.
            PririNiaConnectMarker marker = (PririNiaConnectMarker) this.generatedComponent();
            GripLivePririNiaConnectFragment fragment = (GripLivePririNiaConnectFragment) this;
            marker.getClass();
        }
    }

    @Override
    public final Context getContext() {
        // A null base context returns null here unless the fix flag is set. In that case the
        // previously cached wrapper is returned.
        if ((super.getContext() == null) && !disableGetContextFix) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is handed to Hilt's fragment factory, which falls back to it for
        // view models it does not supply.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // Lock-free on the common path. The repeated null test under componentLock makes only one
        // thread construct the manager.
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
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater superLayoutInflater = super.onGetLayoutInflater(bundle);
        // Builds a fresh wrapper around the inflater's own context on each call; contextWrapper is
        // not reused here.
        return superLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(superLayoutInflater, this));
    }

    public final void initContextWrapper() {
        // Sets the wrapper and flag only once. A later base context change leaves both as they
        // were.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
