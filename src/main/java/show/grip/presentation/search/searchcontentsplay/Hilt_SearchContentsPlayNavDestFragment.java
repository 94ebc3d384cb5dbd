/*
 * Hilt base class for SearchContentsPlayNavDestFragment, layered on ContentsPlayFragment. On
 * attach it wraps the base context, obtains the fragment component from a lazily built manager,
 * casts it to SearchPlayNavigator and calls navigate with this fragment exactly once. The same
 * wrapper serves getContext and the layout inflater. The ViewModel factory is routed through
 * Hilt's fragment factory.
 */
package show.grip.presentation.search.searchcontentsplay;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;

import app.search4.SearchPlayNavigator;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import show.grip.presentation.contentplay.ContentsPlayFragment;

public abstract class Hilt_SearchContentsPlayNavDestFragment extends ContentsPlayFragment implements GeneratedComponentManager<Object> {
    /**
     * Null until generatedComponent first runs; guarded by componentLock for creation and volatile
     * for reads outside the lock.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;
    public ContextWrapper contextWrapper;
    public boolean disableGetContextFix;

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        inject();
        // super.onAttach(context) can itself run the Activity overload, which sets this flag
        // first; this branch then does nothing, so navigate runs only once.
        if (!injected) {
            injected = true;
            ((SearchPlayNavigator) generatedComponent()).
            navigate((SearchContentsPlayNavDestFragment) this);
        }
    }

    public final void inject() {
        if (contextWrapper == null) {
            Context applicationContext = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(applicationContext, this);
            // Read from the same base context as the wrapper and at the same moment, so it stays
            // fixed for the life of the wrapper.
            disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Gives null only when the base context is gone and disableGetContextFix is false; once
        // wrapped, the same wrapper is always returned.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        inject();
        return contextWrapper;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Captured before inject so the check sees the wrapper from any earlier attach, not one
        // built during this call.
        ContextWrapper fragmentContextWrapper = this.contextWrapper;
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        inject();
        if (!injected) {
            injected = true;
            ((SearchPlayNavigator) generatedComponent()).
            navigate((SearchContentsPlayNavDestFragment) this);
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Keeps the superclass factory as the base that Hilt's fragment factory wraps.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // Fast path without the lock; the inner recheck ensures only one manager is ever assigned.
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
