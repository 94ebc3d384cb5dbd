/*
 * Wires the walkthrough dialog, an AppCompatDialogFragment, into Hilt: a lazily made
 * FragmentComponentManager provides the component, a ContextWrapper replaces the host context for
 * getContext and layout inflation, and the view-model factory is routed through Hilt. The two
 * constructors only pass through to the base class, and first attach fetches WalkThroughComponent
 * without calling inject.
 */
package co.dalleno.walk.through.ui.view.fragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import walkthroughdi.WalkThroughComponent;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class Hilt_WalkThroughDialogFragment extends AppCompatDialogFragment
        implements GeneratedComponentManager<Object> {
    public ContextWrapper contextWrapper;
    public boolean disableGetContextFix;
    /**
     * Double-checked: the unlocked test skips the lock once set, and the locked test stops two
     * threads that both saw null from making two managers.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_WalkThroughDialogFragment() {}

    public Hilt_WalkThroughDialogFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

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
        // A detached fragment yields null until the first wrap, because the flag starts false;
        // after a wrap with the flag true, the cached wrapper is returned regardless.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Taken from the same base context that was wrapped, and never updated afterwards.
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // New wrapper per call around the inflater, not the cached contextWrapper.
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
        // The flag makes this block run once across both attach overrides; the casts throw
        // ClassCastException if the component is not a WalkThroughComponent or this is not a
        // WalkThroughDialogFragment.
        if (!injected) {
            injected = true;
            WalkThroughComponent component = (WalkThroughComponent) generatedComponent();
            WalkThroughDialogFragment fragment = (WalkThroughDialogFragment) this;
            // No members to inject; only the casts and the null check remain.
            component.getClass();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // A null wrapper means first attach and passes; otherwise findActivity on the cached
        // wrapper must return this exact activity, or the check fails.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            WalkThroughComponent component = (WalkThroughComponent) generatedComponent();
            WalkThroughDialogFragment fragment = (WalkThroughDialogFragment) this;
            component.getClass();
        }
    }
}
