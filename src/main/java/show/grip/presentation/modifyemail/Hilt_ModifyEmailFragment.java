/*
 * Adds dependency injection to ModifyEmailFragment on top of EmailAuthFragment. On the first
 * attach, onAttach wraps the host context, obtains the component via generatedComponent and passes
 * this instance, cast to ModifyEmailFragment, to ModifyEmailFragmentVisitor.inject, with the
 * injected flag limiting this to once per instance. The component manager is built lazily with
 * double-checked locking. getContext returns the wrapper while attached, and layout inflation and
 * view-model creation go through this fragment's component.
 */
package show.grip.presentation.modifyemail;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import app.email.view.ModifyEmailFragmentVisitor;

import show.grip.presentation.emailauth.EmailAuthFragment;

public abstract class Hilt_ModifyEmailFragment extends EmailAuthFragment implements GeneratedComponentManager<Object> {
    /**
     * Made lazily by ensureContextWrapper; every reader calls that method first.
     */
    public ContextWrapper contextWrapper;
    public boolean disableGetContextFix;
    /**
     * Read outside the lock in generatedComponent, so it must be volatile.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Keeps injection to one run even if onAttach is called again.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            // The flag is set before inject; the casts throw ClassCastException if the component
            // is not a ModifyEmailFragmentVisitor or the instance is not a ModifyEmailFragment.
            injected = true;
            ((ModifyEmailFragmentVisitor) generatedComponent()).inject(
                    (ModifyEmailFragment)
                    this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Passes on the first attach, when no wrapper exists, and otherwise requires the same
        // activity, or it throws IllegalStateException.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should"
                        + " not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((ModifyEmailFragmentVisitor) generatedComponent()).inject(
                    (ModifyEmailFragment)
                    this);
        }
    }

    @Override
    public final Context getContext() {
        // Returns null once the fragment is detached and the platform context is gone, unless the
        // flag disables this check.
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

    @Override
    public final Object generatedComponent() {
        // Double-checked locking builds exactly one FragmentComponentManager per instance.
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
        // Inflated views get a context that wraps this fragment.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            // Reads super.getContext, since getContext calls this method and would loop.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
