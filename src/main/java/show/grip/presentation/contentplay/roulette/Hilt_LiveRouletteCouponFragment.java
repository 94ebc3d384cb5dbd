/*
 * Base class for LiveRouletteCouponFragment, a NavDestDialogFragment, that connects the dialog
 * fragment to a Hilt fragment component. The FragmentComponentManager is created on the first
 * generatedComponent call under componentLock and reused afterwards. On attach the host context is
 * wrapped once. At most once per instance, the component, cast to LiveRouletteCouponListener,
 * receives this fragment through showRouletteCoupon. The Activity overload refuses a second attach
 * to a different activity. Context, inflater and ViewModel factory lookups are routed through
 * Hilt.
 */
package show.grip.presentation.contentplay.roulette;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import co.dalleno.common.ui.fragment.NavDestDialogFragment;

import app.functional3.LiveRouletteCouponListener;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class Hilt_LiveRouletteCouponFragment<T extends ViewBinding> extends NavDestDialogFragment<T> implements GeneratedComponentManager<Object> {
    public ContextWrapper contextWrapper;
    public boolean disableGetContextFix;
    public volatile FragmentComponentManager componentManager;
    /**
     * A private monitor per instance keeps the lazy component creation from blocking on other
     * objects' locks.
     */
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                // Re-checked inside the lock because another thread may have created the manager
                // between the outer check and acquiring the lock.
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    /**
     * Runs once. disableGetContextFix can only be true after the wrapper is built here.
     */
    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // super.onAttach has already set the host context that initContextWrapper reads. On an
        // activity host, androidx also calls onAttach(Activity) from that super call, so the
        // component may already have received the fragment there.
        initContextWrapper();
        if (!this.injected) {
            // Flipped before the call, so an exception from showRouletteCoupon leaves the fragment
            // marked and the call is not repeated.
            this.injected = true;
            ((LiveRouletteCouponListener) generatedComponent()).showRouletteCoupon((LiveRouletteCouponFragment) this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        boolean checkState = true;
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Example: attached to activity A, then to activity B. findActivity on the stored wrapper
        // returns A, which differs from B, so the precondition below throws IllegalStateException.
        if (!(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity)) {
            checkState = false;
        }
        Preconditions.checkState(checkState, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((LiveRouletteCouponListener) generatedComponent()).showRouletteCoupon((LiveRouletteCouponFragment) this);
        }
    }

    @Override
    public final Context getContext() {
        // Returns null while detached unless the host context turned the fix off; then the wrapper
        // made on first attach keeps being returned.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // A fresh wrapper per call, built around the inflater rather than taken from
        // contextWrapper, ties inflated views to this fragment.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
