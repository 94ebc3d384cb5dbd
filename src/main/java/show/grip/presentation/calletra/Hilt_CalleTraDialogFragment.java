/*
 * Gives the CalleTraDialogFragment dialog a Hilt fragment component that is built on first use,
 * and injects the fragment once when it is first attached. Both onAttach overloads build the
 * context wrapper first and then inject. They share the injected flag, so the CalleTraInjector
 * call runs at most once per instance. generatedComponent creates the FragmentComponentManager
 * under componentLock. getContext, onGetLayoutInflater and getDefaultViewModelProviderFactory then
 * send lookups through that component.
 */
package show.grip.presentation.calletra;

import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import calletra.CalleTraInjector;

import co.dalleno.common.ui.fragment.NavDestDialogFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;

/**
 * Base for CalleTraDialogFragment that builds its fragment component lazily and wraps its
 * context so lookups from the fragment and its views go through that component.
 */
public abstract class Hilt_CalleTraDialogFragment<T extends androidx.viewbinding.ViewBinding> extends NavDestDialogFragment<T> implements GeneratedComponentManager<Object> {
    /**
     * Wraps the host context and is returned by getContext from then on; it stays null until
     * ensureContextWrapper first runs.
     */
    public ContextWrapper contextWrapper;
    /**
     * When true, getContext keeps returning the old wrapper after the host context is gone,
     * instead of returning null.
     */
    public boolean disableGetContextFix;
    /**
     * The field is volatile because generatedComponent reads it without the lock, so a manager
     * assigned on one thread is seen fully built on another.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * This is set before the injector call, so a second onAttach overload or a later reattach
     * skips injection rather than repeating it.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            // The cast throws ClassCastException if the component does not implement
            // CalleTraInjector.
            CalleTraInjector entryPoint =
                    ((CalleTraInjector) generatedComponent());
            // The cast holds only when this instance is a CalleTraDialogFragment.
            entryPoint.injectCalleTraDialog(((CalleTraDialogFragment) this));
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // This throws IllegalStateException when a wrapper already exists and its activity is not
        // the new one, which happens when a retained instance is reattached to another activity.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            CalleTraInjector entryPoint =
                    ((CalleTraInjector) generatedComponent());
            entryPoint.injectCalleTraDialog(((CalleTraDialogFragment) this));
        }
    }

    @Override
    public final Context getContext() {
        // Once detached this returns null, like a plain fragment, unless the flag recorded at the
        // first wrapper build is set. With the flag false the result is null; with it true it is
        // the stale wrapper.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The fragment's own default factory is passed in as the delegate next to the Hilt view
        // model factory.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(
            this,
            super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // The outer check avoids the lock after creation. The inner check stops two threads that
        // both saw null from building two managers.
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
        // The inflater is cloned with a wrapper context, so views inflated for this fragment can
        // reach the fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void ensureContextWrapper() {
        // Built once per instance, so disableGetContextFix reflects the context present at the first
        // call only.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
