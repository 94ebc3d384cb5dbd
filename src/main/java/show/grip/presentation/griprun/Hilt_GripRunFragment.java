/*
 * Injects a web flow fragment from a Dagger Hilt fragment component. On the first onAttach,
 * through either overload, it builds a context wrapper, lazily creates the component manager, and
 * calls the WebNavInjector's inject with this fragment. The injected flag and the cached wrapper
 * are shared by both overloads, so injection runs once and getContext always returns the same
 * wrapper.
 */
package show.grip.presentation.griprun;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import griprun.WebNavInjector;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import show.grip.presentation.web.fullscreen.WebFlowFragment;

/**
 * Extends WebFlowFragment; the concrete subclass must be GripRunFragment, or the cast in onAttach
 * throws.
 */
public abstract class Hilt_GripRunFragment extends WebFlowFragment implements GeneratedComponentManager<Object> {

    public ContextWrapper contextWrapper;

    public boolean contextWrappingDisabled;
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        // The flag ensures inject runs once per instance, even if both onAttach overloads fire.
        if (!injected) {
            injected = true;
            ((WebNavInjector) generatedComponent()).inject((GripRunFragment) this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails if a wrapper from an earlier attach wraps a different activity than the one passed
        // in.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            ((WebNavInjector) generatedComponent()).inject((GripRunFragment) this);
        }
    }

    /**
     * Android recreates fragments through a public no-argument constructor, so one must exist.
     */
    public Hilt_GripRunFragment() {}

    public final void initContextWrapper() {
        if (contextWrapper == null) {
            // super.getContext is required; the overridden getContext calls this method and would
            // loop while the wrapper is null.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextWrappingDisabled = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null when not attached, unless the flag read at wrapper creation is set, in
        // which case the cached wrapper is returned.
        if (super.getContext() == null && !contextWrappingDisabled) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's DefaultViewModelFactories receives the superclass factory and returns the factory
        // for this fragment's view models.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * @return The component managing the injection points for this fragment.
     */
    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            // Double-checked locking keeps callers off the lock once the manager is published
            // through the volatile field.
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    /**
     * @see Fragment#onGetLayoutInflater(Bundle)
     */
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated here see a context wrapper tied to this fragment rather than the raw
        // inflater context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
