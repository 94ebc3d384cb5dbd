/*
 * Gives the user shorts list fragment its Hilt component, a wrapped context and one-time field
 * injection. Either onAttach overload first builds the wrapper through initContextWrapper, then
 * calls inject. Inject casts the lazily created component to
 * CalviRaListFragment_GeneratedInjector. getContext and onGetLayoutInflater then hand out contexts
 * that lead back to this fragment.
 */
package co.dalleno.shorts.ui.list.user.view.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;

/**
 * Hilt's base of the user shorts list: injects CalviRaListFragment on attach and gives its view models the
 * Hilt factory.
 */
public abstract class Hilt_CalviRaListFragment extends Fragment implements GeneratedComponentManager<Object> {
    /**
     * Created once under componentLock, and volatile so a thread that reads it non-null sees the
     * finished manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set before the injector call, so when both onAttach overloads run for one attach, only the
     * first injects.
     */
    public boolean injectionDone = false;
    public ContextWrapper contextWrapper;
    /**
     * Recorded only when the wrapper is first built. When true, getContext still returns the
     * wrapper after detach.
     */
    public boolean disableGetContextFix;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        inject();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The wrapper is never rebuilt, so attaching to another activity throws
        // IllegalStateException.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        inject();
    }

    private void inject() {
        if (!injectionDone) {
            injectionDone = true;
            ((CalviRaListFragment_GeneratedInjector) generatedComponent())
                .injectCalviRaListFragment((CalviRaListFragment) this);
        }
    }

    @Override
    public Context getContext() {
        // Before any attach the flag is false, so this returns null.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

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

    private void initContextWrapper() {
        if (contextWrapper == null) {
            // Uses super.getContext for the raw host context, because this class's getContext
            // returns the wrapper.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
