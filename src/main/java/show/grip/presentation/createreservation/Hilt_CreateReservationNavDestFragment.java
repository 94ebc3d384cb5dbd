/*
 * Builds a view-binding fragment that, on first attach, hands itself to handleReservation on the
 * Hilt component, cast to CreateReservationNavDestHandler. The component is created lazily by a
 * single FragmentComponentManager behind a lock. A context wrapper is built once by
 * initContextWrapper and returned from getContext. The layout inflater and the default ViewModel
 * factory are also wrapped through Hilt.
 */
package show.grip.presentation.createreservation;

import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import co.dalleno.common.ui.fragment.NavDestFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import androidx.viewbinding.ViewBinding;

import dagger.hilt.internal.GeneratedComponentManager;

import app.reservation2.CreateReservationNavDestHandler;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class Hilt_CreateReservationNavDestFragment<T extends ViewBinding> extends NavDestFragment<T> implements GeneratedComponentManager<Object> {
    public ContextWrapper contextWrapper;
    public boolean disableGetContextFix;
    /**
     * Written once under componentManagerLock and read without it. Volatile makes the fully built
     * manager visible to those unlocked reads.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;
    public Hilt_CreateReservationNavDestFragment() {}
    @Override
    public final Object generatedComponent() {
        // The outer test skips the lock on the common path. The inner test stops a second thread
        // that waited on the lock from replacing the manager.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        // Flipped before handleReservation is called, so the handler sees this fragment at most
        // once, even if both attach overloads execute.
        if (!injected) {
            injected = true;
            ((CreateReservationNavDestHandler) generatedComponent()).handleReservation((CreateReservationNavDestFragment) this);
        }
    }
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper fragmentContextWrapper = contextWrapper;
        // Any earlier wrapper must resolve to the same activity that is being attached now. On a
        // first attach the wrapper is null and the check passes.
        Preconditions.checkArgument(
                fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            ((CreateReservationNavDestHandler) generatedComponent()).handleReservation((CreateReservationNavDestFragment) this);
        }
    }
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater cloneInContext = super.onGetLayoutInflater(savedInstanceState);
        // Each inflation asks FragmentComponentManager for a wrapper around the inflater's own
        // context, separate from the cached contextWrapper.
        return cloneInContext.cloneInContext(FragmentComponentManager.createContextWrapper(cloneInContext, this));
    }
    public final void initContextWrapper() {
        if (contextWrapper == null) {
            // Uses super.getContext so that no recursion into getContext, which calls this method,
            // occurs. The flag is read at the same moment and is never updated later.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
    @Override
    public final Context getContext() {
        // Example: before any attach, the flag is false, so a null base context makes this return
        // null. If the flag was true at init, the existing wrapper is returned.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory receives the inherited factory as its default.
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }
}
