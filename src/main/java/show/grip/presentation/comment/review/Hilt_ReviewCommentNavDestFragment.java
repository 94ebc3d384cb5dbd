/*
 * Injects a generic navigation fragment that uses a ViewBinding through Hilt. Attaching builds a
 * fragment-bound context wrapper once and lazily creates a FragmentComponentManager. The fragment
 * is then passed once to inject on the component, cast to ReviewCommentNavDestInjector.
 * getContext, the layout inflater and the default ViewModel factory are redirected through that
 * wrapper and component.
 */
package show.grip.presentation.comment.review;

import dagger.hilt.internal.Preconditions;

import app.functional.ReviewCommentNavDestInjector;

import dagger.hilt.internal.GeneratedComponentManager;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import co.dalleno.common.ui.fragment.NavDestFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.flags.FragmentGetContextFix;

import androidx.viewbinding.ViewBinding;

/**
 * T, bounded by ViewBinding, is passed to NavDestFragment unchanged.
 */
public abstract class Hilt_ReviewCommentNavDestFragment<T extends ViewBinding> extends NavDestFragment<T> implements GeneratedComponentManager<Object> {
    /**
     * Never reset after the first attach. onAttach(Activity) compares its activity with the new
     * host.
     */
    public ContextWrapper fragmentContextWrapper;
    public boolean disableGetContextFix;
    /**
     * Volatile because it is read outside componentLock.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Both attach overloads check this flag, so inject is called at most once per instance.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        if (!injected) {
            injected = true;
            ((ReviewCommentNavDestInjector) generatedComponent()).inject((ReviewCommentNavDestFragment) this);
        }
    }


    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = fragmentContextWrapper;
        // The captured wrapper is null before the first initContext, so the first attach passes. A
        // reattach to a different activity throws.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        if (!injected) {
            injected = true;
            ((ReviewCommentNavDestInjector) generatedComponent()).inject((ReviewCommentNavDestFragment) this);
        }
    }



    @Override
    public final Context getContext() {
        // With the fix enabled, a detached fragment returns null. With it disabled, the stored
        // wrapper is returned even without a host.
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
        // Double-checked: the lock is only entered while no manager exists, and the second check
        // keeps creation to one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public final void initContext() {
        // Only the first call, while the wrapper is null, builds the wrapper and reads the flag.
        // Later calls leave both unchanged.
        if (fragmentContextWrapper == null) {
            Context context = super.getContext();
            fragmentContextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned around a wrapper of its own context, so inflated views are bound
        // to this fragment.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }


}
