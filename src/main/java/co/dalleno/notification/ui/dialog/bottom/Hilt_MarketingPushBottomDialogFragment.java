/*
 * Adds Hilt wiring to a dialog fragment built on BindingDialogFragment. On attach it sets up one
 * context wrapper tied to this fragment and, once per instance, builds the fragment component
 * through generatedComponent. getContext and onGetLayoutInflater hand out that wrapper, so code
 * using the fragment's context or inflater sees it instead of the raw host context, while
 * getDefaultViewModelProviderFactory routes view model creation through Hilt's factory. The
 * wrapper is built from super.getContext() on first use and never rebuilt, so it has to be created
 * after the fragment has a host context.
 */
package co.dalleno.notification.ui.dialog.bottom;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.flags.FragmentGetContextFix;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import co.dalleno.common.ui.fragment.BindingDialogFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import bottomdialog.BottomDialogInjector;

import androidx.viewbinding.ViewBinding;

public abstract class Hilt_MarketingPushBottomDialogFragment<T extends ViewBinding> extends BindingDialogFragment<T> implements GeneratedComponentManager<Object> {

    public ContextWrapper contextWrapper;
    public boolean disableGetContextFix;
    public volatile FragmentComponentManager componentManager;
    /**
     * Guards only the creation of componentManager; volatile on that field lets the unlocked first
     * null check see a fully built manager.
     */
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        // The flag keeps the component lookup to one time per instance, even if both onAttach
        // overloads run or the fragment is attached again. The cast of this throws
        // ClassCastException unless the instance is a MarketingPushBottomDialogFragment, and the
        // component must be castable to BottomDialogInjector.
        if (!this.injected) {
            this.injected = true;
            MarketingPushBottomDialogFragment marketingPushBottomDialogFragment = (MarketingPushBottomDialogFragment) this;
            ((BottomDialogInjector) generatedComponent()).getClass();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper fragmentContextWrapper = this.contextWrapper;
        // A second attach is allowed only to the activity the existing wrapper was built from,
        // because initContextWrapper keeps the first wrapper; any other activity makes checkState
        // throw IllegalStateException.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            MarketingPushBottomDialogFragment marketingPushBottomDialogFragment = (MarketingPushBottomDialogFragment) this;
            ((BottomDialogInjector) generatedComponent()).getClass();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final Context getContext() {
        // Before attach this returns null, like a plain fragment. Once the wrapper exists and
        // disableGetContextFix is true, the wrapper is returned even without a base context.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
