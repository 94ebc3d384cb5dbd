/*
 * Gives the UnstableNetworkDialogFragment dialog a lazily built fragment component, with a context
 * and layout inflater that wrap it. On the first attach through either onAttach overload,
 * ensureContextWrapper runs and the component is cast to
 * UnstableNetworkDialogFragment_GeneratedInjector. The shared injected flag keeps that to one pass
 * per instance. getComponent creates the FragmentComponentManager under componentLock, and
 * generatedComponent forwards to it. onAttach(Activity) rejects a reattach to a different
 * activity.
 */
package show.grip.presentation.galnoto;

import dagger.hilt.internal.Preconditions;

import livecastinjection.UnstableNetworkDialogFragment_GeneratedInjector;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import co.dalleno.common.ui.fragment.NavDestDialogFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class Hilt_UnstableNetworkDialogFragment<T extends androidx.viewbinding.ViewBinding> extends NavDestDialogFragment<T> implements GeneratedComponentManager<Object> {
    /**
     * Wrapper that getContext returns; it is null until ensureContextWrapper first runs.
     */
    public ContextWrapper contextWrapper;
    public boolean disableGetContextFix;
    /**
     * getComponent checks this field without the lock, so it is volatile to publish a fully built
     * manager across threads.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Both onAttach overloads share this flag, and it is never cleared, so the type casts run at
     * most once per instance.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        // When both overloads run for one attach, the injected flag makes the second skip the
        // casts.
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            // Nothing is injected; only the component and fragment types are checked.
            UnstableNetworkDialogFragment_GeneratedInjector entryPoint =
                    ((UnstableNetworkDialogFragment_GeneratedInjector) getComponent());
            UnstableNetworkDialogFragment fragment = (UnstableNetworkDialogFragment) this;
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // This throws IllegalStateException when a wrapper already exists and its activity differs
        // from the one attaching now; on the first attach the wrapper is null and the check
        // passes.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            // Nothing is injected; only the component and fragment types are checked.
            UnstableNetworkDialogFragment_GeneratedInjector entryPoint =
                    ((UnstableNetworkDialogFragment_GeneratedInjector) getComponent());
            UnstableNetworkDialogFragment fragment = (UnstableNetworkDialogFragment) this;
        }
    }

    @Override
    public final Context getContext() {
        // After detach this gives null unless the first wrapper build recorded the fix as
        // disabled; then the stale wrapper comes back instead.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment view model factory wraps the superclass default factory, which acts as
        // its delegate.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(
            this,
            super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // Shares the lazily built component between the interface method and this class's own
        // callers.
        return getComponent();
    }

    public final Object getComponent() {
        // The outer check avoids locking after creation, and the inner check stops two threads
        // that both saw null from creating two managers.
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
        // The cloned inflater carries a context that wraps this fragment, so inflated views can
        // reach the fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void ensureContextWrapper() {
        // The wrapper and disableGetContextFix are set once and never refreshed on later attaches.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
