/*
 * Connects LiveCouponListFragment, a WebFlowFragment, to Hilt. On the first attach, injectIfNeeded
 * builds a context wrapper tied to this fragment. The fragment is then passed once to
 * CouponListBinder.bindCouponList on the component that generatedComponent lazily obtains from a
 * single FragmentComponentManager. From then on, getContext and onGetLayoutInflater hand out
 * fragment-aware contexts, and ViewModel creation goes through DefaultViewModelFactories.
 */
package show.grip.presentation.dortadex.livecouponlist.view.fragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;

import app.couponlist.CouponListBinder;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import show.grip.presentation.web.fullscreen.WebFlowFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class Hilt_LiveCouponListFragment extends WebFlowFragment implements GeneratedComponentManager<Object> {
    /**
     * Set by the first injectIfNeeded and never cleared, so it stays bound to the first host's
     * context.
     */
    public ContextWrapper contextWrapper;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;
    public boolean disableGetContextFix = false;

    public Hilt_LiveCouponListFragment() {
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // While detached this returns null, unless the flag read from the first host turned the
        // fix off; in that case the stored wrapper is returned with no host.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        injectIfNeeded();
        return this.contextWrapper;
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        // When the host has an Activity, androidx's Fragment.onAttach(Context) calls
        // onAttach(Activity), so binding normally happens there and the injected flag below stops
        // a second run.
        super.onAttach(context);
        injectIfNeeded();
        if (!this.injected) {
            this.injected = true;
            ((CouponListBinder) generatedComponent()).bindCouponList((LiveCouponListFragment) this);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper fragmentContextWrapper = this.contextWrapper;
        // A wrapper from an earlier attach must point at the same Activity. Attaching a kept
        // instance to a new Activity, such as after a configuration change, throws
        // IllegalStateException.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNeeded();
        if (!this.injected) {
            this.injected = true;
            ((CouponListBinder) generatedComponent()).bindCouponList((LiveCouponListFragment) this);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The clone gives inflated views a context that leads back to this fragment, not just to
        // the activity.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    public final void injectIfNeeded() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        // Double-checked locking: once the field is set, the volatile read skips the lock, and the
        // second check inside the lock stops two threads from each creating a manager.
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
