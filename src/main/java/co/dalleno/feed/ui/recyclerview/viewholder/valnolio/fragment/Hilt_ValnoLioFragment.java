/*
 * Sets up Hilt for a fragment on attach. It makes a context wrapper, then injects fields through
 * the component that generatedComponent lazily creates. Both onAttach overloads call
 * initializeContext then inject. The null check and the injected flag make that pair run its work
 * only once per instance. getContext and onGetLayoutInflater both hand out a wrapper in place of
 * the host context.
 */
package co.dalleno.feed.ui.recyclerview.viewholder.valnolio.fragment;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;

import gripperinjection.ValnoLioFragment_GeneratedInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

/**
 * Base of ValnoLioFragment that owns its Hilt component, wraps its context and injects its
 * fields once. Every hook is final, so subclasses cannot bypass them.
 */
public abstract class Hilt_ValnoLioFragment extends Fragment implements GeneratedComponentManager<Object> {
    public final Object componentLock = new Object();
    /**
     * Volatile so threads that skip the lock still see a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Set before injecting, so if both onAttach overloads run, the second skips injection.
     */
    public boolean injected = false;

    public Hilt_ValnoLioFragment() {
    }

    @Override public final Object generatedComponent() {
        // Double-checked creation: the unlocked test avoids locking on every call, and the locked
        // test stops two racing threads from each building a manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passes this fragment and the framework's default factory to Hilt's
        // DefaultViewModelFactories. The factory it returns replaces the default one.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public ContextWrapper fragmentContextWrapper;

    public boolean disableGetContextFix;

    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        initializeContext();
        inject();
    }

    @Override
    public final void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        Context context = fragmentContextWrapper;
        // With an earlier wrapper present, the activity it resolves to must equal the new
        // activity. Otherwise checkArgument throws, for example when a fragment first attached to
        // activity A is attached to activity B.
        Preconditions.checkArgument(
                context == null || FragmentComponentManager.findActivity(context) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContext();
        inject();
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !disableGetContextFix) {
            // Not attached yet: no wrapped context unless disableGetContextFix is set.
            return null;
        }
        // Before any attach, the flag is still false, so the branch above returns null. Only after
        // an attach set the flag can a detached fragment reach here and get its old wrapper.
        initializeContext();
        return fragmentContextWrapper;
    }

    @Override
    public final @NonNull LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void initializeContext() {
        if (fragmentContextWrapper == null) {
            fragmentContextWrapper =
                    FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Uses super.getContext() because the overridden getContext calls back into this
            // method and would recurse.
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    private void inject() {
        if (!injected) {
            injected = true;
            ValnoLioFragment_GeneratedInjector injector = (ValnoLioFragment_GeneratedInjector) generatedComponent();
            // Cast fails with ClassCastException if this instance is not a ValnoLioFragment.
            injector.injectValnoLioFragment((ValnoLioFragment) this);
        }
    }
}
