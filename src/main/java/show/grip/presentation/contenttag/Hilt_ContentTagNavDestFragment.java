/*
 * Injects a view-binding fragment through a Hilt-built component once the fragment is attached. A
 * FragmentComponentManager is created lazily and supplies the component. onAttach casts that
 * component to ContentTagNavDestInjector and calls inject, guarded by the injected flag.
 * initContextWrapper builds a wrapper once, and getContext returns it. The layout inflater and the
 * default ViewModel factory are also routed through Hilt.
 */
package show.grip.presentation.contenttag;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.contenttag.ContentTagNavDestInjector;

import co.dalleno.common.ui.fragment.NavDestFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class Hilt_ContentTagNavDestFragment<T extends ViewBinding> extends NavDestFragment<T> implements GeneratedComponentManager<Object> {
    public ContextWrapper contextWrapper;
    public boolean disableGetContextFix;
    /**
     * Volatile, so a manager published under the lock is seen fully built by threads that read it
     * outside the lock.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;
    public Hilt_ContentTagNavDestFragment() {}
    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the inner null test stops two racing threads from each creating
        // a manager, so the fragment keeps one.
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
        // Set before inject is called and checked by both onAttach overloads, so this instance is
        // injected at most once even when both overloads run.
        if (!injected) {
            injected = true;
            ((ContentTagNavDestInjector) generatedComponent()).inject((ContentTagNavDestFragment) this);
        }
    }
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper fragmentContextWrapper = contextWrapper;
        // A first attach has no wrapper yet and always passes. A later attach must resolve to the
        // same activity, or the check fails with the message below.
        Preconditions.checkArgument(
                fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            ((ContentTagNavDestInjector) generatedComponent()).inject((ContentTagNavDestFragment) this);
        }
    }
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater cloneInContext = super.onGetLayoutInflater(savedInstanceState);
        return cloneInContext.cloneInContext(FragmentComponentManager.createContextWrapper(cloneInContext, this));
    }
    public final void initContextWrapper() {
        if (contextWrapper == null) {
            // Reads super.getContext, not the overridden getContext, because the override calls
            // this method. Both fields are set together, and only while contextWrapper is still
            // null.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
    @Override
    public final Context getContext() {
        // The flag stays false until the first init, so a fragment whose base context is null gets
        // null here rather than a wrapper.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }
}
