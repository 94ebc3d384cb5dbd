/*
 * Gives the reservation list fragment, built on NavDestFragment, a Hilt-wrapped context and a
 * one-time injection. On attach the wrapper is created if absent. The component is then cast to
 * ReservationListCallback, and onReservationListAction receives this fragment. The stored wrapper
 * is returned by getContext and used to clone inflaters, and Hilt's fragment factory wraps the
 * inherited view model factory.
 */
package show.grip.presentation.reservationlist;

import dagger.hilt.internal.Preconditions;

import app.presentation.reservation.ReservationListCallback;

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
public abstract class Hilt_ReservationListFragment<T extends ViewBinding> extends NavDestFragment<T> implements GeneratedComponentManager<Object> {
    /**
     * Shared by getContext and both onAttach overloads; once set it is not replaced.
     */
    public ContextWrapper contextWrapper;
    public boolean disableGetContextFix;

    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    /**
     * Stays true for the life of the instance, so detaching and reattaching does not inject a
     * second time.
     */
    public boolean injected = false;


    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!injected) {
            injected = true;
            ((ReservationListCallback) generatedComponent()).onReservationListAction((ReservationListFragment) this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapperContext = contextWrapper;
        // A null wrapper means first attach and always passes; otherwise the wrapper's activity
        // must be the one now attaching.
        Preconditions.checkState(wrapperContext == null || FragmentComponentManager.findActivity(wrapperContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            ((ReservationListCallback) generatedComponent()).onReservationListAction((ReservationListFragment) this);
        }
    }

    @Override
    public final Context getContext() {
        // Example: fix disabled, wrapper built, fragment detached: this branch is skipped and the
        // old wrapper is returned instead of null.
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
        // Unlocked check first, so calls after creation avoid taking componentLock.
        if (componentManager == null) {
            final Object obj = componentLock;
            synchronized (obj) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        // Delegates to the manager for the actual component object, which callers cast to
        // ReservationListCallback.
        return componentManager.generatedComponent();
    }

    public final void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Looked up from the base context at the same time as the wrapper, so it changes only
            // on the first build.
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater localInflater = super.onGetLayoutInflater(bundle);
        return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
    }
}
