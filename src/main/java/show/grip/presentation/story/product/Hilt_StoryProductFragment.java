/*
 * Connects the story product web fragment to Hilt. On the first attach it wraps the base context,
 * then obtains the fragment component from a lazily built FragmentComponentManager. It casts that
 * component to StoryMarker and this object to StoryProductFragment. The injected flag, shared by
 * both onAttach overloads, keeps those casts to one pass per instance. The kept wrapper also
 * serves getContext, and the layout inflater and view model factory are routed through Hilt
 * helpers.
 */
package show.grip.presentation.story.product;

import dagger.hilt.internal.Preconditions;

import app.dispatch10.StoryMarker;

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

public abstract class Hilt_StoryProductFragment extends WebFragment implements GeneratedComponentManager<Object> {

    public final Object componentLock = new Object();
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

    public ContextWrapper contextWrapper;
    public boolean disableGetContextFix;
    /**
     * Shared by both onAttach overloads. It is never reset in this class, so once true the checks
     * below are not repeated, even across a detach and reattach.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            // Nothing is injected here; only the component and fragment types are checked.
            StoryMarker component = (StoryMarker) generatedComponent();
            StoryProductFragment fragment = (StoryProductFragment) this;
            // A null component would make this call throw NullPointerException.
            component.getClass();
        }
    }

    @SuppressWarnings("deprecation")
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws if the stored wrapper's activity differs from the one now attaching; on a first
        // attach the wrapper is null and the check passes.
        Preconditions.checkArgument(
                contextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        ensureContextWrapper();
        if (!injected) {
            injected = true;
            StoryMarker component = (StoryMarker) generatedComponent();
            StoryProductFragment fragment = (StoryProductFragment) this;
            component.getClass();
        }
    }

    @Override
    public final Context getContext() {
        // Returns null only when there is no base context and the fix is active. Otherwise it
        // makes sure the wrapper exists and returns it.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hands the superclass default factory to Hilt's fragment factory, which wraps it.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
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
            // super.getContext is the fragment's own base context, not the wrapper this class
            // returns from its getContext override.
            contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

}
