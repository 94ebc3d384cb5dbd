/*
 * Connects BriviZoTabFragment, a NavDestFragment, to a Hilt fragment component. generatedComponent
 * builds the FragmentComponentManager on first use and reuses it afterwards. Either onAttach
 * overload wraps the host context. On the first attach it casts the component to
 * BriviZoTabCallback and passes this fragment to bindFragment. The Activity overload also refuses
 * a second attach to a different activity. Context, layout inflater and ViewModel factory requests
 * are redirected through Hilt wrappers.
 */
package show.grip.presentation.contentplay.recommend.tab.view;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import co.dalleno.common.ui.fragment.NavDestFragment;

import recommendtab.BriviZoTabCallback;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.flags.FragmentGetContextFix;

/**
 * Base of BriviZoTabFragment, carrying the same binding type T.
 */
public abstract class Hilt_BriviZoTabFragment<T extends ViewBinding> extends NavDestFragment<T> implements GeneratedComponentManager<Object> {
    public ContextWrapper contextWrapper;
    public boolean disableGetContextFix;
    public volatile FragmentComponentManager componentManager;
    /**
     * Per-instance monitor used only by generatedComponent, so locking here never contends with
     * other fragments.
     */
    public final Object componentLock;
    public boolean injected;

    public Hilt_BriviZoTabFragment() {
        this.componentLock = new Object();
        this.injected = false;
    }

    @Override
    public final Object generatedComponent() {
        // Reading without the lock is cheap once the manager exists. The locked re-read covers two
        // threads that both saw null, so only one manager is built.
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
     * The wrapper is created once. disableGetContextFix becomes true only together with it.
     */
    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        // super first, so the host context is available when initContextWrapper runs. On an
        // activity host, androidx calls onAttach(Activity) from inside this call, which may
        // perform the binding before the check below.
        super.onAttach(context);
        initContextWrapper();
        if (!this.injected) {
            // Set before binding, so a throwing bindFragment is not retried, and the second
            // overload in the same attach skips the call.
            this.injected = true;
            ((BriviZoTabCallback) generatedComponent()).bindFragment((BriviZoTabFragment) this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        boolean checkState = true;
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Example: attached to activity A, then re-attached to activity B. findActivity on the
        // wrapper gives A, A is not B, and checkState throws IllegalStateException with the
        // message below.
        if (!(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity)) {
            checkState = false;
        }
        Preconditions.checkState(checkState, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((BriviZoTabCallback) generatedComponent()).bindFragment((BriviZoTabFragment) this);
        }
    }

    @Override
    public final Context getContext() {
        // Null while detached unless the host context disabled the fix; in that case the wrapper
        // from the first attach is returned.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // A new wrapper is made around the inflater on each call, separate from contextWrapper, so
        // inflated views resolve against this fragment.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
