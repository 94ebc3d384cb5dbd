/*
 * Gives the LeaveCheckedDialogFragment dialog a fragment component built on first use, and passes
 * the fragment to the component's onLeaveChecked on its first attach. Both onAttach overloads
 * build the context wrapper first and share the injected flag, so that call happens at most once
 * per instance. generatedComponent creates the FragmentComponentManager under componentLock.
 * getContext and onGetLayoutInflater then hand out wrappers tied to that component.
 */
package show.grip.presentation.leave.dialog;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import presentation.leave.LeaveCheckedCallback;

import co.dalleno.common.ui.fragment.NavDestDialogFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class Hilt_LeaveCheckedDialogFragment<T extends androidx.viewbinding.ViewBinding> extends NavDestDialogFragment<T> implements GeneratedComponentManager<Object> {
    /**
     * Holds the wrapper that getContext returns; it is null until ensureContextWrapper first runs.
     */
    public ContextWrapper contextWrapper;
    public boolean disableGetContextFix;
    /**
     * The field is volatile because generatedComponent reads it without the lock, and other
     * threads must see a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * This is set before onLeaveChecked runs and never cleared, so neither a second overload nor a
     * reattach repeats the call.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            // The cast throws ClassCastException if the component does not implement
            // LeaveCheckedCallback.
            LeaveCheckedCallback entryPoint =
                    ((LeaveCheckedCallback) generatedComponent());
            entryPoint.onLeaveChecked(((LeaveCheckedDialogFragment) this));
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // This throws IllegalStateException when an existing wrapper resolves to an activity other
        // than the new one; a first attach, with a null wrapper, always passes.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            LeaveCheckedCallback entryPoint =
                    ((LeaveCheckedCallback) generatedComponent());
            entryPoint.onLeaveChecked(((LeaveCheckedDialogFragment) this));
        }
    }

    @Override
    public final Context getContext() {
        // Once detached this returns null, unless the fix was found disabled when the wrapper was
        // first built; then the old wrapper is returned.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass default factory is handed to Hilt's fragment factory as its delegate.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(
            this,
            super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking builds a single manager under concurrent first calls and skips
        // the lock afterwards.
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
        // Views inflated through the clone get a context wrapping this fragment, so they can reach
        // its component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void ensureContextWrapper() {
        // The wrapper is built once, so disableGetContextFix reflects only the context present at that
        // first call.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
