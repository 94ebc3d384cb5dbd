/*
 * Gives a comment dialog fragment its dependencies through Hilt. On attach it sets up a
 * fragment-bound context wrapper, then passes the fragment once to the component's
 * handleCommentDialog, casting the component to ContentCommentDialogHandler. A
 * FragmentComponentManager is created lazily and shared by every later generatedComponent call.
 * The overridden getContext, layout inflater and ViewModel factory all go through this wrapper and
 * component rather than the bare host.
 */
package show.grip.presentation.comment.content;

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

import feed.comment.handlers.ContentCommentDialogHandler;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.flags.FragmentGetContextFix;

import app.ui.binding.ButtonPanelBinding;

/**
 * The cast of this to ContentCommentDialogFragment in onAttach throws ClassCastException unless
 * the instance is that subclass.
 */
public abstract class Hilt_ContentCommentDialogFragment<T extends ButtonPanelBinding> extends NavDestDialogFragment<T> implements GeneratedComponentManager<Object> {
    /**
     * Stays set after the first attach, which lets the Activity overload detect a reattach to a
     * different host.
     */
    public ContextWrapper fragmentContextWrapper;
    public boolean disableGetContextFix;
    /**
     * Read without the lock in generatedComponent, so it is volatile.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Common to both attach overloads, so handleCommentDialog runs at most once per instance.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        if (!injected) {
            injected = true;
            ((ContentCommentDialogHandler) generatedComponent()).handleCommentDialog((ContentCommentDialogFragment) this);
        }
    }
    
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = fragmentContextWrapper;
        // A null wrapper means this is the first attach and the check passes. Otherwise the
        // activity behind the stored wrapper must be identical to the new one.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        if (!injected) {
            injected = true;
            ((ContentCommentDialogHandler) generatedComponent()).handleCommentDialog((ContentCommentDialogFragment) this);
        }
    }



    @Override
    public final Context getContext() {
        // Returns null only when the host context is gone and the fix is not disabled. Otherwise
        // it lazily builds and returns the wrapper.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initContext();
        return fragmentContextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory as the delegate for Hilt's fragment ViewModel factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * The (Hilt) component holding the dependencies.
     */
    @Override
    public final Object generatedComponent() {
        // The first check avoids locking on every call. The second, under componentLock, makes
        // sure only one manager is assigned.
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
        // The inflater is cloned around a wrapper of its own context so inflated views see this
        // fragment's component context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void initContext() {
        // The wrapper and disableGetContextFix are fixed on the first call, and repeated calls return
        // without changes.
        if (fragmentContextWrapper == null) {
            Context context = super.getContext();
            fragmentContextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            // Read from super.getContext() so the override in this class is not re-entered.
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

}
