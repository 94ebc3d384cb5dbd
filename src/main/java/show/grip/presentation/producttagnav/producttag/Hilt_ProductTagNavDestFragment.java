/*
 * Base class that hooks ProductTagNavDestFragment into Hilt while passing its view binding type on
 * to NavDestFragment. On first attach it wraps the host context, builds a FragmentComponentManager
 * under a lock, and calls navigateToProductTag on the component cast to ProductTagNavigator with
 * this fragment. The cast of this to ProductTagNavDestFragment means the class works only as that
 * subclass's base, failing with ClassCastException otherwise. getContext, the layout inflater and
 * the view model factory all go through the same wrapper or Hilt.
 */
package show.grip.presentation.producttagnav.producttag;

import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import co.dalleno.common.ui.fragment.NavDestFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import app.discover.featured.ProductTagNavigator;

import dagger.hilt.internal.GeneratedComponentManager;

import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class Hilt_ProductTagNavDestFragment<T extends ViewBinding> extends NavDestFragment<T> implements GeneratedComponentManager<Object> {

    /**
     * Volatile for the double-checked creation in generatedComponent: a non-null read outside the
     * lock sees a finished object.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    /**
     * One attach can reach both overloads, so this flag keeps the navigateToProductTag step from
     * running twice.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);

        initContextWrapper();

        if (!this.injected) {
            this.injected = true;
            ((ProductTagNavigator) generatedComponent()).navigateToProductTag((ProductTagNavDestFragment) Hilt_ProductTagNavDestFragment.this);

        }
    }

    public final void initContextWrapper() {
        // The wrapper and the flag are fixed from the host context present at first creation and
        // never recomputed.
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }

    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // A null wrapper always passes; an existing wrapper must point at the incoming activity,
        // or IllegalStateException is thrown.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();

        if (!this.injected) {
            this.injected = true;
            ((ProductTagNavigator) generatedComponent()).navigateToProductTag((ProductTagNavDestFragment) Hilt_ProductTagNavDestFragment.this);

        }
    }

    /**
     * Holds the wrapper built by initContextWrapper; getContext returns it while the host context
     * exists or the flag is set.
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
        // Hilt's fragment factory takes the superclass factory as its delegate.
        return DefaultViewModelFactories.getFragmentFactory(this, ret);

    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                // Rechecked under the lock so only one FragmentComponentManager is ever stored
                // even when two threads race.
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
        // Inflated views get the component-aware wrapper rather than the plain inflater context.
        return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
    }

}
