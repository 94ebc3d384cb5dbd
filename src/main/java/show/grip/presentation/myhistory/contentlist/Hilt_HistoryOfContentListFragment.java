/*
 * Base class that gives the HistoryOfContentListFragment subclass its fragment component and
 * injects it once. Either onAttach overload lets the superclass attach first, then builds a
 * context wrapper bound to this fragment. On the first pass only, it casts the lazily built
 * component to HistoryContentListComponent and injects the subclass. That wrapper is what
 * getContext returns and what the layout inflater is cloned around. View models come from a
 * factory layered over the superclass default.
 */
package show.grip.presentation.myhistory.contentlist;

import dagger.hilt.internal.Preconditions;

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

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import historycontentlist.HistoryContentListComponent;

public abstract class Hilt_HistoryOfContentListFragment<T extends ViewBinding> extends BindingFragment<T> implements GeneratedComponentManager<Object> {
    /**
     * Built lazily by generatedComponent; volatile so a manager stored under the lock is visible
     * to reads made without the lock.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        // Both overloads may run for one attach; this flag keeps injection to a single call per
        // instance.
        if (!injected) {
            injected = true;
            ((HistoryContentListComponent) generatedComponent()).inject((HistoryOfContentListFragment) this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Holds on first attach, when no wrapper exists yet, or when the wrapper still resolves to
        // this same activity; attaching to a different activity fails it with the message below.
        Preconditions.checkState(
        componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments "
        +
        "should not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            ((HistoryContentListComponent) generatedComponent()).inject((HistoryOfContentListFragment) this);
        }
    }

    public final void initContextWrapper() {
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(context, this);

            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public ContextWrapper componentContext;

    @Override
    public final Context getContext() {
        // Without a base context the wrapper is only handed out when the context check allows it.
        if (super.getContext() == null && !disableGetContextFix) {
            // Example: with the flag false and no host, this returns null; with it true the
            // wrapper built on an earlier attach is returned even after the host is gone.
            return null;
        }
        initContextWrapper();
        return componentContext;
    }

    public boolean disableGetContextFix;

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
            this,
            super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the second null test inside the lock stops two threads from each
        // creating a manager.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }
}
