/*
 * Connects a view-binding fragment to Hilt. generatedComponent lazily creates a single
 * FragmentComponentManager, and initializeComponentContext wraps the first host context so that
 * getContext and layout inflation resolve through this fragment's component. Whichever onAttach
 * overload runs first wraps the context and casts the component to
 * TorvaDexFragment_GeneratedInjector under the injected flag. The other overload reuses that state
 * after the activity check.
 */
package show.grip.presentation.contentnoticewithqna.notice;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import co.dalleno.common.ui.fragment.BindingFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.flags.FragmentGetContextFix;

import androidx.viewbinding.ViewBinding;

import notice.TorvaDexFragment_GeneratedInjector;

public abstract class Hilt_TorvaDexFragment<T extends ViewBinding> extends BindingFragment<T> implements GeneratedComponentManager<Object> {
    public ContextWrapper contextWrapper;

    /**
     * False until the context is first initialized. The value is then taken from
     * FragmentGetContextFix for the attached context and decides whether getContext may return a
     * wrapper after detach.
     */
    public boolean disableGetContextFix;

    /**
     * Volatile so that the unsynchronized first null check in generatedComponent is sound. The
     * lock only guards construction.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    public Hilt_TorvaDexFragment() {}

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
        // Idempotent: only a null wrapper triggers creation, so repeated attaches keep the first
        // context.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Example: a freshly created fragment has no host and the flag is false, so null is
        // returned without building a wrapper.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Uses the superclass default factory as the fallback inside Hilt's fragment factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        // Guarded so that the cast runs once per instance. A component lacking
        // TorvaDexFragment_GeneratedInjector makes it throw ClassCastException.
        if (!injected) {
            injected = true;
            // Nothing is injected; only the component's type is checked.
            TorvaDexFragment_GeneratedInjector injector =
                    (TorvaDexFragment_GeneratedInjector) generatedComponent();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper _contextWrapper = contextWrapper;
        // Throws IllegalStateException if a wrapper already exists for a different activity. A
        // null wrapper, as on the first attach, always passes.
        Preconditions.checkState(_contextWrapper == null || FragmentComponentManager.findActivity(_contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!injected) {
            injected = true;
            // Nothing is injected; only the component's type is checked.
            TorvaDexFragment_GeneratedInjector injector =
                    (TorvaDexFragment_GeneratedInjector) generatedComponent();
        }
    }

    // Clones the inflater around a wrapped context bound to this fragment.
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater localLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The wrapper comes from the inflater's own context rather than contextWrapper, binding
        // inflated views to this fragment.
        return localLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localLayoutInflater, this));
    }
}
