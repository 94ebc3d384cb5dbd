package show.grip.presentation.reservationlist;

import D1.u_2;

import app.presentation.reservation.ReservationListCallback;

import components.ComponentHolder;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import co.dalleno.common.ui.fragment.NavDestFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import p4.a_2;

import viewmodels.HiltViewModelFactories;

import contexts.ContextChecks;

// Hilt base class: wraps the fragment context and injects the fragment on its first attach.
public abstract class Hilt_ReservationListFragment<T extends a_2> extends NavDestFragment<T> implements ComponentHolder {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Decides whether getContext still returns the wrapper once the base context is null.
     */
    public boolean contextFixEnabled;

    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    /**
     * Marked true before injecting so a repeated attach does not inject again.
     */
    public boolean injected = false;


    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!injected) {
            // Runs after super.onAttach, so the base context the wrapper needs is already set.
            injected = true;
            ((ReservationListCallback) generatedComponent()).onReservationListAction((ReservationListFragment) this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapperContext = contextWrapper;
        // Passing requires either no wrapper yet or the same activity as the earlier attach.
        u_2.b(wrapperContext == null || FragmentComponentManager.findActivity(wrapperContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            ((ReservationListCallback) generatedComponent()).onReservationListAction((ReservationListFragment) this);
        }
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !contextFixEnabled) {
            // Null only when there is no base context and the fix was not enabled.
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelFactories.wrapFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            final Object obj = componentLock;
            synchronized (obj) {
                if (componentManager == null) {
                    // Constructed once under componentLock; published through the volatile field.
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public final void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
            // super.getContext is called directly to avoid recursing through getContext.
            contextFixEnabled = ContextChecks.isContextFixEnabled(super.getContext());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater localInflater = super.onGetLayoutInflater(bundle);
        // Inflated views see a context tied to this fragment for view-level injection.
        return localInflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(localInflater, this));
    }
}
