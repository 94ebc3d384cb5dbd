/*
 * Connects a dialog fragment to Hilt dependency injection. On attach it builds a context wrapper
 * once and lazily creates a FragmentComponentManager. It then hands the fragment to the
 * component's inject at most once per instance. getContext and the layout inflater expose wrappers
 * bound to this fragment rather than the raw host context, and ViewModel creation goes through
 * Hilt's default factory. initContext has to run, which onAttach does, before getContext can
 * return anything but null.
 */
package show.grip.presentation.categoryfilterselection;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import show.grip.presentation.web.dialog.WebFlowDialogFragment;

import categoryfilter.CategoryFilterSelectionDialogInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class Hilt_CategoryFilterSelectionDialogFragment extends WebFlowDialogFragment implements GeneratedComponentManager<Object> {
    /**
     * Built on the first initContext call and never cleared here, so it still holds the first host
     * when a later attach is checked in onAttach(Activity).
     */
    public ContextWrapper fragmentContextWrapper;
    public boolean disableGetContextFix;
    /**
     * Volatile so that a manager published inside the lock is seen by threads that read it without
     * taking the lock.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Shared by both onAttach overloads, so the cast and inject below run only once even if both
     * overloads are called for one attach.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        if (!injected) {
            injected = true;
            ((CategoryFilterSelectionDialogInjector) generatedComponent()).inject((CategoryFilterSelectionDialogFragment) this);
        }
    }


    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = fragmentContextWrapper;
        // On the first attach the wrapper is still null and the check passes. On a later attach,
        // the activity found behind the old wrapper must be the same object as the new activity,
        // or checkState throws with the message below.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        if (!injected) {
            injected = true;
            ((CategoryFilterSelectionDialogInjector) generatedComponent()).inject((CategoryFilterSelectionDialogFragment) this);
        }
    }


    @Override
    public final Context getContext() {
        // Example: before any attach the flag is still false and the host context is null, so null
        // comes back without building a wrapper. After detach with the flag true, the wrapper from
        // the earlier attach is returned instead.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initContext();
        return fragmentContextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * The (Hilt) component holding the dependencies.
     */
    @Override
    public final Object generatedComponent() {
        // The unlocked read skips the lock once the manager exists. The second read inside the
        // lock stops two first callers from each creating one.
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
        // The clone uses a wrapper around the inflater's own context, so views inflated for this
        // fragment see the fragment-bound context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void initContext() {
        // This is idempotent: the wrapper and the disableGetContextFix flag are set only on the first
        // call after the wrapper is null.
        if (fragmentContextWrapper == null) {
            // Calls super.getContext() so that this class's getContext override, which itself
            // calls initContext, is not re-entered.
            Context context = super.getContext();
            fragmentContextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

}
