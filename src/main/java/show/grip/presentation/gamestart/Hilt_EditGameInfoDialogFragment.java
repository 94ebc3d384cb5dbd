/*
 * Connects the edit-game-info dialog fragment to Hilt on top of BindingDialogFragment with a
 * ViewBinding type. On attach it wraps the host context, lazily builds a FragmentComponentManager
 * and injects the fragment once through EditGameInfoDialogInjector. The wrapped context is
 * returned by getContext and used for layout inflation, and ViewModels are created through Hilt's
 * fragment factory.
 */
package show.grip.presentation.gamestart;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import co.dalleno.common.ui.fragment.BindingDialogFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import gamestart.dialog.handlers.EditGameInfoDialogInjector;

import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class Hilt_EditGameInfoDialogFragment<T extends ViewBinding> extends BindingDialogFragment<T> implements GeneratedComponentManager<Object> {

    public ContextWrapper componentContext;

    public boolean disableGetContextFix;

    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    /**
     * Both onAttach overloads may run for one attach; this keeps injection to a single call.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The wrapper must exist before the component is built from this fragment.
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((EditGameInfoDialogInjector) generatedComponent())
                .inject((EditGameInfoDialogFragment) this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // A leftover wrapper must point to the same activity; reattaching to a different one fails
        // the check, as the message says.
        Preconditions.checkArgument(componentContext == null
                        || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((EditGameInfoDialogInjector) generatedComponent())
                .inject((EditGameInfoDialogFragment) this);
        }
    }

    @Override
    public final Context getContext() {
        // After detach, super.getContext() is null and this returns null, unless the fix is
        // disabled, when the stale wrapper is returned.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        ensureContextWrapper();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories
                .getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking makes exactly one manager; volatile lets other threads read it
        // without the lock.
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
        // The cloned inflater keeps its settings but uses a wrapper bound to this dialog fragment.
        return inflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void ensureContextWrapper() {
        // Both the wrapper and the flag are set only on the first call, from the base context at
        // that time.
        if (componentContext == null) {
            componentContext =
                    FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
