/*
 * Joins this fragment to a Hilt component. The first onAttach wraps the host context, creates a
 * FragmentComponentManager under componentLock and hands the fragment to MyShoppingInjector.inject
 * once per instance. Both onAttach overloads share contextWrapper and injected, so the later one
 * only checks state. getContext and onGetLayoutInflater supply the wrapped context.
 */
package show.grip.presentation.main.mypage.myshopping;

import dagger.hilt.internal.Preconditions;

import app.callback4.MyShoppingInjector;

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

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_MyShoppingFragment<T extends ViewBinding> extends BindingFragment<T> implements GeneratedComponentManager<Object> {
    /**
     * Set by the first ensureContextWrapper call and then kept; getContext returns it.
     */
    public ContextWrapper contextWrapper;
    public boolean disableGetContextFix;
    /**
     * volatile, so a manager published inside the lock is fully visible to threads reading it
     * outside the lock.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Guards injection so that running both attach overloads does not inject twice.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        // super.onAttach must come first so that the host context exists when ensureContextWrapper
        // reads it.
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((MyShoppingInjector) generatedComponent()).inject((MyShoppingFragment) this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;

        // Passes when no wrapper exists yet or when the wrapper's activity is this activity; a
        // different activity fails.
        Preconditions.checkState(
                contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );

        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((MyShoppingInjector) generatedComponent()).inject((MyShoppingFragment) this);
        }
    }

    @Override
    public final Context getContext() {
        // A null host context yields null unless the flag read in ensureContextWrapper turned the
        // fix off.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // Lazily create the component manager once, guarded by componentLock.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    // Inside the lock, at most one thread reaches this constructor for each
                    // instance.
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            // The flag is read from the same context at the same moment, so the two values always
            // match one host.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflation goes through a clone whose context is wrapped around this fragment.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
