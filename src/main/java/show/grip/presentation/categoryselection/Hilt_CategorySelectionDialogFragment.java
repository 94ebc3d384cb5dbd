/*
 * Attaches a generic navigation dialog fragment to a Hilt component. Both onAttach overloads first
 * ensure the context wrapper exists. They then cast this object to CategorySelectionDialogFragment
 * and pass it once to the component's inject. generatedComponent creates its
 * FragmentComponentManager lazily under a lock. getContext, the layout inflater and the default
 * ViewModel factory are all routed through that component's helpers.
 */
package show.grip.presentation.categoryselection;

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

import app.categoryselection.CategorySelectionDialogInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.flags.FragmentGetContextFix;

import app.ui.binding.LayoutBinding;

/**
 * T is passed to NavDestDialogFragment unchanged, bounded by LayoutBinding.
 */
public abstract class Hilt_CategorySelectionDialogFragment<T extends LayoutBinding> extends NavDestDialogFragment<T> implements GeneratedComponentManager<Object> {
    public ContextWrapper fragmentContextWrapper;
    public boolean disableGetContextFix;
    /**
     * Created at most once per instance by generatedComponent. Volatile so the lock-free first
     * read sees a fully published manager.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Used only as the monitor for creating componentManager.
     */
    public final Object componentLock = new Object();
    /**
     * Set before inject is called, so a second attach call while injection is under way skips
     * injection.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        if (!injected) {
            injected = true;
            ((CategorySelectionDialogInjector) generatedComponent()).inject((CategorySelectionDialogFragment) this);
        }
    }


    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = fragmentContextWrapper;
        // The old wrapper is captured before initContext runs, so on the first attach it is null
        // and the check passes. On a reattach to a different activity it throws.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        if (!injected) {
            injected = true;
            ((CategorySelectionDialogInjector) generatedComponent()).inject((CategorySelectionDialogFragment) this);
        }
    }


    @Override
    public final Context getContext() {
        // With the fix enabled (flag false), a detached fragment reports no context. With it
        // disabled, the wrapper built earlier is returned even after detach.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initContext();
        return fragmentContextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is handed to Hilt as the fallback for ViewModels it does not
        // create itself.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * The (Hilt) component holding the dependencies.
     */
    @Override
    public final Object generatedComponent() {
        // Double-checked creation: the read inside the lock keeps two concurrent first calls from
        // building two managers.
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
        // Clones the inflater with a wrapper around its own context, so inflated views get a
        // context bound to this fragment.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void initContext() {
        // Only the first call creates the wrapper and records disableGetContextFix. Later calls change
        // nothing.
        if (fragmentContextWrapper == null) {
            Context context = super.getContext();
            fragmentContextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            // The flag is read from the host context on the first call and kept from then on.
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

}
