/*
 * Hilt base class for SearchUserFragment. On attach it wraps the base context, creates the
 * fragment component manager on demand, casts the component to Device and injects the fragment
 * through it a single time. The wrapper is reused by getContext and by the cloned layout inflater.
 * The default ViewModel factory is wrapped by Hilt's fragment factory.
 */
package show.grip.presentation.search.result.user;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;

import searchuser.Device;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import androidx.viewbinding.ViewBinding;

import co.dalleno.common.ui.fragment.BindingFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class Hilt_SearchUserFragment<T extends ViewBinding> extends BindingFragment<T> implements GeneratedComponentManager<Object> {
    /**
     * Lazily set by generatedComponent; every later call reuses this manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;
    public ContextWrapper contextWrapper;
    public boolean disableGetContextFix;

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated for this fragment get a context wrapper built from the inflater and this
        // fragment, not the inflater's plain context.
        return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        inject();
        // inject above only guarantees the wrapper; this flag is what limits the Device inject
        // call to the first of the two onAttach paths.
        if (!injected) {
            injected = true;
            ((Device) generatedComponent()).
            inject((SearchUserFragment) this);
        }
    }

    public final void inject() {
        if (contextWrapper == null) {
            // super.getContext() is used instead of the override, because the override calls
            // inject and would recurse while contextWrapper is still null.
            Context applicationContext = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(applicationContext, this);
            disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        inject();
        return contextWrapper;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper fragmentContextWrapper = this.contextWrapper;
        // Passes when no wrapper exists yet or when the existing one belongs to the activity now
        // being attached.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        inject();
        if (!injected) {
            injected = true;
            ((Device) generatedComponent()).
            inject((SearchUserFragment) this);
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass default factory is passed in, so Hilt's factory is built on top of it
        // rather than replacing it outright.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }
}
