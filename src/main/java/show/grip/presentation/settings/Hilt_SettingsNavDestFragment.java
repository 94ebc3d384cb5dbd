/*
 * Injects a SettingsNavDestFragment through a dependency-injection component and routes its
 * context through a component-aware wrapper. On the first attach it lazily builds the component,
 * casts it to SetDisplayedFeed and injects the fragment. It also caches a ContextWrapper built
 * from the host context and serves it from getContext and the layout inflater, so views and view
 * models can reach the component. Both onAttach overloads share the injected flag and the cached
 * wrapper.
 */
package show.grip.presentation.settings;

import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import co.dalleno.common.ui.fragment.NavDestFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import settingsinjection.SetDisplayedFeed;

import androidx.viewbinding.ViewBinding;

public abstract class Hilt_SettingsNavDestFragment<T extends ViewBinding> extends NavDestFragment<T> implements GeneratedComponentManager<Object> {
    public ContextWrapper contextWrapper;
    public boolean disableGetContextFix;
    /**
     * volatile so that the unlocked null check in generatedComponent only sees a manager that
     * another thread has fully built.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set before the injector runs, so injection happens at most once per instance, across both
     * onAttach overloads and any later re-attach.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        // androidx Fragment.onAttach(Context) calls onAttach(Activity) when the host is an
        // activity, so both overrides reach this check during one attach and only the first one
        // injects.
        if (!this.injected) {
            this.injected = true;
            ((SetDisplayedFeed) generatedComponent()).injectSettingsNavDestFragment((SettingsNavDestFragment) this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // The wrapper survives a detach, so re-attaching to a different activity fails here with
        // IllegalStateException; a first attach or the same activity passes.
        Preconditions.checkState(this.contextWrapper == null || FragmentComponentManager.findActivity(this.contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((SetDisplayedFeed) generatedComponent()).injectSettingsNavDestFragment((SettingsNavDestFragment) this);
        }
    }

    @Override
    public final Context getContext() {
        // Returns null while detached, unless disableGetContextFix was set when the wrapper was built;
        // then the wrapper keeps being returned.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the first caller creates the manager under componentLock and
        // later callers skip the lock.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // The flag is read once from the host context and stays fixed for the fragment's life.
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated with this clone find the fragment's component through their context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
