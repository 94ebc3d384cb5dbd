/*
 * Gives the story product dialog, a NavDestDialogFragment typed by its view binding, its Hilt
 * wiring. Attaching builds a context wrapper once, then passes the fragment to the component's
 * onStoryProductSelected method at most once per instance, guarded by the injected flag. The
 * component comes from a FragmentComponentManager created lazily under componentLock. Later
 * getContext calls return that wrapper, and view models are built through Hilt's fragment factory
 * around the superclass default.
 */
package show.grip.presentation.story.product;

import dagger.hilt.internal.Preconditions;

import app.dispatch10.StoryProductCallback;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.flags.FragmentGetContextFix;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import androidx.viewbinding.ViewBinding;

import co.dalleno.common.ui.fragment.NavDestDialogFragment;


/**
 * T is only passed through to NavDestDialogFragment; this layer does nothing with the binding
 * itself.
 */
public abstract class Hilt_StoryProductDialogFragment<T extends ViewBinding> extends NavDestDialogFragment<T> implements GeneratedComponentManager<Object> {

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
            // The flag is set before the call, so if onStoryProductSelected throws, the callback
            // is not retried on a later attach.
            injected = true;
            ((StoryProductCallback) generatedComponent()).onStoryProductSelected((StoryProductDialogFragment) this);
        }
    }

    @SuppressWarnings("deprecation")
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails if this fragment is attached again to an activity other than the one its existing
        // wrapper points to.
        Preconditions.checkArgument(
                contextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((StoryProductCallback) generatedComponent()).onStoryProductSelected((StoryProductDialogFragment) this);
        }
    }

    @Override
    public final Context getContext() {
        // For example, after detach super.getContext() is null. With the fix not disabled this
        // returns null; with it disabled it returns the wrapper kept from the first attach.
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
            // Set once; disableGetContextFix records whether the base context disabled the getContext fix at that
            // moment.
            contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned onto its own wrapper rather than onto contextWrapper, so a fresh
        // wrapper is built around each inflater the superclass returns.
        return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

}
