/*
 * Injects SylaLinFragment through Hilt as it attaches and hands out contexts tied to its Hilt
 * component. initContextWrapper records a wrapper and the getContext flag on first use, and both
 * onAttach overloads call it before running the injector obtained through generatedComponent.
 * injectionDone limits injection to one run per instance. getContext, onGetLayoutInflater and
 * getDefaultViewModelProviderFactory all route through Hilt so that code using the fragment's
 * context or ViewModels sees its component.
 */
package co.dalleno.shorts.ui.edit.view.fragment;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import shortseditinjection._SylaLinFragment_GeneratedInjector;

/**
 * Base class that injects the fragment through Hilt. The cast in onAttach only succeeds when the
 * concrete subclass is SylaLinFragment.
 */
public abstract class Hilt_SylaLinFragment extends Fragment implements GeneratedComponentManager<Object> {
    /**
     * Read without the lock on the fast path, hence volatile.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Used only as the monitor for creating componentManager.
     */
    public final Object componentLock = new Object();
    public boolean injectionDone = false;
    public ContextWrapper contextWrapper;
    /**
     * Set once in initContextWrapper and read by getContext while detached.
     */
    public boolean disableGetContextFix;

    public Hilt_SylaLinFragment() {
    }

    public Hilt_SylaLinFragment(int contentLayoutId) {
        // Hands the content layout id to Fragment to inflate in its default onCreateView.
        super(contentLayoutId);
    }

    @Override
    public final void onAttach(Context context) {
        // Under an Activity host, this super call reaches onAttach(Activity) first, which normally
        // performs the injection before this check runs.
        super.onAttach(context);
        initContextWrapper();
        if (!this.injectionDone) {
            // The flag is raised before injecting, so a re-entrant attach during injection does
            // not inject again.
            this.injectionDone = true;
            ((_SylaLinFragment_GeneratedInjector) this.generatedComponent())
                .injectSylaLinFragment((SylaLinFragment) (this));
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper2 = this.contextWrapper;
        // Fails with IllegalStateException when a retained instance is reattached to another
        // Activity, since its wrapper and injected objects belong to the earlier one.
        Preconditions.checkState(
            contextWrapper2 == null || FragmentComponentManager.findActivity(contextWrapper2) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );
        initContextWrapper();
        if (!this.injectionDone) {
            this.injectionDone = true;
            ((_SylaLinFragment_GeneratedInjector) this.generatedComponent())
                .injectSylaLinFragment((SylaLinFragment) (this));
        }
    }

    @Override
    public final Context getContext() {
        // While detached, this returns null unless disableGetContextFix is true. In that case the first
        // attach's wrapper is returned.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt wraps the fragment's default factory so that ViewModels obtained without a custom
        // factory are built through Hilt.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    // Second check under the lock stops two racing threads from each building a
                    // manager.
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Gives inflated views a context that resolves to this fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void initContextWrapper() {
        // Runs once. Later attaches reuse the wrapper and the disableGetContextFix value recorded here.
        if (this.contextWrapper == null) {
            // Calls super.getContext() because the getContext override would re-enter this method.
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
