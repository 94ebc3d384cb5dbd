/*
 * Gives the invite-draw walkthrough dialog Hilt wiring on top of NavDestDialogFragment, passing
 * its ViewBinding type T through unchanged. The component manager is made lazily, getContext and
 * the inflater use Hilt context wrappers, and the view-model factory goes through Hilt; first
 * attach fetches InviteDrawWalkThroughComponent but calls no inject.
 */
package co.dalleno.walk.through.ui.view.fragment;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import walkthroughdi.InviteDrawWalkThroughComponent;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import co.dalleno.common.ui.fragment.NavDestDialogFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import androidx.viewbinding.ViewBinding;

public abstract class Hilt_InviteDrawWalkThroughDialogFragment<T extends ViewBinding>
        extends NavDestDialogFragment<T> implements GeneratedComponentManager<Object> {
    public ContextWrapper contextWrapper;
    public boolean disableGetContextFix;
    /**
     * Written once under componentLock after a second null test; volatile lets the unlocked first
     * test in generatedComponent see the finished object.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Both conditions matter: a missing base context gives null only while the flag is false,
        // and the flag turns true only after a wrap, so the cached wrapper is what gets returned
        // then.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    public final void ensureContextWrapper() {
        // Lazily wraps once; later calls, including those after a reattach, keep the first wrapper
        // and flag.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater gets its own wrapper around itself, separate from contextWrapper.
        return inflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        // First attach only; the raw cast to InviteDrawWalkThroughDialogFragment throws
        // ClassCastException if the concrete subclass is some other type.
        if (!injected) {
            injected = true;
            InviteDrawWalkThroughComponent component = (InviteDrawWalkThroughComponent) generatedComponent();
            InviteDrawWalkThroughDialogFragment fragment = (InviteDrawWalkThroughDialogFragment) this;
            // No members to inject; only the casts and the null check remain.
            component.getClass();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // Since the wrapper is never rebuilt, an attach to a different activity is refused with
        // the message below instead of keeping the old wrapper.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            InviteDrawWalkThroughComponent component = (InviteDrawWalkThroughComponent) generatedComponent();
            InviteDrawWalkThroughDialogFragment fragment = (InviteDrawWalkThroughDialogFragment) this;
            component.getClass();
        }
    }
}
