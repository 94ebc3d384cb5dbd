/*
 * Makes a view-binding navigation fragment a Hilt entry point. The onAttach overloads build a
 * context wrapper first and then, on the first attach only, cast the lazily created component to
 * ContentsNavDestFragmentInjector and call inject on this fragment. The wrapper and the
 * disableGetContextFix flag are shared state that getContext reads later. Layout inflation and
 * ViewModel factories are also wrapped by Hilt.
 */
package show.grip.presentation.contents;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import co.dalleno.common.ui.fragment.NavDestFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import navigation2.ContentsNavDestFragmentInjector;

import androidx.viewbinding.ViewBinding;

public abstract class Hilt_ContentsNavDestFragment<T extends ViewBinding> extends NavDestFragment<T> implements GeneratedComponentManager<Object> {
    /**
     * Created on demand by generatedComponent; volatile keeps the lock-free read in that method
     * correct.
     */
    public volatile FragmentComponentManager componentManager;
    public boolean disableGetContextFix;
    /**
     * Guards inject so members are supplied once, even when onAttach(Context) and
     * onAttach(Activity) both run.
     */
    public boolean injected = false;
    public final Object componentManagerLock = new Object();

    public ContextWrapper contextWrapper;

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            // Built from the base context, so it must run after super.onAttach has set that
            // context.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((ContentsNavDestFragmentInjector) generatedComponent()).inject((ContentsNavDestFragment) this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper fragmentContextWrapper = contextWrapper;
        // The check compares the wrapper's activity with the new one; a mismatch means the
        // fragment outlived its activity, and checkState throws.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((ContentsNavDestFragmentInjector) generatedComponent()).inject((ContentsNavDestFragment) this);
        }
    }

    @Override
    public final Context getContext() {
        // Returns null instead of a stale wrapper once detached, unless the Hilt flag disables
        // this behaviour.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt receives the base factory and supplies the one used for this fragment's ViewModels.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }
}
