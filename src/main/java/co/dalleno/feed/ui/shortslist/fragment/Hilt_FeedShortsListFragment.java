/*
 * Gives a fragment its Hilt component, a context wrapper, and one pass of field injection when it
 * attaches. Both onAttach overloads run initializeContext and then inject. The wrapper built there
 * is returned by getContext and wraps the context of the cloned layout inflater.
 * generatedComponent creates the component manager lazily under componentLock and reuses it for
 * every caller.
 */
package co.dalleno.feed.ui.shortslist.fragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;

import shortsinjection.FeedShortsListFragment_GeneratedInjector;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class Hilt_FeedShortsListFragment extends Fragment implements GeneratedComponentManager<Object> {
    public final Object componentLock = new Object();
    /**
     * Volatile, so the manager created inside the lock is visible, fully built, to threads that
     * never lock.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Set to true before injection, so a repeated onAttach, or both overloads in one attach,
     * injects only once.
     */
    public boolean injected = false;

    public Hilt_FeedShortsListFragment() {
    }

    /**
     * Forwards the layout resource to Fragment, which inflates it in its default onCreateView.
     */
    public Hilt_FeedShortsListFragment(@LayoutRes int fragmentLayoutId) {
        super(fragmentLayoutId);
    }

    @Override public final Object generatedComponent() {
        // The outer null test keeps the common path lock-free, and the inner one ensures only one
        // of two racing threads creates the manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public ContextWrapper fragmentContextWrapper;

    public boolean disableGetContextFix;

    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        initializeContext();
        inject();
    }

    @Override
    public final void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        Context context = fragmentContextWrapper;
        // Passes when no wrapper exists yet or when the wrapper's activity is the one attaching.
        // Reattaching to another activity throws with the message below.
        Preconditions.checkArgument(
                context == null || FragmentComponentManager.findActivity(context) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContext();
        inject();
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !disableGetContextFix) {
            // Not attached yet: no wrapped context unless disableGetContextFix is set.
            return null;
        }
        initializeContext();
        return fragmentContextWrapper;
    }

    @Override
    public final @NonNull LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloned with a wrapper tied to this fragment, so inflated views receive that wrapper as
        // their context.
        return inflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void initializeContext() {
        if (fragmentContextWrapper == null) {
            fragmentContextWrapper =
                    FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Both reads use super.getContext(), since the overridden getContext calls
            // initializeContext and would recurse while the wrapper is null.
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    private void inject() {
        if (!injected) {
            injected = true;
            // Throws ClassCastException if the component does not implement this injector.
            FeedShortsListFragment_GeneratedInjector injector = (FeedShortsListFragment_GeneratedInjector) generatedComponent();
            injector.injectFeedShortsListFragment((FeedShortsListFragment) this);
        }
    }
}
