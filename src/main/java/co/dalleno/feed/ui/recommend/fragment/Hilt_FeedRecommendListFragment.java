/*
 * Attaches a Hilt component to a fragment, replaces its context with a wrapper, and injects its
 * fields on the first attach. Both onAttach overloads run initializeContext and then inject. The
 * null check and the injected flag turn any repeated run into a no-op. getContext and the layout
 * inflater both expose the wrapper made on attach. The component manager is created once under
 * componentLock and shared across threads.
 */
package co.dalleno.feed.ui.recommend.fragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import recommendinjection.FeedRecommendListFragment_GeneratedInjector;

import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class Hilt_FeedRecommendListFragment extends Fragment implements GeneratedComponentManager<Object> {
    public final Object componentLock = new Object();
    /**
     * Volatile so the double-checked creation below publishes a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Flips to true before injection and never back, so fields are injected at most once per
     * instance.
     */
    public boolean injected = false;

    public Hilt_FeedRecommendListFragment() {
    }

    @Override public final Object generatedComponent() {
        // The first test avoids the lock after creation, and the second, inside the lock, ensures
        // only one thread creates the manager.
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
        // Fails with the message below when an existing wrapper belongs to an activity other than
        // the one now attaching, as happens when a retained fragment moves to a new activity.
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
        // Also reached after detach when disableGetContextFix is true. Then the wrapper from the
        // last attach is returned, because initializeContext does not rebuild it.
        initializeContext();
        return fragmentContextWrapper;
    }

    @Override
    public final @NonNull LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void initializeContext() {
        if (fragmentContextWrapper == null) {
            fragmentContextWrapper =
                    FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Both calls here use super.getContext(), because this class's getContext calls
            // initializeContext and would loop while the wrapper is null.
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    private void inject() {
        if (!injected) {
            injected = true;
            // The cast throws ClassCastException unless the fragment's component implements this
            // injector.
            FeedRecommendListFragment_GeneratedInjector injector = (FeedRecommendListFragment_GeneratedInjector) generatedComponent();
            injector.injectFeedRecommendListFragment((FeedRecommendListFragment) this);
        }
    }
}
