/*
 * Connects DormantAccountAuthSelectFragment, a NavDestFragment with view binding T, to Hilt's
 * per-fragment component. Attach first creates the context wrapper in injectIfNeeded. On the first
 * run it then casts the component from generatedComponent to DormantAccountAuthSelectInjector,
 * casts this to DormantAccountAuthSelectFragment, and dereferences the component.
 * generatedComponent lazily makes a single FragmentComponentManager under componentLock, while
 * getContext, onGetLayoutInflater and the ViewModel factory route through Hilt's fragment helpers.
 */
package show.grip.presentation.login.dormantaccount.select;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;

import brirevan.DormantAccountAuthSelectInjector;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import co.dalleno.common.ui.fragment.NavDestFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class Hilt_DormantAccountAuthSelectFragment<T extends androidx.viewbinding.ViewBinding> extends NavDestFragment<T> implements GeneratedComponentManager<Object> {
    public ContextWrapper contextWrapper;
    public boolean disableGetContextFix = false;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Never reset, so the first-run block in either onAttach runs at most once per instance.
     */
    public boolean injected = false;

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Null when detached unless the first host's flag disabled the fix; in that case the
        // stored wrapper is returned without a host.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        injectIfNeeded();
        return this.contextWrapper;
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory is layered over the framework default passed in here.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Inflated views get a wrapper that leads to this fragment rather than straight to the
        // activity.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        // For an Activity host, androidx's onAttach(Context) calls onAttach(Activity), so the
        // first-run block usually executes there.
        super.onAttach(context);
        injectIfNeeded();
        if (!this.injected) {
            this.injected = true;
            // Throws ClassCastException if the component does not implement
            // DormantAccountAuthSelectInjector or if this is another subclass. getClass() throws
            // NullPointerException on a null component.
            DormantAccountAuthSelectInjector injector = (DormantAccountAuthSelectInjector) generatedComponent();
            DormantAccountAuthSelectFragment fragment = (DormantAccountAuthSelectFragment) this;
            injector.getClass();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper fragmentContextWrapper = this.contextWrapper;
        // Reattaching with an existing wrapper is allowed only to the same Activity; a different
        // one throws IllegalStateException.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNeeded();
        if (!this.injected) {
            this.injected = true;
            DormantAccountAuthSelectInjector injector = (DormantAccountAuthSelectInjector) generatedComponent();
            DormantAccountAuthSelectFragment fragment = (DormantAccountAuthSelectFragment) this;
            injector.getClass();
        }
    }

    public final void injectIfNeeded() {
        if (this.contextWrapper == null) {
            // Set once from super.getContext(). The first host fixes both the wrapper and
            // disableGetContextFix.
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        // Double-checked locking on the volatile field: the lock is taken only until the manager
        // exists.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }
}
