/*
 * Wires the web node full-screen fragment into Hilt, extending the web-flow base. On first attach
 * a wrapper around the host context is cached, and a lazily built component injects the
 * WebNodeFragment subclass. getContext serves that wrapper, and inflation and view models go
 * through Hilt-aware wrappers and factories. The injected flag and wrapper are shared by both
 * attach overloads.
 */
package show.grip.presentation.web.fullscreen.node;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.Preconditions;

import show.grip.presentation.web.fullscreen.WebFlowFragment;

import webnodeinjection.WebNodeFragmentInjector;

public abstract class Hilt_WebNodeFragment extends WebFlowFragment implements GeneratedComponentManager<Object> {
    /**
     * Holds the first context wrapper for the life of the instance; only initContextWrapper
     * assigns it, and only while it is null.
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
        if (!injected) {
            injected = true;
            ((WebNodeFragmentInjector) generatedComponent()).injectWebNodeFragment((WebNodeFragment) this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // A wrapper built during an earlier attach has to map to this activity, otherwise
        // checkState raises IllegalStateException.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            ((WebNodeFragmentInjector) generatedComponent()).injectWebNodeFragment((WebNodeFragment) this);
        }
    }

    @Override
    public final Context getContext() {
        // With a null base context and the fix active, the fragment reports no context; with the
        // fix disabled it still hands out the cached wrapper.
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
        // The lock is taken only while componentManager is still null, and rechecked inside so
        // just one manager is created.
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
        // The cloned inflater carries a component-aware wrapper, so views it inflates get that
        // wrapper as their context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void initContextWrapper() {
        if (contextWrapper == null) {
            // Only this first call reads the base context and the fix flag. Later calls return at
            // once and keep both values unchanged.
            Context context = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
