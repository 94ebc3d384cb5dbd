/*
 * Adds Hilt wiring to the timeline list bottom sheet: a FragmentComponentManager built on first
 * demand, Hilt context wrappers from getContext and the layout inflater, and a Hilt-routed default
 * view-model factory. First attach creates the wrapper and fetches TimelineListComponent, with no
 * inject call.
 */
package co.dalleno.timeline.ui.timelinelist.view.fragment;

import timelinedi.TimelineListComponent;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class Hilt_TimelineListBottomSheetFragment
        extends BottomSheetDialogFragment implements GeneratedComponentManager<Object> {
    public ContextWrapper contextWrapper;
    public boolean disableGetContextFix;
    /**
     * Volatile so the double-checked creation in generatedComponent publishes a fully built
     * manager; componentLock guards the slow path.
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
        // Returns null for a detached fragment until the first wrap sets the flag; with the flag
        // true, the cached wrapper is returned even without a base context.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Read once, from the context that was wrapped; a later attach with a wrapper already
            // present leaves both fields as they are.
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call wraps the inflater anew instead of reusing contextWrapper.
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
        // Guards against a second run when both attach overrides fire; the casts throw
        // ClassCastException unless the component is a TimelineListComponent and this is a
        // TimelineListBottomSheetFragment.
        if (!injected) {
            injected = true;
            TimelineListComponent component = (TimelineListComponent) generatedComponent();
            TimelineListBottomSheetFragment fragment = (TimelineListBottomSheetFragment) this;
            // No members to inject; only the casts and the null check remain.
            component.getClass();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // Rejects reattaching to a different activity while a wrapper from the earlier one is
        // cached, since ensureContextWrapper would not replace it.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            TimelineListComponent component = (TimelineListComponent) generatedComponent();
            TimelineListBottomSheetFragment fragment = (TimelineListBottomSheetFragment) this;
            component.getClass();
        }
    }
}
