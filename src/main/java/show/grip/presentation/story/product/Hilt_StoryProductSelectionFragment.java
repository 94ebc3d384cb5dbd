/*
 * Connects the full-screen story product selection fragment to Hilt. Attaching creates a context
 * wrapper, obtains the fragment component from a FragmentComponentManager built lazily under
 * componentLock, and passes the fragment once to that component's onStoryProductPicked method. The
 * injected flag covers both onAttach overloads, so the callback runs at most once per instance.
 * getContext returns the wrapper, inflaters are cloned onto their own wrappers, and the default
 * view model factory is wrapped by Hilt's fragment factory.
 */
package show.grip.presentation.story.product;

import dagger.hilt.internal.Preconditions;

import app.dispatch10.StoryProductSelectionCallback;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.flags.FragmentGetContextFix;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;


import show.grip.presentation.web.fullscreen.WebFlowFragment;

public abstract class Hilt_StoryProductSelectionFragment extends WebFlowFragment implements GeneratedComponentManager<Object> {

    public final Object componentLock = new Object();
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

    public ContextWrapper contextWrapper;
    public boolean disableGetContextFix;
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((StoryProductSelectionCallback) generatedComponent()).onStoryProductPicked((StoryProductSelectionFragment) this);
        }
    }

    @SuppressWarnings("deprecation")
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Rejects a second attach whose activity differs from the one behind the existing wrapper.
        Preconditions.checkArgument(
                contextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((StoryProductSelectionCallback) generatedComponent()).onStoryProductPicked((StoryProductSelectionFragment) this);
        }
    }

    /**
     * A public no-argument constructor, which the fragment framework needs in order to recreate
     * the fragment.
     */
    public Hilt_StoryProductSelectionFragment() {}

    @Override
    public final Context getContext() {
        // If the base context is gone and the fix is not disabled, the answer is null. Otherwise
        // the wrapper is created if needed and returned.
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
        // The first null check skips the lock once the manager exists. The second one, inside the
        // lock, stops two threads from both creating a manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call wraps the superclass inflater in a new context wrapper that refers to this
        // fragment.
        return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

}
