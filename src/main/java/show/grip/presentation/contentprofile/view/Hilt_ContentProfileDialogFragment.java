/*
 * Hooks a view-binding dialog fragment into a Hilt fragment component. The first onAttach creates
 * a context wrapper, then asks generatedComponent for the component, which is built once under a
 * lock. It casts the component to ContentProfileDialogCallback and calls onContentProfileDialog
 * with this fragment, guarded so the call happens once. Context, inflater and ViewModel factory
 * lookups are then routed through Hilt's wrappers.
 */
package show.grip.presentation.contentprofile.view;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import co.dalleno.common.ui.fragment.NavDestDialogFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import app.profile.args.ContentProfileDialogCallback;

import androidx.viewbinding.ViewBinding;

public abstract class Hilt_ContentProfileDialogFragment<T extends ViewBinding> extends NavDestDialogFragment<T> implements GeneratedComponentManager<Object> {
    public volatile FragmentComponentManager componentManager;
    /**
     * Captured together with the wrapper; while false, getContext reports null whenever the base
     * fragment has no context.
     */
    public boolean disableGetContextFix;
    public boolean injected = false;
    public final Object componentManagerLock = new Object();

    public ContextWrapper contextWrapper;

    /**
     * Only the first call builds anything, so the wrapper and flag stay tied to the context
     * present at first attach.
     */
    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        // The flag flips before the callback runs, so an exception from it still prevents a second
        // call on a later attach.
        if (!injected) {
            injected = true;
            ((ContentProfileDialogCallback) generatedComponent()).onContentProfileDialog((ContentProfileDialogFragment) this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper fragmentContextWrapper = contextWrapper;
        // Rejects reattaching to a different activity; a first attach passes because the wrapper
        // is still null.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((ContentProfileDialogCallback) generatedComponent()).onContentProfileDialog((ContentProfileDialogFragment) this);
        }
    }

    @Override
    public final Context getContext() {
        // Example: base context null and fix not disabled gives null; if disabled, the existing
        // wrapper is returned instead.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            // Double-checked: concurrent first callers wait here, and only one constructs the
            // manager.
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }
}
