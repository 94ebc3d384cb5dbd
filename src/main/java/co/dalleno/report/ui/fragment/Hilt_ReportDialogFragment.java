/*
 * Injects the report dialog through Hilt once, on whichever onAttach overload runs first, and then
 * routes the fragment's context, layout inflater and default view-model factory through Hilt's
 * fragment wrappers. Both attach paths and the injection share one lazily built component manager.
 * They also share one context wrapper, built on the first attach and reused afterwards.
 */
package co.dalleno.report.ui.fragment;

import dagger.hilt.internal.Preconditions;

import co.dalleno.common.ui.fragment.NavDestDialogFragment;


import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import databinding.ReportDialogBinding;

/**
 * Base class that injects the fragment through Hilt. The cast in onAttach only succeeds when the
 * concrete subclass is ReportDialogFragment. No field is injected; the view model comes from
 * the default (Hilt) view-model factory.
 */
public abstract class Hilt_ReportDialogFragment extends NavDestDialogFragment<ReportDialogBinding> implements GeneratedComponentManager<Object> {
    /**
     * Volatile so the double-checked creation in generatedComponent hands other threads a fully
     * built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set before injecting, so a fragment attached again, or through both overloads, is injected
     * only once.
     */
    public boolean injectionDone = false;
    public ContextWrapper contextWrapper;
    public boolean disableGetContextFix;

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!this.injectionDone) {
            this.injectionDone = true;
            ((ReportDialogFragment_GeneratedInjector) generatedComponent())
                .injectReportDialogFragment((ReportDialogFragment) this);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper fragmentContextWrapper = this.contextWrapper;
        // The wrapper is built once and never replaced, so a re-attach to another activity would
        // keep handing out the old activity's wrapper; this check fails fast instead.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!this.injectionDone) {
            this.injectionDone = true;
            ((ReportDialogFragment_GeneratedInjector) generatedComponent())
                .injectReportDialogFragment((ReportDialogFragment) this);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // While detached, this returns null unless disableGetContextFix is true. In that case the
        // wrapper from the first attach keeps being returned.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        // While attached, callers get the Hilt wrapper rather than the raw host context.
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory serves Hilt view models and falls back to the platform default passed in
        // for the rest.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // The unlocked check skips the lock once the manager exists; the second check under
        // componentLock stops two threads from each creating a manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated for this fragment get a context wrapped for the fragment itself, not only
        // for the activity.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void initContextWrapper() {
        // Runs once. Later attaches reuse the wrapper and the disableGetContextFix value recorded here.
        if (this.contextWrapper == null) {
            // Built from super.getContext(), the host context, because this class's getContext
            // override would call back into this method.
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
