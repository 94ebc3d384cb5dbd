/*
 * Adds Hilt injection to a NavDestFragment subclass with view binding T, passing the fragment to
 * PhoneNumberModifyView.onPhoneNumberModifyRequested on the component. Each onAttach overload
 * attaches the superclass, creates the Hilt context wrapper once, then obtains the component from
 * a FragmentComponentManager built lazily under double-checked locking. The guard flag makes that
 * call happen at most once per instance. getContext, the layout inflater and the view model
 * factory all go through Hilt.
 */
package show.grip.presentation.phonenumberauth;

import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import co.dalleno.common.ui.fragment.NavDestFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

import app.phoneauth.view.PhoneNumberModifyView;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.flags.FragmentGetContextFix;

import androidx.viewbinding.ViewBinding;

public abstract class Hilt_ModifyPhoneNumberFragment<T extends ViewBinding> extends NavDestFragment<T> implements GeneratedComponentManager<Object> {
    /**
     * Never replaced after first creation, so a later attach to a different activity is caught by
     * the check in onAttach(Activity).
     */
    public ContextWrapper contextWrapper;

    /**
     * Read once from FragmentGetContextFix; true makes getContext return the stale wrapper instead
     * of null after detach.
     */
    public boolean disableGetContext;

    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    /**
     * Raised before the call in both overloads; once true, no later attach repeats it.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeContext();
        if (!injected) {
            injected = true;
            ((PhoneNumberModifyView) generatedComponent()).onPhoneNumberModifyRequested((ModifyPhoneNumberFragment) this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Compares the activity behind an existing wrapper with the one being attached and throws
        // IllegalStateException if they differ; the first attach has no wrapper yet and passes.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initializeContext();
        if (!injected) {
            injected = true;
            ((PhoneNumberModifyView) generatedComponent()).onPhoneNumberModifyRequested((ModifyPhoneNumberFragment) this);
        }
    }

    @Override
    public final Context getContext() {
        // A null superclass context means no host; null is returned unless the fix is disabled.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }
        initializeContext();
        return contextWrapper;
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    // Inner check under componentLock ensures only one manager is ever assigned,
                    // even with concurrent first calls.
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
            // Computed only when the wrapper is first built, so later calls keep the first answer.
            disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory is given the superclass default factory as its delegate.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Wraps the inflater so inflated views see the Hilt fragment context.
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        return result.cloneInContext(
                FragmentComponentManager.createContextWrapper(result, this));
    }
}
