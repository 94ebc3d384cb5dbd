/*
 * Injects a BottomAlignedTipDialogFragment on first attach. It builds the component lazily and
 * calls showBottomAlignedTip on it, cast as BottomTipListener, with the fragment as argument. A
 * cached ContextWrapper around the host context backs getContext and the dialog's layout
 * inflation, so both go through the component. Both onAttach overloads share the injected flag and
 * the wrapper, so their order only decides which of them injects.
 */
package show.grip.presentation.shared.presentation.commondialog;

import datepicker.listener.BottomTipListener;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import co.dalleno.common.ui.fragment.NavDestDialogFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class Hilt_BottomAlignedTipDialogFragment<T extends ViewBinding> extends NavDestDialogFragment<T> implements GeneratedComponentManager<Object> {
    public ContextWrapper contextWrapper;
    public boolean disableGetContextFix;
    /**
     * volatile pairs with the double-checked locking in generatedComponent; without it another
     * thread could see a partly built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Fast path skips the lock once the manager exists; the second null check stops two racing
        // threads from each creating one.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        // The flag is set before the call, so an exception thrown while injecting still leaves the
        // instance marked as injected.
        if (!this.injected) {
            this.injected = true;
            ((BottomTipListener) generatedComponent()).showBottomAlignedTip((BottomAlignedTipDialogFragment) this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Passes when no wrapper exists yet or when the wrapper's activity equals this one;
        // otherwise it throws IllegalStateException.
        Preconditions.checkState(this.contextWrapper == null || FragmentComponentManager.findActivity(this.contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((BottomTipListener) generatedComponent()).showBottomAlignedTip((BottomAlignedTipDialogFragment) this);
        }
    }

    @Override
    public final Context getContext() {
        // Null while detached, unless disableGetContextFix was set when the wrapper was first built.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Delegates to the superclass factory for view models the component does not provide.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated dialog views get a context that wraps this fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // The flag comes from the host context when the wrapper is first built and is not
            // re-read on later attaches.
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
