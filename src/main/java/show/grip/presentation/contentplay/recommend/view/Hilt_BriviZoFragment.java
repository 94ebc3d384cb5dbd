/*
 * Base class for BriviZoFragment, a BindingFragment, that links it to a Hilt fragment component.
 * The component manager is created lazily with double-checked locking and reused for every
 * generatedComponent call. Whichever onAttach overload runs first wraps the host context and, once
 * per instance, casts the component to DiscoverItemModel and calls bindFragment with this
 * fragment. The Activity overload additionally rejects a re-attach to another activity.
 * getContext, onGetLayoutInflater and getDefaultViewModelProviderFactory expose the wrapped
 * context, a fragment-bound inflater and Hilt's ViewModel factory.
 */
package show.grip.presentation.contentplay.recommend.view;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import co.dalleno.common.ui.fragment.BindingFragment;

import recommend.DiscoverItemModel;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.flags.FragmentGetContextFix;

/**
 * Base of BriviZoFragment. onAttach casts this to that class.
 */
public abstract class Hilt_BriviZoFragment<T extends ViewBinding> extends BindingFragment<T> implements GeneratedComponentManager<Object> {
    public ContextWrapper contextWrapper;
    public boolean disableGetContextFix;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Once true it stays true for the instance, so bindFragment is called at most once even across
     * detach and re-attach.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // The fast path avoids the lock once the manager is set. The locked second check keeps two
        // racing threads from each building a manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    /**
     * One wrapper per fragment. disableGetContextFix comes from the host context seen at that moment.
     */
    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        // Calling super first gives super.getContext() a value before the wrapper is built. On an
        // activity host, androidx routes into onAttach(Activity) from here, and that overload may
        // bind first.
        super.onAttach(context);
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((DiscoverItemModel) generatedComponent()).bindFragment((BriviZoFragment) this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        boolean checkState = true;
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Passes on the first attach, when there is no wrapper, and on re-attach to the same
        // activity; fails only when the stored wrapper resolves to a different activity.
        if (!(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity)) {
            checkState = false;
        }
        Preconditions.checkState(checkState, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((DiscoverItemModel) generatedComponent()).bindFragment((BriviZoFragment) this);
        }
    }

    @Override
    public final Context getContext() {
        // Detached with the fix still enabled means null. If the host context disabled the fix,
        // the earlier wrapper is returned even after detach.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Builds a new wrapper around the inflater each time, not the cached contextWrapper, so
        // views inflated through it see this fragment's context.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory with Hilt's, so ViewModels requested from this fragment go
        // through DefaultViewModelFactories.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
