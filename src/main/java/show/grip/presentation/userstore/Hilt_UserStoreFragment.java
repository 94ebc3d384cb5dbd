/*
 * Adds Hilt injection to the user store fragment on top of a view-binding base, forwarding the
 * binding type T unchanged. The first attach creates a cached wrapper around the host context and
 * injects UserStoreFragment. The component comes from a manager built lazily under a lock.
 * getContext returns that wrapper, while inflation and view model creation go through Hilt-aware
 * wrappers and factories.
 */
package show.grip.presentation.userstore;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import androidx.viewbinding.ViewBinding;

import co.dalleno.common.ui.fragment.BindingFragment;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.Preconditions;

import userstoreinjection.UserStoreFragmentInjector;

/**
 * T is only forwarded to BindingFragment; nothing in this class touches the binding.
 */
public abstract class Hilt_UserStoreFragment<T extends ViewBinding> extends BindingFragment<T> implements GeneratedComponentManager<Object> {
    public ContextWrapper contextWrapper;

    public boolean disableGetContextFix;

    public volatile FragmentComponentManager componentManager;

    /**
     * Guards only the first creation of componentManager. Once the field is set,
     * generatedComponent reads it without locking.
     */
    public final Object componentLock = new Object();

    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!injected) {
            injected = true;
            ((UserStoreFragmentInjector) generatedComponent()).injectUserStoreFragment((UserStoreFragment) this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.contextWrapper;
        // The check passes on first attach, when no wrapper exists yet. On a later attach it
        // throws IllegalStateException if the existing wrapper resolves to a different activity.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            ((UserStoreFragmentInjector) generatedComponent()).injectUserStoreFragment((UserStoreFragment) this);
        }
    }

    @Override
    public final Context getContext() {
        // This early return only happens when detached with the fix active. Otherwise the lazily
        // created wrapper comes back, even after detach if the fix is disabled.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass default factory becomes the delegate of Hilt's fragment factory rather
        // than being replaced.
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
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void initContextWrapper() {
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
