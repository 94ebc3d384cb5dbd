/*
 * Hilt base for the launch fragment, on top of GripLiveFragment. On attach it wraps the host
 * context in a Hilt-aware ContextWrapper, then fetches the fragment component as a
 * LaunchFragmentComponent from a FragmentComponentManager that is built on first use. Both
 * onAttach overloads call initializeContext before the lookup, so the wrapper exists before
 * anything reads getContext or inflates views. getContext, onGetLayoutInflater and the view-model
 * factory hand out the wrapped context or Hilt-aware objects instead of the raw ones.
 */
package live.grip.presentation.launch.view;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import live.grip.presentation.base.view.GripLiveFragment;

import launch.LaunchFragmentComponent;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.flags.FragmentGetContextFix;

import androidx.viewbinding.ViewBinding;

public abstract class Hilt_GripLiveLaunchFragment<VIEW_BINDING extends ViewBinding> extends GripLiveFragment<VIEW_BINDING> implements GeneratedComponentManager<Object> {
    public ContextWrapper contextWrapper;
    public boolean disableGetContextFix;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.initializeContext();
        // Fragment.onAttach(Context) also calls onAttach(Activity) when the host is an activity,
        // so without this flag the component lookup would run twice for one attach.
        if (!this.injected) {
            this.injected = true;
            LaunchFragmentComponent injector = (LaunchFragmentComponent) this.generatedComponent();
            GripLiveLaunchFragment thisObj = (GripLiveLaunchFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws IllegalStateException if a later attach names a different activity from the one
        // the stored wrapper came from; a first attach passes because the wrapper is still null.
        Preconditions.checkState(this.contextWrapper == null || FragmentComponentManager.findActivity(this.contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initializeContext();
        if (!this.injected) {
            this.injected = true;
            LaunchFragmentComponent injector = (LaunchFragmentComponent) this.generatedComponent();
            GripLiveLaunchFragment thisObj = (GripLiveLaunchFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final Context getContext() {
        // With no host context and the fix enabled, the method returns null as a plain fragment
        // would; with the fix disabled it returns the earlier wrapper even after detach.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        this.initializeContext();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            Object lock = this.componentLock;
            synchronized (lock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }

        return this.componentManager.generatedComponent();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        ContextWrapper wrapper = FragmentComponentManager.createContextWrapper(result, this);
        return result.cloneInContext(wrapper);
    }

    public final void initializeContext() {
        // Only the first call does any work, so the wrapper and the flag both come from the first
        // host context seen.
        if (this.contextWrapper == null) {
            Context parentContext = super.getContext();
            this.contextWrapper = FragmentComponentManager.createContextWrapper(parentContext, this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }

    }
}
