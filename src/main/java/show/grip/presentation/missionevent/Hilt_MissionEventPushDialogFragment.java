/*
 * Gives the mission event push dialog, a BindingDialogFragment over a view binding type T, its
 * injected dependencies. On the first attach, onAttach wraps the host context, fetches the
 * component through componentInstance and passes this instance, cast to
 * MissionEventPushDialogFragment, to MissionEventInjector.inject. The injected flag keeps that to
 * one call per instance. componentInstance builds its FragmentComponentManager lazily under
 * componentLock, and getContext, onGetLayoutInflater and the view-model factory all hand out
 * objects bound to this fragment.
 */
package show.grip.presentation.missionevent;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import co.dalleno.common.ui.fragment.BindingDialogFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import app.mission.push.MissionEventInjector;

import androidx.viewbinding.ViewBinding;

public abstract class Hilt_MissionEventPushDialogFragment<T extends ViewBinding> extends BindingDialogFragment<T> implements GeneratedComponentManager<Object> {
    /**
     * Null until the first ensureContextWrapper call, which fills it from the platform context.
     */
    public ContextWrapper contextWrapper;
    public boolean disableGetContextFix;
    /**
     * Volatile so a manager built under the lock is seen fully initialised by an unlocked reader.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Flipped to true before inject runs, so later attaches of this instance do not inject again.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            // Both casts throw ClassCastException if the component or the concrete class does not
            // match.
            injected = true;
            ((MissionEventInjector) componentInstance()).inject(
                    (MissionEventPushDialogFragment)
                    this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Rejects a second attach to a different activity with IllegalStateException; a first
        // attach, with no wrapper yet, always passes.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should"
                        + " not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((MissionEventInjector) componentInstance()).inject(
                    (MissionEventPushDialogFragment)
                    this);
        }
    }

    @Override
    public final Context getContext() {
        // A detached fragment has a null platform context, so this returns null instead of the old
        // wrapper unless the flag disables the check.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    public final Object componentInstance() {
        // The first null check avoids locking once the manager exists; the second, inside the
        // lock, stops a racing thread from making a second one.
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
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            // Uses super.getContext to avoid recursing through this class's getContext.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
