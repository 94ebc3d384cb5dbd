/*
 * Base class that joins PutInCartDialogFragment to Hilt, keeping the view binding type for
 * NavDestDialogFragment. First attach wraps the host context, lazily creates a
 * FragmentComponentManager under a lock, and calls inject on the component cast to
 * PutInCartDialogInjector with this dialog cast to PutInCartDialogFragment. getContext and the
 * cloned layout inflater use the wrapped context, and view models are built through Hilt's
 * fragment factory. Context wrapping runs before the component is requested on both attach paths.
 */
package show.grip.presentation.putincart;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import co.dalleno.common.ui.fragment.NavDestDialogFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import app.cart.putin.PutInCartDialogInjector;

import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class Hilt_PutInCartDialogFragment<T extends ViewBinding> extends NavDestDialogFragment<T> implements GeneratedComponentManager<Object> {

    /**
     * Volatile to make the double-checked creation in generatedComponent correct across threads.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    /**
     * Set before inject runs, so a second attach callback on the same instance skips injection.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);

        initContextWrapper();

        if (!this.injected) {
            this.injected = true;
            ((PutInCartDialogInjector) generatedComponent()).inject((PutInCartDialogFragment) Hilt_PutInCartDialogFragment.this);

        }
    }

    public final void initContextWrapper() {
        // One-time setup: the flag comes from the same host context used for the wrapper.
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }

    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Requires that an existing wrapper belong to this same activity; a null wrapper passes, a
        // different activity throws IllegalStateException.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();

        if (!this.injected) {
            this.injected = true;
            ((PutInCartDialogInjector) generatedComponent()).inject((PutInCartDialogFragment) Hilt_PutInCartDialogFragment.this);

        }
    }

    /**
     * Kept across detach; getContext hands it out only while a host context exists or the flag is
     * set.
     */
    public ContextWrapper contextWrapper;
    public boolean disableGetContextFix;


    @Override
    public final Context getContext() {
        // Without a host context the wrapper is only handed out when the flag is set.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;

    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory ret = super.getDefaultViewModelProviderFactory();
        // The superclass factory is the fallback delegate inside Hilt's fragment factory.
        return DefaultViewModelFactories.getFragmentFactory(this, ret);

    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                // Inner check under the lock ensures a single manager even if two threads passed
                // the outer check together.
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }

            }

        }
        return this.componentManager.generatedComponent();

    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        // Dialog views inflated here get the wrapped context and so resolve through this
        // fragment's component.
        return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
    }

}
