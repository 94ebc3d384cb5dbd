/*
 * Injects an OX start dialog fragment from a Dagger Hilt fragment component. Whichever onAttach
 * overload runs first creates the context wrapper, and only then is the component created and
 * asked to inject this fragment through OxStartDialogInjector. Both overloads share the injected
 * flag and the cached wrapper, which getContext and onGetLayoutInflater later reuse.
 */
package show.grip.presentation.gamestart.ox;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import ox.OxStartDialogInjector;

import androidx.viewbinding.ViewBinding;

import co.dalleno.common.ui.fragment.BindingDialogFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

/**
 * The concrete subclass must be OxStartDialogFragment, or the cast in onAttach throws.
 */
public abstract class Hilt_OxStartDialogFragment<T extends ViewBinding> extends BindingDialogFragment<T> implements GeneratedComponentManager<Object> {

    public ContextWrapper contextWrapper;

    public boolean contextWrappingDisabled;
    /**
     * Volatile so a manager assigned under the lock in generatedComponent is visible to threads
     * that read it without locking.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        // Without the flag, a second onAttach call would inject the same members again.
        if (!injected) {
            injected = true;
            ((OxStartDialogInjector) generatedComponent()).inject((OxStartDialogFragment) this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // A fragment reattached to another activity while still holding its old wrapper fails
        // here.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            ((OxStartDialogInjector) generatedComponent()).inject((OxStartDialogFragment) this);
        }
    }

    public final void initContextWrapper() {
        // The wrapper is created once and kept, so a later attach reuses the first one.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextWrappingDisabled = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null while the host context is null, unless the flag read at wrapper creation is
        // set.
        if (super.getContext() == null && !contextWrappingDisabled) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass's own factory is passed in, and Hilt's DefaultViewModelFactories returns
        // the factory this fragment uses.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * @return The component managing the injection points for this fragment.
     */
    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    // Created lazily from this fragment on first use, under the lock.
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    /**
     * @see Fragment#onGetLayoutInflater(Bundle)
     */
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater so that views inflated here get a context tied to this fragment.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
