/*
 * Adds Hilt injection to a WebFlowFragment subclass. On attach the superclass runs first, then
 * initializeContext builds a Hilt context wrapper once, then generatedComponent lazily creates the
 * fragment's component manager. The component is then cast to OpenUrlInjector and injects the
 * concrete fragment, at most once per instance. getContext and onGetLayoutInflater hand out
 * wrapped contexts so callers and views resolve through that component, and the default view model
 * factory is routed through Hilt.
 */
package show.grip.presentation.openurl;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import app.openurl.OpenUrlInjector;

import show.grip.presentation.web.fullscreen.WebFlowFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class Hilt_OpenUrlFragment extends WebFlowFragment implements GeneratedComponentManager<Object> {
    /**
     * Built once in initializeContext and never reset; the attach-time activity check compares the
     * new activity against the one found under it.
     */
    public ContextWrapper contextWrapper;

    /**
     * Set together with the wrapper on the first initializeContext; when true, getContext keeps
     * returning the wrapper even after the superclass context becomes null.
     */
    public boolean disableGetContext;

    /**
     * Volatile so the unlocked null check in generatedComponent sees only a fully constructed
     * manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    /**
     * Raised before injecting in both onAttach overloads, so a second attach call never injects
     * again.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeContext();
        if (!injected) {
            injected = true;
            ((OpenUrlInjector) generatedComponent()).inject((OpenUrlFragment) this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Passes on first attach because the wrapper is still null; throws when an instance that
        // already has a wrapper is attached to a different activity.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initializeContext();
        if (!injected) {
            // The casts require the component to implement OpenUrlInjector and this object to be
            // an OpenUrlFragment; any other subclass throws ClassCastException here.
            injected = true;
            ((OpenUrlInjector) generatedComponent()).inject((OpenUrlFragment) this);
        }
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }
        initializeContext();
        return contextWrapper;
    }

    public Hilt_OpenUrlFragment() {
        super();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Wraps the inflater so inflated views see the Hilt fragment context.
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        return result.cloneInContext(
                FragmentComponentManager.createContextWrapper(result, this));
    }

    public final void initializeContext() {
        if (contextWrapper == null) {
            contextWrapper =
                    FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // Second check inside the lock so two threads that both passed the first check
                // still create a single manager.
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
