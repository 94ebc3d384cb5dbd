/*
 * Adds Hilt injection to a NavDestFragment subclass that uses a view binding of type T. Each
 * onAttach overload attaches the superclass, builds the Hilt context wrapper on first use, then
 * casts the lazily created component to PersonalInfoNavDestInjector and injects the concrete
 * fragment once per instance. getContext returns the wrapper rather than the raw context, inflated
 * views get a wrapped inflater, and view models are created through Hilt's fragment factory.
 */
package show.grip.presentation.personalinfo;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import co.dalleno.common.ui.fragment.NavDestFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import personalinfo.PersonalInfoNavDestInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.flags.FragmentGetContextFix;

import androidx.viewbinding.ViewBinding;

/**
 * T is handed straight to NavDestFragment; the Hilt wiring here does not depend on the binding
 * type.
 */
public abstract class Hilt_PersonalInfoNavDestFragment<T extends ViewBinding> extends NavDestFragment<T> implements GeneratedComponentManager<Object> {
    public ContextWrapper contextWrapper;

    /**
     * Decides what getContext does once the superclass context is null: false returns null, true
     * keeps returning the old wrapper.
     */
    public boolean disableGetContext;

    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    /**
     * One-way flag; once true, neither onAttach overload calls inject again for this instance.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeContext();
        if (!injected) {
            injected = true;
            ((PersonalInfoNavDestInjector) generatedComponent()).inject((PersonalInfoNavDestFragment) this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // The wrapper from a previous attach must resolve to the same activity, otherwise attach
        // throws; a fresh instance passes because the wrapper is null.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initializeContext();
        if (!injected) {
            injected = true;
            ((PersonalInfoNavDestInjector) generatedComponent()).inject((PersonalInfoNavDestFragment) this);
        }
    }

    @Override
    public final Context getContext() {
        // Null superclass context with the flag false means detached, so null is returned without
        // touching the wrapper.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }
        initializeContext();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    // Created under componentLock after a second null check, so concurrent first
                    // calls share one manager.
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public final void initializeContext() {
        if (contextWrapper == null) {
            contextWrapper =
                    FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Evaluated only alongside the first wrapper creation, so later attaches do not change
            // it.
            disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Wraps the inflater so inflated views see the Hilt fragment context.
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        return result.cloneInContext(
                FragmentComponentManager.createContextWrapper(result, this));
    }
}
