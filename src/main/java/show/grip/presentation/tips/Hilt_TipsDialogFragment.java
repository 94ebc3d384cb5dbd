/*
 * Gives the tips dialog fragment Hilt injection and a Hilt-aware context. It does this on top of
 * the web-flow dialog base. The first onAttach wraps the host context and injects the
 * TipsDialogFragment subclass through a component obtained from a lazily built manager. The
 * wrapper is cached and returned by getContext, and the inflater and view model factory are
 * wrapped the same way.
 */
package show.grip.presentation.tips;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.Preconditions;

import show.grip.presentation.web.dialog.WebFlowDialogFragment;

import tipsinjection.TipsDialogFragmentInjector;

public abstract class Hilt_TipsDialogFragment extends WebFlowDialogFragment implements GeneratedComponentManager<Object> {
    /**
     * Set once by initContextWrapper and never cleared here, so it keeps pointing at the first
     * host's context.
     */
    public ContextWrapper contextWrapper;

    public boolean disableGetContextFix;

    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        // The flag is set before the injector call, and the cast to TipsDialogFragment fails with
        // ClassCastException for any other subclass.
        if (!injected) {
            injected = true;
            ((TipsDialogFragmentInjector) generatedComponent()).injectTipsDialogFragment((TipsDialogFragment) this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            ((TipsDialogFragmentInjector) generatedComponent()).injectTipsDialogFragment((TipsDialogFragment) this);
        }
    }

    @Override
    public final Context getContext() {
        // Null base context plus an enabled fix gives null. Every other case builds the wrapper if
        // needed and returns it.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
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
        // Cloning keeps the superclass inflater's settings but swaps in a component-aware context
        // wrapper for the views it inflates.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void initContextWrapper() {
        // Only the first call does any work. Later calls from onAttach or getContext keep the
        // first wrapper and the first flag value.
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

}
