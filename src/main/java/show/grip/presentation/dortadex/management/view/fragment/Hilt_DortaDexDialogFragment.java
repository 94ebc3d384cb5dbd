/*
 * Connects DortaDexDialogFragment, a NavDestDialogFragment with view binding T, to Hilt's
 * per-fragment component. Each attach path first calls injectIfNeeded to create the context
 * wrapper. On the first run it then casts the component from generatedComponent to Marker and
 * casts this to DortaDexDialogFragment. generatedComponent lazily builds one
 * FragmentComponentManager under componentLock, and getContext, onGetLayoutInflater and the
 * ViewModel factory all route through Hilt's fragment helpers.
 */
package show.grip.presentation.dortadex.management.view.fragment;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;

import app.beltefen.marker.Marker;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import co.dalleno.common.ui.fragment.NavDestDialogFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.flags.FragmentGetContextFix;

/**
 * Base for DortaDexDialogFragment. T is passed straight through to
 * NavDestDialogFragment.
 */
public abstract class Hilt_DortaDexDialogFragment<T extends ViewBinding> extends NavDestDialogFragment<T> implements GeneratedComponentManager<Object> {
    public ContextWrapper contextWrapper;
    /**
     * Read from the first host's context and never recomputed. When true, getContext keeps
     * returning the wrapper after detach.
     */
    public boolean disableGetContextFix = false;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set on the first attach and never cleared, so the first-run block runs once per instance.
     */
    public boolean injected = false;

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Null while detached unless disableGetContextFix is set, so callers must handle null in
        // the default case.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        injectIfNeeded();
        return this.contextWrapper;
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passing super's factory keeps the framework default available behind Hilt's factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Cloning with a wrapper around the inflater lets views inflated by this dialog reach this
        // fragment through their context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        // When an Activity hosts the dialog, androidx calls onAttach(Activity) from here, so the
        // first-run block normally executes there and this one is skipped.
        super.onAttach(context);
        injectIfNeeded();
        if (!this.injected) {
            this.injected = true;
            // The casts require the component to implement Marker and this to be a
            // DortaDexDialogFragment. getClass() dereferences marker, so a null
            // component throws NullPointerException.
            Marker marker = (Marker) generatedComponent();
            DortaDexDialogFragment fragment = (DortaDexDialogFragment) this;
            marker.getClass();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper fragmentContextWrapper = this.contextWrapper;
        // A second attach is allowed only to the Activity the existing wrapper already belongs to.
        // Any other Activity makes checkState throw IllegalStateException with the message about
        // retained fragments.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNeeded();
        if (!this.injected) {
            this.injected = true;
            Marker marker = (Marker) generatedComponent();
            DortaDexDialogFragment fragment = (DortaDexDialogFragment) this;
            marker.getClass();
        }
    }

    public final void injectIfNeeded() {
        if (this.contextWrapper == null) {
            // super.getContext() avoids recursing through the overridden getContext(). The first
            // host fixes disableGetContextFix.
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        // The volatile field lets the unlocked check see a fully built manager, and the locked
        // recheck keeps it to one instance.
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
