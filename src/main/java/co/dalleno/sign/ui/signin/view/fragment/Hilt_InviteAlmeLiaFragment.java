/*
 * Base for InviteAlmeLiaFragment that owns its Hilt component and injects the subclass when it
 * first attaches. Each onAttach overload attaches the superclass and wraps the host context once.
 * It then casts generatedComponent() to AbstractItemBinding and injects, guarded by the injected
 * flag. generatedComponent builds a FragmentComponentManager lazily with a double-checked lock.
 * The context, inflater and view-model factory given to the subclass all go through Hilt helpers
 * bound to this fragment.
 */
package co.dalleno.sign.ui.signin.view.fragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import ui.splash.AbstractItemBinding;

import dagger.hilt.android.flags.FragmentGetContextFix;

/**
 * The subclass must be InviteAlmeLiaFragment. On first attach the component injects into it.
 */
public abstract class Hilt_InviteAlmeLiaFragment extends Fragment implements GeneratedComponentManager<Object> {
    public boolean injected = false;

    public Hilt_InviteAlmeLiaFragment() {
    }

    /**
     * Forwards the layout resource id to Fragment, which inflates that layout in its default
     * onCreateView.
     */
    public Hilt_InviteAlmeLiaFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        // One attach may run both overloads, since Fragment's onAttach(Context) calls
        // onAttach(Activity) when an activity hosts it; only the first injects.
        if (!injected) {
            injected = true;
            ((AbstractItemBinding) generatedComponent()).inject((InviteAlmeLiaFragment) this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        final ContextWrapper contextWrapper = this.contextWrapper;
        Preconditions.checkArgument(contextWrapper == null ||  FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            ((AbstractItemBinding) generatedComponent()).inject((InviteAlmeLiaFragment) this);
        }
    }

    // Wrapper around the host context; created lazily on first use.
    public ContextWrapper contextWrapper;
    public boolean disableGetContextFix;

    // Without a host context this returns null, unless the fragment already found a Hilt parent.
    @Override
    public final Context getContext() {
        // Trace: detached with the flag true, this skips the null return and yields the wrapper
        // from the first attach instead of null.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    public final void initContextWrapper() {
        if (contextWrapper == null) {
            Context activityContext = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(activityContext, this);
            // Computed once with the first wrapper and never refreshed, even if the fragment later
            // attaches again.
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        final LayoutInflater original = super.onGetLayoutInflater(savedInstanceState);
        return original.cloneInContext(FragmentComponentManager.createContextWrapper(original, this));
    }

    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            // Only threads that saw null take the lock. The inner check stops a second creation
            // after the first thread publishes the manager.
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Keeps the framework default factory and hands it to DefaultViewModelFactories.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
