/*
 * Adds Hilt injection to a WebFlowDialogFragment subclass, with the injection step done by calling
 * TalleNexCallback.onTalleNexDialog on the component. Attach runs the superclass first, then
 * creates the context wrapper once, then obtains the component from a lazily built
 * FragmentComponentManager and hands it this fragment a single time. getContext,
 * onGetLayoutInflater and the default view model factory all go through the Hilt wrapper or Hilt
 * factories.
 */
package show.grip.presentation.paidservicepolicy;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import app.tallenex.TalleNexCallback;

import show.grip.presentation.web.dialog.WebFlowDialogFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class Hilt_PaidServicePolicyDialogFragment extends WebFlowDialogFragment implements GeneratedComponentManager<Object> {
    public ContextWrapper contextWrapper;

    public boolean disableGetContext;

    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    /**
     * Shared by both onAttach overloads so the component call happens once per instance, whichever
     * overload runs first.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeContext();
        if (!injected) {
            // The flag is raised before the call, so if the call throws, a later attach does not
            // retry it.
            injected = true;
            ((TalleNexCallback) generatedComponent()).onTalleNexDialog((PaidServicePolicyDialogFragment) this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Only matters once a wrapper exists: attaching to an activity other than the one found
        // under the stored wrapper throws IllegalStateException.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initializeContext();
        if (!injected) {
            injected = true;
            ((TalleNexCallback) generatedComponent()).onTalleNexDialog((PaidServicePolicyDialogFragment) this);
        }
    }

    @Override
    public final Context getContext() {
        // Returns null while the fragment has no context unless FragmentGetContextFix was disabled
        // at first initialization, in which case the stored wrapper is returned.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }
        initializeContext();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory is given the superclass default factory as its delegate.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Wraps the inflater so inflated views see the Hilt fragment context.
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        return result.cloneInContext(
                FragmentComponentManager.createContextWrapper(result, this));
    }

    @Override
    public final Object generatedComponent() {
        // The first check avoids taking the lock once the manager exists; the second, inside
        // componentLock, stops two threads from each creating one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public final void initializeContext() {
        // Wrapper and flag are computed together exactly once; later attaches reuse them, so the
        // flag reflects the context seen first.
        if (contextWrapper == null) {
            contextWrapper =
                    FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
