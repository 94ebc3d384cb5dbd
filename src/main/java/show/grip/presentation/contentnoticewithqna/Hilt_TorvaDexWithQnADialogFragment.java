/*
 * Connects a view-binding navigation dialog fragment to Hilt. The fragment component manager is
 * created lazily under a lock, and the host context is wrapped once so that getContext and
 * inflated views resolve through this fragment's component. On the first attach, through either
 * overload, the component is cast to TorvaDexWithQnADialogFragment_GeneratedInjector and the
 * injected flag is set. The two overloads share contextWrapper and injected, so the second one to
 * run only rechecks the activity.
 */
package show.grip.presentation.contentnoticewithqna;

import noticewithqna.TorvaDexWithQnADialogFragment_GeneratedInjector;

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

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.flags.FragmentGetContextFix;

import androidx.viewbinding.ViewBinding;

public abstract class Hilt_TorvaDexWithQnADialogFragment<T extends ViewBinding> extends NavDestDialogFragment<T> implements GeneratedComponentManager<Object> {
    /**
     * Filled on the first initializeComponentContext and never replaced afterwards. Both
     * getContext and the activity check in onAttach(Activity) read it.
     */
    public ContextWrapper contextWrapper;

    public boolean disableGetContextFix;

    /**
     * Volatile, paired with componentLock, so that concurrent first calls to generatedComponent
     * build one manager and every thread sees it fully constructed.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public final void initializeComponentContext() {
        // A second attach leaves the existing wrapper and flag untouched, so both reflect the
        // first attached context.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // With no host context and the fix active, null is returned rather than a stale wrapper.
        // Only when the flag reads true does a detached fragment get the old wrapper back.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory wraps the superclass default, which handles ViewModels outside
        // Hilt.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        // Because the flag is set first, a later attach skips the cast. The cast throws
        // ClassCastException if the component does not implement
        // TorvaDexWithQnADialogFragment_GeneratedInjector.
        if (!injected) {
            injected = true;
            // Nothing is injected; only the component's type is checked.
            TorvaDexWithQnADialogFragment_GeneratedInjector injector =
                    (TorvaDexWithQnADialogFragment_GeneratedInjector) generatedComponent();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper _contextWrapper = contextWrapper;
        // Passes when no wrapper exists yet or its activity is the one now attaching. Otherwise an
        // IllegalStateException with the given message is thrown.
        Preconditions.checkState(_contextWrapper == null || FragmentComponentManager.findActivity(_contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!injected) {
            injected = true;
            // Nothing is injected; only the component's type is checked.
            TorvaDexWithQnADialogFragment_GeneratedInjector injector =
                    (TorvaDexWithQnADialogFragment_GeneratedInjector) generatedComponent();
        }
    }

    // Clones the inflater around a wrapped context bound to this fragment.
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater localLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning keeps the inflater's settings while swapping in a context that also carries this
        // fragment.
        return localLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localLayoutInflater, this));
    }
}
