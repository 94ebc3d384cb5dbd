/*
 * Binds a view-binding fragment into a Hilt fragment component. When attached, it creates a
 * context wrapper and then lazily creates the component. The first time, it casts the component to
 * MyContentsErrorReasonListener and calls onMyContentsErrorReason with this fragment; the injected
 * flag stops repeats. getContext, onGetLayoutInflater and getDefaultViewModelProviderFactory all
 * return Hilt-wrapped versions of the base fragment's results.
 */
package show.grip.presentation.contents.my;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import co.dalleno.common.ui.fragment.BindingFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import app.mycontents.MyContentsErrorReasonListener;

import androidx.viewbinding.ViewBinding;

public abstract class Hilt_MyContentsFragment<T extends ViewBinding> extends BindingFragment<T> implements GeneratedComponentManager<Object> {
    /**
     * Lazily assigned under componentManagerLock; volatile so other threads see the finished
     * instance.
     */
    public volatile FragmentComponentManager componentManager;
    public boolean disableGetContextFix;
    /**
     * Shared by both onAttach overloads so the listener call is made only on the first attach.
     */
    public boolean injected = false;
    public final Object componentManagerLock = new Object();

    public ContextWrapper contextWrapper;

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Read once alongside the wrapper; later getContext calls rely on this cached value.
            disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((MyContentsErrorReasonListener) generatedComponent()).onMyContentsErrorReason((MyContentsFragment) this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper fragmentContextWrapper = contextWrapper;
        // If a wrapper exists from an earlier attach, it must belong to this same activity,
        // otherwise an IllegalStateException is thrown.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((MyContentsErrorReasonListener) generatedComponent()).onMyContentsErrorReason((MyContentsFragment) this);
        }
    }

    @Override
    public final Context getContext() {
        // With the fix on and no base context, this returns null; otherwise the wrapper is created
        // if needed and returned.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        // The returned component is what onAttach casts to MyContentsErrorReasonListener.
        return componentManager.generatedComponent();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The clone carries a Hilt wrapper around the inflater, so inflated views resolve through
        // this fragment's component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }
}
