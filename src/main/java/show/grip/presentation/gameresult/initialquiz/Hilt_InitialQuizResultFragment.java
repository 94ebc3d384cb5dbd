/*
 * Connects the initial-quiz result fragment to Hilt on top of GameResultBindingFragment. The first
 * attach wraps the host context, lazily creates a FragmentComponentManager and runs
 * InitialQuizResultInjector.injectInto on the fragment exactly once. getContext and
 * onGetLayoutInflater both hand out the wrapped context, and the default ViewModel factory is
 * wrapped by Hilt's fragment factory.
 */
package show.grip.presentation.gameresult.initialquiz;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import app.quiz.di.InitialQuizResultInjector;

import show.grip.presentation.gameresult.common.GameResultBindingFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class Hilt_InitialQuizResultFragment<T extends ViewDataBinding> extends GameResultBindingFragment<T> implements GeneratedComponentManager<Object> {

    public ContextWrapper componentContext;

    public boolean disableGetContextFix;

    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    /**
     * Set before injecting so a second onAttach overload for the same attach does not inject
     * again.
     */
    public boolean injected = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The component depends on this wrapper, so it must be made before generatedComponent
        // runs.
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((InitialQuizResultInjector) generatedComponent())
                .injectInto((InitialQuizResultFragment) this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails when an earlier wrapper belongs to another activity, which happens only if the
        // fragment outlives its first host.
        Preconditions.checkArgument(componentContext == null
                        || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((InitialQuizResultInjector) generatedComponent())
                .injectInto((InitialQuizResultFragment) this);
        }
    }

    @Override
    public final Context getContext() {
        // Example: after detach super.getContext() is null; with the flag false this returns null,
        // with it true it returns the stale wrapper.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        ensureContextWrapper();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory wraps the default one so injected ViewModels can be created.
        return DefaultViewModelFactories
                .getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on componentLock creates the manager once; volatile publishes it
        // safely.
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
        return inflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void ensureContextWrapper() {
        // The null check makes the wrapper and the flag a one-time setup taken from the first base
        // context.
        if (componentContext == null) {
            componentContext =
                    FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
