/*
 * Joins this card-list fragment to a Hilt component. On first attach it wraps the host context,
 * lazily builds a FragmentComponentManager under componentLock and passes the fragment to
 * ReviewCardListComponent.inject once per instance. The two onAttach overloads share
 * contextWrapper and injected, so the first one to run does the setup. getContext and
 * onGetLayoutInflater return the wrapped context.
 */
package show.grip.presentation.main.review;

import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import show.grip.presentation.main.cards.CardListFragment;

import review.ReviewCardListComponent;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_ReviewCardListFragment extends CardListFragment implements GeneratedComponentManager<Object> {
    /**
     * Holds the wrapper built on first need; getContext returns this same instance from then on.
     */
    public ContextWrapper contextWrapper;
    public boolean disableGetContextFix;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Stays true after the first inject, so a later onAttach on this instance skips injection.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        // The order matters, because ensureContextWrapper reads super.getContext(), which is set
        // by super.onAttach.
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((ReviewCardListComponent) generatedComponent()).inject((ReviewCardListFragment) this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;

        // Moving a fragment to a new activity while it keeps its old wrapper breaks this check.
        Preconditions.checkState(
                contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );

        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((ReviewCardListComponent) generatedComponent()).inject((ReviewCardListFragment) this);
        }
    }

    @Override
    public final Context getContext() {
        // Once the host context is null, the result is null unless the fix flag turned this off.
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
        // Lazily create the component manager once, guarded by componentLock.
        if (componentManager == null) {
            synchronized (componentLock) {
                // Rechecked under the lock, so threads racing past the outer check create only one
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
            // Runs only while contextWrapper is null, so the wrapper and flag are read once per
            // instance.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned with a fragment-bound wrapper, so views inflated here see that
        // wrapper as their context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
