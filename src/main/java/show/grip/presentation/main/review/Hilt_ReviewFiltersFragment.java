/*
 * Joins this fragment to a Hilt component. The first onAttach wraps the host context, builds a
 * FragmentComponentManager under componentLock and hands the fragment to
 * ReviewFiltersComponent.inject once per instance. Both onAttach overloads share the
 * contextWrapper and injected fields, so the second call only checks the host. getContext and
 * onGetLayoutInflater hand out the wrapped context.
 */
package show.grip.presentation.main.review;

import dagger.hilt.internal.Preconditions;

import review.ReviewFiltersComponent;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import co.dalleno.common.ui.fragment.BindingFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import app.ui.binding.ScreenBinding;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_ReviewFiltersFragment<T extends androidx.viewbinding.ViewBinding> extends BindingFragment<T> implements GeneratedComponentManager<Object> {
    /**
     * Filled in once by ensureContextWrapper; getContext and later attaches reuse it.
     */
    public ContextWrapper contextWrapper;
    public boolean disableGetContextFix;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Flipped before inject so that the two attach callbacks together inject only once.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        // Running super first sets the host context that ensureContextWrapper wraps.
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((ReviewFiltersComponent) generatedComponent()).inject((ReviewFiltersFragment) this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;

        // A second attach must bring the same activity the wrapper already holds, or this check
        // fails with the message.
        Preconditions.checkState(
                contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );

        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((ReviewFiltersComponent) generatedComponent()).inject((ReviewFiltersFragment) this);
        }
    }

    @Override
    public final Context getContext() {
        // Example: with no host context and disableGetContextFix false, which is its starting
        // value, the caller gets null.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory receives super's default factory and wraps it.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // Lazily create the component manager once, guarded by componentLock.
        if (componentManager == null) {
            synchronized (componentLock) {
                // Without this inner check, two threads that both saw null could each create a
                // manager.
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            // Wrapper and flag are read together from one host context, and only the first time.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Layout inflation uses a clone whose context wraps this fragment.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
