/*
 * Connects the TopOneSelect dialog, a BindingDialogFragment over a view binding type T, to a
 * lazily built fragment component. On the first attach, onAttach wraps the host context and gets
 * the component through generatedComponent. It casts that component to TopOneSelectInjector and
 * this instance to TopOneSelectDialogFragment, so a mismatched component or subclass fails at
 * attach time. getContext returns the shared wrapper while attached, and onGetLayoutInflater and
 * the view-model factory are bound to this fragment.
 */
package show.grip.presentation.messagedialog.confirmmessagedialog;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import co.dalleno.common.ui.fragment.BindingDialogFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import androidx.viewbinding.ViewBinding;

import toponeselectinject.TopOneSelectInjector;

public abstract class Hilt_TopOneSelectDialogFragment<T extends ViewBinding> extends BindingDialogFragment<T> implements GeneratedComponentManager<Object> {
    /**
     * Created once by ensureContextWrapper and reused by every later getContext call.
     */
    public ContextWrapper contextWrapper;
    public boolean disableGetContextFix;
    /**
     * Volatile because generatedComponent reads it outside the lock.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Guards the attach-time casts so they run only on the first attach.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            // The cast throws ClassCastException unless the component implements
            // TopOneSelectInjector.
            TopOneSelectInjector injector = (TopOneSelectInjector) generatedComponent();
            // Throws ClassCastException unless the concrete class is TopOneSelectDialogFragment.
            TopOneSelectDialogFragment fragment = (TopOneSelectDialogFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // A null wrapper means this is the first attach and passes; otherwise the wrapped activity
        // must be the same object as the new one, or IllegalStateException is thrown.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should"
                        + " not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            TopOneSelectInjector injector = (TopOneSelectInjector) generatedComponent();
            TopOneSelectDialogFragment fragment = (TopOneSelectDialogFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final Context getContext() {
        // Returns null while detached, because the platform context is then null, unless the flag
        // disables this check.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on componentLock ensures at most one manager per instance.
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
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater so layouts inflated for this dialog see a context wrapping this
        // fragment.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // The flag is read once, together with the first wrapper, from the raw platform
            // context.
            disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
