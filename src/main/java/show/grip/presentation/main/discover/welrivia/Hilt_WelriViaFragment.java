/*
 * Joins this fragment to a Hilt component. On the first attach it wraps the host context, builds a
 * FragmentComponentManager under componentLock and passes the fragment to WelriViaComponent.inject
 * once per instance. Both onAttach overloads share contextWrapper and injected, so whichever runs
 * first does the work. getContext and onGetLayoutInflater then hand out the wrapped context.
 */
package show.grip.presentation.main.discover.welrivia;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;

import app.welrivia.WelriViaComponent;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import co.dalleno.common.ui.fragment.BindingFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class Hilt_WelriViaFragment<T extends ViewBinding> extends BindingFragment<T> implements GeneratedComponentManager<Object> {
    /**
     * Built once by ensureContextWrapper and reused, so each later getContext returns this same
     * wrapper.
     */
    public ContextWrapper contextWrapper;
    public boolean disableGetContextFix;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set before inject runs, so when both onAttach overloads fire for one attach, injection still
     * happens once.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        // super runs first so that super.getContext() is set before ensureContextWrapper wraps it.
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((WelriViaComponent) generatedComponent()).inject((WelriViaFragment) this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;

        // When a wrapper already exists, the new activity must be the one it wraps, or the check
        // fails with this message.
        Preconditions.checkState(
                contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );

        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((WelriViaComponent) generatedComponent()).inject((WelriViaFragment) this);
        }
    }

    @Override
    public final Context getContext() {
        // Before any attach, both fields hold their defaults, so a missing host context makes this
        // return null rather than build a wrapper.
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
                // Checked again inside the lock because another thread may have set the manager
                // while this one waited.
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            // Only the first call sets these values, and both come from the same super context.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated for this fragment get a context wrapped around this fragment instead of
        // the bare inflater context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
