/*
 * Connects FeedShortsListPlayFragment to Hilt. Both onAttach overloads run initializeContext() and
 * then inject(), in that order. The first call wraps the host context and records
 * disableGetContextFix. The second casts the lazily created fragment component to
 * FeedShortsListPlayFragment_GeneratedInjector and fills the fragment's fields exactly once,
 * guarded by the injected flag. generatedComponent() shares one FragmentComponentManager built
 * under componentLock. getContext(), onGetLayoutInflater and the view model factory route through
 * the wrapper and Hilt's factory.
 */
package co.dalleno.shorts.ui.listplay.feed.fragment;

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


import dagger.hilt.android.flags.FragmentGetContextFix;

/**
 * Base of FeedShortsListPlayFragment that supplies its Hilt component, a wrapped context and
 * one-time field injection. The hooks are final, so subclasses cannot bypass them.
 */
public abstract class Hilt_FeedShortsListPlayFragment extends Fragment implements GeneratedComponentManager<Object> {
    public final Object componentLock = new Object();
    public volatile FragmentComponentManager componentManager;
    /**
     * Persists across detach, so a reattached instance keeps the fields it received the first
     * time.
     */
    public boolean injected = false;

    public Hilt_FeedShortsListPlayFragment() {
    }

    @Override public final Object generatedComponent() {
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

    /**
     * Null until the first initializeContext(). It is then kept for the life of the instance and
     * returned by getContext().
     */
    public ContextWrapper fragmentContextWrapper;

    /**
     * Meaningful only after initializeContext() has run. Before that it is false, so a detached
     * getContext() returns null.
     */
    public boolean disableGetContextFix;

    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        initializeContext();
        // Comes after initializeContext(), so injected code calling getContext() already receives
        // the wrapper.
        inject();
    }

    @Override
    public final void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        Context context = fragmentContextWrapper;
        // Fails only if a wrapper from an earlier attach belongs to another activity, which
        // happens when the instance outlives its first activity. A first attach has no wrapper and
        // passes.
        Preconditions.checkArgument(
                context == null || FragmentComponentManager.findActivity(context) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContext();
        inject();
    }

    @Override
    public final Context getContext() {
        // A null super.getContext() means no host. This test is the only place
        // disableGetContextFix changes what getContext() returns.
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
        // A new wrapper on each call, built around the inflater's context, so views inflated for
        // this fragment are bound to it.
        return inflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void initializeContext() {
        if (fragmentContextWrapper == null) {
            fragmentContextWrapper =
                    FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Read from the raw host context at the same moment the wrapper is created. Later
            // calls leave both fields unchanged.
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    private void inject() {
        if (!injected) {
            // Set before the component call. Fragment.onAttach(Context) calls onAttach(Activity)
            // for activity hosts, so inject() runs twice per attach and only the first call
            // injects.
            injected = true;
            FeedShortsListPlayFragment_GeneratedInjector injector = (FeedShortsListPlayFragment_GeneratedInjector) generatedComponent();
            // The cast to FeedShortsListPlayFragment throws unless the concrete subclass is that
            // fragment.
            injector.injectFeedShortsListPlayFragment((FeedShortsListPlayFragment) this);
        }
    }
}
