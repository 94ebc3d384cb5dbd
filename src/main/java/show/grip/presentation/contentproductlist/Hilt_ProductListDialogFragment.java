/*
 * Connects this dialog fragment to a Hilt fragment component. On the first attach it builds a
 * context wrapper and lazily creates the component. It then passes the fragment, cast to
 * ProductListDialogFragment, to the component's onProductListSelected method exactly once.
 * Afterwards, getContext and onGetLayoutInflater hand out Hilt-wrapped contexts, and ViewModel
 * lookups go through Hilt's default factory.
 */
package show.grip.presentation.contentproductlist;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.productlist.ProductListListener;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import show.grip.presentation.web.dialog.WebFlowDialogFragment;

public abstract class Hilt_ProductListDialogFragment extends WebFlowDialogFragment implements GeneratedComponentManager<Object> {
    /**
     * Set lazily by generatedComponent; volatile so its unlocked null check sees a fully built
     * manager.
     */
    public volatile FragmentComponentManager componentManager;
    public boolean disableGetContextFix;
    /**
     * Set before the component call in either onAttach overload, so that call runs at most once
     * per instance.
     */
    public boolean injected = false;
    public final Object componentManagerLock = new Object();

    public ContextWrapper contextWrapper;

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((ProductListListener) generatedComponent()).onProductListSelected((ProductListDialogFragment) this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper fragmentContextWrapper = contextWrapper;
        // A wrapper exists only after an earlier attach; attaching to a different activity then
        // fails checkState with an IllegalStateException.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((ProductListListener) generatedComponent()).onProductListSelected((ProductListDialogFragment) this);
        }
    }

    @Override
    public final Context getContext() {
        // After detach the base context is null: with the fix active this returns null instead of
        // the earlier wrapper.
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
        // The outer check skips the lock once the manager exists; the inner check stops two
        // threads from each building a manager.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated through the clone see the Hilt-wrapped context rather than the inflater's
        // own.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }
}
