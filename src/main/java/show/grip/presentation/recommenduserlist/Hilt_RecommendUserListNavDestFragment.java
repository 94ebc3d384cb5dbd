/*
 * Adds a Hilt-wrapped context and one-time injection to the generic NavDestFragment base for the
 * recommend user list screen. The first onAttach to run builds the wrapper. The lazily made
 * component is then cast to RecommendUserListCallback, and its inject method receives this
 * fragment. Later lookups through getContext and onGetLayoutInflater return wrapped contexts, and
 * Hilt's factory wraps the default view model factory.
 */
package show.grip.presentation.recommenduserlist;

import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import co.dalleno.common.ui.fragment.NavDestFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import app.feed.errorhandling.RecommendUserListCallback;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;

import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.flags.FragmentGetContextFix;

// Hilt base class: wraps the fragment context and injects the fragment on its first attach.
public abstract class Hilt_RecommendUserListNavDestFragment<T extends ViewBinding> extends NavDestFragment<T> implements GeneratedComponentManager<Object> {
    public ContextWrapper contextWrapper;
    public boolean disableGetContextFix;

    /**
     * Volatile so the unlocked read in generatedComponent never sees a half-built manager from
     * another thread.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;


    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        // Both overloads can run for one attach; this flag makes the inject call happen once per
        // instance, even across later reattaches.
        if (!injected) {
            injected = true;
            ((RecommendUserListCallback) generatedComponent()).inject((RecommendUserListNavDestFragment) this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapperContext = contextWrapper;
        // Passes only when no wrapper exists yet or the wrapper's activity is this one, so a
        // retained fragment is not reused with a stale context.
        Preconditions.checkState(wrapperContext == null || FragmentComponentManager.findActivity(wrapperContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            ((RecommendUserListCallback) generatedComponent()).inject((RecommendUserListNavDestFragment) this);
        }
    }

    @Override
    public final Context getContext() {
        // The fix flag is false until the wrapper is built, so a call before attach returns null
        // here.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            final Object obj = componentLock;
            synchronized (obj) {
                if (componentManager == null) {
                    // Second null check inside the lock keeps racing first callers from building
                    // two managers.
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public final void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater localInflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater so inflated views receive a context wrapped around this fragment.
        return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
    }
}
