/*
 * Adds Hilt injection to a NavDestFragment subclass with view binding T, handing the fragment to
 * PersonalInfoListener.onPersonalInfoNav on the component. Attaching runs the superclass, creates
 * a Hilt context wrapper once, and makes the call through a FragmentComponentManager that is
 * created on first request. Afterwards getContext and the layout inflater expose the wrapped
 * context, and the default view model factory comes from Hilt with the superclass factory as its
 * delegate.
 */
package show.grip.presentation.personalinfo.optional;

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

import app.personalinfo.PersonalInfoListener;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.flags.FragmentGetContextFix;

import androidx.viewbinding.ViewBinding;

public abstract class Hilt_OptionalPersonalInfoNavDestFragment<T extends ViewBinding> extends NavDestFragment<T> implements GeneratedComponentManager<Object> {
    /**
     * Stays set after first creation; getContext, the activity check in onAttach(Activity) and the
     * layout inflater all rely on it.
     */
    public ContextWrapper contextWrapper;

    public boolean disableGetContext;

    /**
     * Written once under componentLock and read without the lock afterwards, which is why it is
     * volatile.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    /**
     * Prevents a second onPersonalInfoNav call when both attach overloads run for the same
     * instance.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeContext();
        if (!injected) {
            // Set before the call, so a throwing call is not retried on a later attach.
            injected = true;
            ((PersonalInfoListener) generatedComponent()).onPersonalInfoNav((OptionalPersonalInfoNavDestFragment) this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws IllegalStateException if this instance was wrapped for one activity and is now
        // attached to another; a first attach always passes since the wrapper is null.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initializeContext();
        if (!injected) {
            injected = true;
            ((PersonalInfoListener) generatedComponent()).onPersonalInfoNav((OptionalPersonalInfoNavDestFragment) this);
        }
    }

    @Override
    public final Context getContext() {
        // With the fix flag false, a detached fragment returns null; with it true, the wrapper
        // from the first attach is returned instead.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }
        initializeContext();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory receives the superclass default as its delegate.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    // Re-checked inside the lock, so two threads racing past the outer check still
                    // produce one manager.
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public final void initializeContext() {
        if (contextWrapper == null) {
            // Runs only while the wrapper is null, so the wrapper and the flag are both fixed by
            // the first context seen.
            contextWrapper =
                    FragmentComponentManager.createContextWrapper(super.getContext(), this);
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
