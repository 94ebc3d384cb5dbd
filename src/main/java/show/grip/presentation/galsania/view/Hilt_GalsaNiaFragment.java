/*
 * Gives the GalsaNia fragment dependency injection through a lazily built fragment component. On
 * the first attach, onAttach wraps the host context and builds the component through
 * generatedComponent. It then hands the concrete GalsaNiaFragment to GalsaNiaInjector.inject,
 * guarded by the injected flag so this runs once per instance. getContext and onGetLayoutInflater
 * hand out context wrappers tied to this fragment, and Hilt's fragment factory wraps the
 * view-model factory.
 */
package show.grip.presentation.galsania.view;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import minifynavinject.GalsaNiaInjector;

public abstract class Hilt_GalsaNiaFragment extends Fragment implements GeneratedComponentManager<Object> {
    /**
     * Null until ensureContextWrapper first runs, then kept for the life of the instance; that is
     * why onAttach(Activity) checks that a later attach comes from the same activity.
     */
    public ContextWrapper contextWrapper;
    public boolean disableGetContextFix;
    /**
     * Volatile so the double-checked creation in generatedComponent publishes a fully built
     * manager to other threads.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            // Set before inject is called, so a second attach of the same instance skips
            // injection.
            injected = true;
            // Builds the component on first use; the cast fails with ClassCastException if the
            // component does not implement GalsaNiaInjector.
            GalsaNiaInjector injector = (GalsaNiaInjector) generatedComponent();
            // Throws ClassCastException unless the concrete class is GalsaNiaFragment.
            GalsaNiaFragment fragment = (GalsaNiaFragment) this;
            injector.inject(fragment);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws IllegalStateException when the existing wrapper belongs to a different activity,
        // as when one instance is attached again to a new activity.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should"
                        + " not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            GalsaNiaInjector injector = (GalsaNiaInjector) generatedComponent();
            GalsaNiaFragment fragment = (GalsaNiaFragment) this;
            injector.inject(fragment);
        }
    }

    @Override
    public final Context getContext() {
        // After detach the platform context is null, so this returns null rather than the stale
        // wrapper, unless the flag read in ensureContextWrapper turned the check off.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // The unlocked read skips the lock after the first call, and the locked re-read keeps two
        // racing threads from each building a manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            // Reads super.getContext, because this class's getContext calls ensureContextWrapper
            // and would recurse.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through the clone get a context bound to this fragment instead of the
        // plain inflater context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
