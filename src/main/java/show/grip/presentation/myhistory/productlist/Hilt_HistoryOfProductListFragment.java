/*
 * Base class that attaches a fragment component to the HistoryOfProductListFragment subclass and
 * hands the fragment to it once. Each onAttach overload attaches the superclass and sets up a
 * context wrapper tied to this fragment. Unless that has already happened, it then casts the
 * lazily created component to HistoryProductListListener and calls showHistoryProductList with the
 * subclass. getContext and the cloned layout inflater both expose that wrapper. The default
 * view-model factory wraps the one from the superclass.
 */
package show.grip.presentation.myhistory.productlist;

import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import co.dalleno.common.ui.fragment.BindingFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import app.history.HistoryProductListListener;

public abstract class Hilt_HistoryOfProductListFragment<T extends ViewBinding> extends BindingFragment<T> implements GeneratedComponentManager<Object> {
    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    /**
     * Set before the component call, so a later onAttach, or the other overload during the same
     * attach, skips it.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!injected) {
            injected = true;
            ((HistoryProductListListener) generatedComponent()).showHistoryProductList((HistoryOfProductListFragment) this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        Preconditions.checkState(
        componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments "
        +
        "should not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            ((HistoryProductListListener) generatedComponent()).showHistoryProductList((HistoryOfProductListFragment) this);
        }
    }

    /**
     * Creates the wrapper and reads the context-fix flag together, once, from whatever context the
     * superclass holds at that moment; later calls do nothing.
     */
    public final void initContextWrapper() {
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(context, this);

            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public ContextWrapper componentContext;

    @Override
    public final Context getContext() {
        // Without a base context the wrapper is only handed out when the context check allows it.
        if (super.getContext() == null && !disableGetContextFix) {
            // Before any attach the flag is still false, so a missing base context yields null
            // rather than a wrapper.
            return null;
        }
        initContextWrapper();
        return componentContext;
    }

    public boolean disableGetContextFix;

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through the clone see a context wrapping this fragment, not the bare
        // inflater context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
            this,
            super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // The unlocked read is the fast path once the manager is set; the locked recheck ensures
        // one manager per fragment.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }
}
