/*
 * Injects a quiz start dialog fragment from a Dagger Hilt fragment component. The first onAttach,
 * through either overload, builds a context wrapper, lazily creates the component manager, and
 * calls the InitialQuizStartDialogInjector's inject with this fragment. The injected flag and the
 * cached contextWrapper are shared by both overloads, so injection and wrapping happen once per
 * instance.
 */
package show.grip.presentation.gamestart.initial;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import gamestart.injection.InitialQuizStartDialogInjector;

import androidx.viewbinding.ViewBinding;

import co.dalleno.common.ui.fragment.BindingDialogFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

/**
 * Only an InitialQuizStartDialogFragment may extend this, since the inject call casts this to that
 * type.
 */
public abstract class Hilt_InitialQuizStartDialogFragment<T extends ViewBinding> extends BindingDialogFragment<T> implements GeneratedComponentManager<Object> {

    public ContextWrapper contextWrapper;

    public boolean contextWrappingDisabled;
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Guards inject so that members are not injected twice when both onAttach overloads run.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!injected) {
            // Setting the flag before injecting means a failure inside inject is not retried on a
            // later attach.
            injected = true;
            ((InitialQuizStartDialogInjector) generatedComponent()).inject((InitialQuizStartDialogFragment) this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // If a wrapper already exists, it must belong to the activity now attaching; otherwise the
        // check fails.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            ((InitialQuizStartDialogInjector) generatedComponent()).inject((InitialQuizStartDialogFragment) this);
        }
    }

    public final void initContextWrapper() {
        if (contextWrapper == null) {
            // Uses super.getContext because the overridden getContext would call back into this
            // method before the wrapper exists.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextWrappingDisabled = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // With no host context and the flag unset, callers get null, just as an unattached
        // fragment would give.
        if (super.getContext() == null && !contextWrappingDisabled) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory with Hilt's fragment factory, which serves view models
        // requested from this fragment.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * @return The component managing the injection points for this fragment.
     */
    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    // The second null check inside the lock keeps two racing threads from each
                    // creating a manager.
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    /**
     * @see Fragment#onGetLayoutInflater(Bundle)
     */
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views receive a context wrapper bound to this fragment instead of the plain
        // inflater context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
