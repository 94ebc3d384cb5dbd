/*
 * Adds dependency injection to the my history navigation destination, a BindingFragment over a
 * view binding type T. On the first attach, onAttach wraps the host context, builds the component
 * through generatedComponent and calls MyHistoryNavDestInjector.inject with this instance cast to
 * MyHistoryNavDestFragment. The injected flag limits this to once per instance. getContext,
 * onGetLayoutInflater and the view-model factory all return objects tied to this fragment and its
 * component.
 */
package show.grip.presentation.myhistory;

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

import app.nav.history.MyHistoryNavDestInjector;

import androidx.viewbinding.ViewBinding;

public abstract class Hilt_MyHistoryNavDestFragment<T extends ViewBinding> extends BindingFragment<T> implements GeneratedComponentManager<Object> {
    /**
     * Created on first use by ensureContextWrapper and then reused.
     */
    public ContextWrapper contextWrapper;
    public boolean disableGetContextFix;
    /**
     * Volatile to make the double-checked locking in generatedComponent hold across threads.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Prevents a repeat attach from injecting a second time.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            // Set before injecting; the casts throw ClassCastException on a mismatched component
            // or concrete class.
            injected = true;
            ((MyHistoryNavDestInjector) generatedComponent()).inject(
                    (MyHistoryNavDestFragment)
                    this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws IllegalStateException if an existing wrapper's activity differs from the new one;
        // with no wrapper yet the check passes.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should"
                        + " not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((MyHistoryNavDestInjector) generatedComponent()).inject(
                    (MyHistoryNavDestFragment)
                    this);
        }
    }

    @Override
    public final Context getContext() {
        // When detached, the platform context is null and so is the result, unless the flag
        // disables this check.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // The lock is taken only while the manager is still null, and the second check inside it
        // keeps the manager a single instance.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            // Built from super.getContext, because this class's getContext calls back into this
            // method.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater so views inflated for this fragment carry a context wrapping it.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
