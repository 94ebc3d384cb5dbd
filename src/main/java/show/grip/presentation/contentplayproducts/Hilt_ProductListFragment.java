/*
 * Gives ProductListFragment Hilt component support on top of WebFragment. getContext and
 * onGetLayoutInflater both return contexts wrapped for this fragment by FragmentComponentManager.
 * That manager is created lazily under componentLock the first time generatedComponent runs. On
 * the first attach, either onAttach overload runs initContextWrapper and then requests the
 * component cast to ProductListFragmentInjector. The injected flag keeps that request to a single
 * run.
 */
package show.grip.presentation.contentplayproducts;

import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import app.callbacks6.ProductListFragmentInjector;

import show.grip.presentation.web.WebFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_ProductListFragment extends WebFragment implements GeneratedComponentManager<Object> {


    /**
     * Null until the first generatedComponent call; volatile so the unlocked null check there sees
     * a complete manager.
     */
    public volatile FragmentComponentManager componentManager;




    public final Object componentLock = new Object();


    public ContextWrapper contextWrapper;

    public boolean disableGetContextFix;


    /**
     * Shared by both onAttach overloads so the component request runs on the first attach only.
     */
    public boolean injected = false;



    @Override
    public final Context getContext() {
        // Returns null before attach; because the flag is set only when a wrapper is built, a true
        // flag returns that earlier wrapper instead.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;

    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passes the superclass factory to DefaultViewModelFactories and uses what it returns for
        // this fragment's view models.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking lets just one thread create the manager and keeps later calls
        // free of the lock.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated with the returned clone receive a context wrapped for this fragment, not
        // the plain inflater context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }


    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws IllegalStateException if a wrapper from an earlier attach belongs to another
        // activity.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!injected) {
            // A component that does not implement ProductListFragmentInjector fails this cast with
            // ClassCastException.
            injected = true;
            // Nothing is injected into this fragment; the component is only cast to its injector.
            ProductListFragmentInjector injector = (ProductListFragmentInjector) generatedComponent();
        }
    }

    @Override
    public final void onAttach(Context context) {
        // Mirrors the Activity overload without its activity check; the shared flag prevents a
        // repeat request.
        super.onAttach(context);
        initContextWrapper();
        if (!injected) {
            injected = true;
            // Nothing is injected into this fragment; the component is only cast to its injector.
            ProductListFragmentInjector injector = (ProductListFragmentInjector) generatedComponent();
        }
    }

    public final void initContextWrapper() {
        // Fills the wrapper and flag only while the wrapper is null, so both reflect the first
        // context seen and are never rebuilt.
        if (contextWrapper == null) {
            contextWrapper =
                    FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }


}
