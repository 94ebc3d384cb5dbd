/*
 * Injects a view-binding fragment through a Hilt component once the fragment is attached. A lazily
 * created FragmentComponentManager yields the component. onAttach casts it to
 * CustomerServiceNavDestInjector and calls inject, guarded by the injected flag.
 * initContextWrapper builds a context wrapper once, and getContext returns it. onGetLayoutInflater
 * and getDefaultViewModelProviderFactory also route through Hilt.
 */
package show.grip.presentation.customerservice;

import app.dispatch2.CustomerServiceNavDestInjector;

import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import co.dalleno.common.ui.fragment.NavDestFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import androidx.viewbinding.ViewBinding;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class Hilt_CustomerServiceNavDestFragment<T extends ViewBinding> extends NavDestFragment<T> implements GeneratedComponentManager<Object> {
    public ContextWrapper contextWrapper;
    public boolean disableGetContextFix;
    /**
     * Volatile so that the unlocked read in generatedComponent sees a fully built manager once one
     * thread has stored it.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;
    public Hilt_CustomerServiceNavDestFragment() {}
    @Override
    public final Object generatedComponent() {
        // The inner test, taken under componentManagerLock, ensures that racing callers end up
        // sharing a single manager.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        // injected flips before inject, so repeated or overlapping onAttach calls inject this
        // instance only once.
        if (!injected) {
            injected = true;
            ((CustomerServiceNavDestInjector) generatedComponent()).inject((CustomerServiceNavDestFragment) this);
        }
    }
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper fragmentContextWrapper = contextWrapper;
        // A first attach passes with no wrapper. A re-attach must resolve to the same activity as
        // before, otherwise the check fails with this message.
        Preconditions.checkArgument(
                fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            ((CustomerServiceNavDestInjector) generatedComponent()).inject((CustomerServiceNavDestFragment) this);
        }
    }
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater cloneInContext = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated here see a wrapper built around the inflater's context, requested on
        // every call rather than reused from contextWrapper.
        return cloneInContext.cloneInContext(FragmentComponentManager.createContextWrapper(cloneInContext, this));
    }
    public final void initContextWrapper() {
        if (contextWrapper == null) {
            // super.getContext avoids looping back through getContext, which calls this method.
            // Wrapper and flag are set together and never reset.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
    @Override
    public final Context getContext() {
        // Until the first init the flag is false, so a null base context returns null. Once the
        // flag is true, the cached wrapper is returned instead.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The inherited factory is handed to Hilt's fragment factory as its fallback.
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }
}
