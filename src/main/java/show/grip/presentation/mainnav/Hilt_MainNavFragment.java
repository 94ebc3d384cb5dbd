/*
 * Hooks a view-binding fragment into Hilt: on attach it wraps the host context once, then casts
 * the fragment component to MainNavFragmentInjector and calls bind with the fragment, guarded so
 * binding happens only once. Both onAttach overloads share this path. getContext,
 * onGetLayoutInflater and the view-model factory answer through Hilt's wrapper and component.
 * componentManager is created lazily, under componentLock, on the first generatedComponent call
 * and reused afterwards, so every caller sees the same component.
 */
package show.grip.presentation.mainnav;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;

import mainnavinject.MainNavFragmentInjector;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import co.dalleno.common.ui.fragment.BindingFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_MainNavFragment<T extends ViewBinding> extends BindingFragment<T> implements GeneratedComponentManager<Object> {
    /**
     * Monitor for the double-checked creation of componentManager.
     */
    public final Object componentLock = new Object();
    public ContextWrapper contextWrapper;
    public boolean disableGetContextFix;
    /**
     * Volatile so a thread reading it outside the lock sees the fully created manager.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Set just before bind so a second attach, through either overload, does not bind again.
     */
    public boolean injected = false;

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper fragmentContextWrapper = this.contextWrapper;
        // A second attach is accepted only if the current wrapper still maps to the same activity;
        // a new activity fails the state check with the message shown.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNeeded();
        if (!this.injected) {
            this.injected = true;
            ((MainNavFragmentInjector) generatedComponent()).bind((MainNavFragment) this);
        }
    }

    public final void injectIfNeeded() {
        // Only the first call builds the wrapper; later calls keep it even if the host context has
        // changed.
        if (this.contextWrapper == null) {
            // disableGetContextFix records whether the first host context disables the getContext fix;
            // getContext relies on it once the host is gone.
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater in a context wrapper tied to this fragment, so views inflated for it
        // are backed by that wrapper.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        injectIfNeeded();
        if (!this.injected) {
            this.injected = true;
            ((MainNavFragmentInjector) generatedComponent()).bind((MainNavFragment) this);
        }
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            // Locks only when the manager is still null, then checks again so two racing threads
            // do not create two managers.
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        // Delegates to the manager, which supplies the component cast to MainNavFragmentInjector
        // in onAttach.
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passes the default factory to Hilt, which returns the factory used for view models
        // requested by this fragment.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Returns null when the fragment has no host, unless the flag recorded in injectIfNeeded
        // disables that check.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        injectIfNeeded();
        return this.contextWrapper;
    }
}
