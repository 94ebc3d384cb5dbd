/*
 * Connects the story cart web fragment to Hilt. The first attach creates a context wrapper and
 * builds the fragment component on demand. It then confirms that the component is a StoryTag and
 * that this object is a StoryCartFragment. Both attach overloads share one injected flag, so that
 * check happens at most once per instance. getContext, the layout inflater and the default view
 * model factory all go through FragmentComponentManager or DefaultViewModelFactories.
 */
package show.grip.presentation.story.product;

import dagger.hilt.internal.Preconditions;

import app.dispatch10.StoryTag;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.flags.FragmentGetContextFix;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;


import show.grip.presentation.web.WebFragment;

public abstract class Hilt_StoryCartFragment extends WebFragment implements GeneratedComponentManager<Object> {

    public final Object componentLock = new Object();
    /**
     * Stays null until generatedComponent runs. It is volatile so the unlocked null check sees a
     * manager created on another thread.
     */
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
            // Nothing is injected here; only the component and fragment types are checked.
            StoryTag component = (StoryTag) generatedComponent();
            StoryCartFragment fragment = (StoryCartFragment) this;
            component.getClass();
        }
    }

    @SuppressWarnings("deprecation")
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws with this message if the wrapper from an earlier attach belongs to another
        // activity.
        Preconditions.checkArgument(
                contextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        ensureContextWrapper();
        if (!injected) {
            injected = true;
            // Does the same checks as the Context overload. If that overload has already set the
            // flag, this block is skipped.
            StoryTag component = (StoryTag) generatedComponent();
            StoryCartFragment fragment = (StoryCartFragment) this;
            component.getClass();
        }
    }

    @Override
    public final Context getContext() {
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
        // Uses double-checked locking. The first caller creates the manager under componentLock,
        // and later callers skip the lock. Either way, the manager's own generatedComponent
        // supplies the result.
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
            // Read from the base context once, when the wrapper is made, and never updated,
            // because the block runs only while contextWrapper is null.
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

}
