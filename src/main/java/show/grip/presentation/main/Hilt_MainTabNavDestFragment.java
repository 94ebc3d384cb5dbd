/*
 * Supplies dependency injection for the main-tab fragment. On attach it wraps the base context
 * once, and on the first attach only it passes the MainTabNavDestFragment subclass to bindFragment
 * on a lazily obtained fragment component. getContext and the inflater from onGetLayoutInflater
 * both use FragmentComponentManager wrappers, so lookups from the fragment and its views reach
 * that component. View models come from Hilt's factory layered over the default one. Both onAttach
 * overloads share the injected flag, so binding happens once per instance.
 */
package show.grip.presentation.main;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import androidx.viewbinding.ViewBinding;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import app.main.nav.MainTabFragmentCallback;

import co.dalleno.common.ui.fragment.NavDestFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class Hilt_MainTabNavDestFragment<T extends ViewBinding> extends NavDestFragment<T> implements GeneratedComponentManager<Object> {
    public ContextWrapper contextWrapper;
    public boolean injected;
    public boolean disableGetContextFix;
    public volatile FragmentComponentManager componentManager;
    /**
     * Guards the one-time creation of componentManager in generatedComponent.
     */
    public final Object componentLock = new Object();

    public Hilt_MainTabNavDestFragment() {
        this.injected = false;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Runs after super.onAttach, so super.getContext already holds the host context the
        // wrapper is built from.
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((MainTabFragmentCallback) generatedComponent())
                    .bindFragment((MainTabNavDestFragment) this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // If a wrapper exists from an earlier attach, its activity must be this activity;
        // otherwise checkState throws IllegalStateException, so a retained fragment cannot be
        // reused with a new host.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((MainTabFragmentCallback) generatedComponent()).bindFragment((MainTabNavDestFragment) this);
        }
    }

    @Override
    public final Context getContext() {
        // Returns null while detached unless disableGetContextFix was set when the wrapper was
        // built; in that case the stored wrapper is returned.
        if (super.getContext() != null || this.disableGetContextFix) {
            ensureContextWrapper();
            return this.contextWrapper;
        }
        return null;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked: the outer test skips locking once the manager exists, and the inner one
        // stops two threads from each creating a manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    public final void ensureContextWrapper() {
        // Created once; disableGetContextFix records whether the base context disabled the getContext fix at that
        // time.
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }
}
