/*
 * Hilt base class for SearchSuggestFragment over BindingFragment. Attaching creates a context
 * wrapper once and then casts the component from a lazily built FragmentComponentManager to
 * Device. Its inject method then receives the fragment, a single time. getContext and the cloned
 * layout inflater share the wrapper, and ViewModels come from Hilt's fragment factory wrapped
 * around the inherited one.
 */
package show.grip.presentation.search.suggest;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;

import searchsuggest.Device;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import androidx.viewbinding.ViewBinding;

import co.dalleno.common.ui.fragment.BindingFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class Hilt_SearchSuggestFragment<T extends ViewBinding> extends BindingFragment<T> implements GeneratedComponentManager<Object> {
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;
    public ContextWrapper contextWrapper;
    /**
     * Stays false until inject first runs; getContext reads it to choose between null and the
     * stored wrapper when the base context is gone.
     */
    public boolean disableGetContextFix;

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        // cloneInContext leaves the original inflater untouched and returns one bound to the
        // fragment's wrapper.
        return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        inject();
        // Set before the inject call, so a second onAttach overload in the same attach skips it.
        if (!injected) {
            injected = true;
            ((Device) generatedComponent()).
            inject((SearchSuggestFragment) this);
        }
    }

    public final void inject() {
        // The wrapper and disableGetContextFix are set together, once; later calls change neither.
        if (contextWrapper == null) {
            Context applicationContext = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(applicationContext, this);
            disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Example: before attach the base context is null and the flag is false, so this returns
        // null; once attached, the base context is non-null and the wrapper is returned.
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
        // A retained fragment moved to a new activity still holds the old wrapper, so the activity
        // comparison fails and the check rejects the attach.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        inject();
        if (!injected) {
            injected = true;
            ((Device) generatedComponent()).
            inject((SearchSuggestFragment) this);
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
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
        // Each call delegates to the single manager.
        return this.componentManager.generatedComponent();
    }
}
