/*
 * Connects a view-binding fragment to Hilt and injects the ContentNotificationFragment subclass
 * through the ContentNotificationFragment_GeneratedInjector component. The component manager is
 * built lazily and once, and the host context is wrapped on first attach so that getContext and
 * inflated views resolve through this fragment's component. Both onAttach overloads share
 * contextWrapper and injected, so injection happens once whichever runs first.
 */
package show.grip.presentation.contentnotification;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;

import notification.ContentNotificationFragment_GeneratedInjector;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import co.dalleno.common.ui.fragment.BindingFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.flags.FragmentGetContextFix;

import androidx.viewbinding.ViewBinding;

public abstract class Hilt_ContentNotificationFragment<T extends ViewBinding> extends BindingFragment<T> implements GeneratedComponentManager<Object> {
    /**
     * Set on the first attach and kept, so later getContext calls return the same wrapper.
     */
    public ContextWrapper contextWrapper;

    public boolean disableGetContextFix;

    /**
     * Volatile for the double-checked lock in generatedComponent, which creates the manager once
     * across threads.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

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

    public final void initializeComponentContext() {
        // A null check makes repeated calls harmless and keeps the first attached context.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Unattached fragments return null while the fix is active. With the fix disabled, a
        // detached fragment returns its cached wrapper.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        // The flag is set first so that the other overload does not inject again. Both casts must
        // hold or ClassCastException is thrown.
        if (!injected) {
            injected = true;
            ((ContentNotificationFragment_GeneratedInjector) generatedComponent()).inject(
                    ((ContentNotificationFragment) this));
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper _contextWrapper = contextWrapper;
        // Throws IllegalStateException if an earlier wrapper's activity differs from the one now
        // attaching.
        Preconditions.checkState(_contextWrapper == null || FragmentComponentManager.findActivity(_contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!injected) {
            injected = true;
            ((ContentNotificationFragment_GeneratedInjector) generatedComponent()).inject(
                    ((ContentNotificationFragment) this));
        }
    }

    // Clones the inflater around a wrapped context bound to this fragment.
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater localLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Wrapping the inflater's own context lets inflated views reach this fragment's component.
        return localLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localLayoutInflater, this));
    }
}
