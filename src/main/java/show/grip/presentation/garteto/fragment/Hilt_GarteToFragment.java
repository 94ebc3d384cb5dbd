/*
 * Wires the GarteTo fragment into Hilt: on attach it wraps the host context, builds a
 * FragmentComponentManager on demand and, once, casts the component to the fragment's injector
 * type. getContext returns the same wrapped context, the layout inflater is cloned with a wrapper,
 * and view models are created through Hilt's fragment factory. initContextWrapper must run before
 * the component is requested, and both attach overloads call it first.
 */
package show.grip.presentation.garteto.fragment;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import timemachineinject.Hilt_GarteToFragment_GeneratedInjector;

import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class Hilt_GarteToFragment extends Fragment implements GeneratedComponentManager<Object> {

    /**
     * Volatile so a thread that finds it non-null in the unlocked check also sees a fully built
     * manager.
     */
    public volatile FragmentComponentManager componentManager;

    /**
     * Guards creation of componentManager; final so every thread locks the same object.
     */
    public final Object componentLock = new Object();

    /**
     * Both attach overloads check this flag, so the injection step runs once even if both are
     * called for one attach.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);

        initContextWrapper();

        if (!this.injected) {
            this.injected = true;
            // Nothing to inject; only the component's type is checked.
            Hilt_GarteToFragment_GeneratedInjector injector = (Hilt_GarteToFragment_GeneratedInjector) generatedComponent();

        }
    }

    public Hilt_GarteToFragment() {
        super();
    }

    public Hilt_GarteToFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    public final void initContextWrapper() {
        // Runs once per instance; the flag is read from the same host context at the moment the
        // wrapper is made.
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }

    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Passes when no wrapper exists yet; otherwise the wrapper's activity must be this very
        // activity, so reattaching to a different activity throws IllegalStateException rather
        // than keeping a wrapper around the old one.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();

        if (!this.injected) {
            this.injected = true;
            // Nothing to inject; only the component's type is checked.
            Hilt_GarteToFragment_GeneratedInjector injector = (Hilt_GarteToFragment_GeneratedInjector) generatedComponent();

        }
    }

    /**
     * Component-aware wrapper around the host context; it is kept after detach and handed out by
     * getContext.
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
        // The superclass factory is passed as the delegate that Hilt's fragment factory falls back
        // to.
        ViewModelProvider.Factory ret = super.getDefaultViewModelProviderFactory();
        return DefaultViewModelFactories.getFragmentFactory(this, ret);

    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                // Second check under the lock stops two threads that both passed the first check
                // from creating two managers.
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
        // Views inflated through the returned inflater see a wrapped context, so they resolve
        // through this fragment's component too.
        return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
    }

}
