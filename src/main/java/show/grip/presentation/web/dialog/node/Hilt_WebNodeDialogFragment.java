/*
 * Hilt base for WebNodeDialogFragment. On attach it builds a context wrapper from the framework
 * context, then asks the lazily created component to inject the fragment, with the injected flag
 * limiting this to one pass. getContext and the layout inflater both go through component-aware
 * wrappers, and view models come from the Hilt factory wrapped around the default one.
 */
package show.grip.presentation.web.dialog.node;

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

import show.grip.presentation.web.dialog.WebFlowDialogFragment;

import webnode.WebNodeDialogInjector;

import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class Hilt_WebNodeDialogFragment extends WebFlowDialogFragment
        implements GeneratedComponentManager<Object> {
    /**
     * Volatile so the double-checked creation in generatedComponent publishes a fully built
     * manager to other threads.
     */
    public volatile FragmentComponentManager componentManager;
    public boolean disableGetContextFix;
    public final Object componentLock = new Object();
    public boolean injected = false;
    public ContextWrapper contextWrapper;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        // The flag keeps injection to one pass even if both overloads, or a later reattach, reach
        // this point.
        if (!injected) {
            injected = true;
            ((WebNodeDialogInjector) generatedComponent()).injectWebNodeDialogFragment((WebNodeDialogFragment) this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // A wrapper built for one activity must not be reused with another, so a second attach to
        // a different activity fails this check.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not" + " be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            ((WebNodeDialogInjector) generatedComponent()).injectWebNodeDialogFragment((WebNodeDialogFragment) this);
        }
    }

    @Override
    public final Context getContext() {
        // Returns null while detached, unless the flag read from the context disables that
        // behaviour.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    public final void initContextWrapper() {
        if (contextWrapper == null) {
            // Built only once, so later calls keep the first wrapper even after the fragment
            // detaches.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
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
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated here receive a context wrapped around this fragment.
        return inflater
                .cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
