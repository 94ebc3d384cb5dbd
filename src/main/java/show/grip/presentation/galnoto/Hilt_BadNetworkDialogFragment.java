/*
 * Gives the BadNetworkDialogFragment dialog a fragment component created on first use, plus a
 * context and a layout inflater wrapped around that component. On the first attach through either
 * onAttach overload, the wrapper is built and the component is cast to
 * BadNetworkDialogFragment_GeneratedInjector. The injected flag limits that step to one run per
 * instance. getComponent handles the lazy creation under componentLock, and generatedComponent
 * forwards to it. onAttach(Activity) rejects a retained instance that is reattached to a different
 * activity.
 */
package show.grip.presentation.galnoto;

import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import livecastinjection.BadNetworkDialogFragment_GeneratedInjector;

import co.dalleno.common.ui.fragment.NavDestDialogFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class Hilt_BadNetworkDialogFragment<T extends androidx.viewbinding.ViewBinding> extends NavDestDialogFragment<T> implements GeneratedComponentManager<Object> {
    /**
     * getContext returns this shared wrapper; it stays null until ensureContextWrapper first runs.
     */
    public ContextWrapper contextWrapper;
    public boolean disableGetContextFix;
    /**
     * getComponent reads this without the lock, so it is volatile to make a manager assigned on
     * one thread visible in full to others.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Both onAttach overloads share this flag, and nothing resets it, so the casts below run at
     * most once per instance.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        // If both overloads run for one attach, the injected flag makes the second pass skip the
        // casts.
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            // Nothing is injected; only the component and fragment types are checked.
            BadNetworkDialogFragment_GeneratedInjector entryPoint =
                    ((BadNetworkDialogFragment_GeneratedInjector) getComponent());
            BadNetworkDialogFragment fragment = (BadNetworkDialogFragment) this;
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // This throws IllegalStateException only when a wrapper exists and resolves to an activity
        // other than the new one; on a first attach the wrapper is null and the check passes.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            // Nothing is injected; only the component and fragment types are checked.
            BadNetworkDialogFragment_GeneratedInjector entryPoint =
                    ((BadNetworkDialogFragment_GeneratedInjector) getComponent());
            BadNetworkDialogFragment fragment = (BadNetworkDialogFragment) this;
        }
    }

    @Override
    public final Context getContext() {
        // After detach this returns null unless the first wrapper build found the fix disabled; in
        // that case it hands back the old wrapper.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory is combined with the default factory, which is passed as its
        // delegate.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(
            this,
            super.getDefaultViewModelProviderFactory());
    }

    public final Object getComponent() {
        // Double-checked locking builds one manager even when several threads call here at once,
        // and takes no lock once the manager exists.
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
    public final Object generatedComponent() {
        // The interface method and this class's own callers share one lazily built component.
        return getComponent();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated with this cloned inflater see a context wrapped around the fragment, so
        // they can reach its component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void ensureContextWrapper() {
        // Runs at most once per instance, so a later reattach keeps the first wrapper and the
        // first disableGetContextFix result.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
