/*
 * Base for ShortsFragment that owns its Hilt component and injects into the subclass when it
 * attaches. Each onAttach overload lets Fragment attach and wraps the host context once in
 * initContextWrapper. On the first pass only, it casts generatedComponent() to DiscoverItemModel
 * and injects. generatedComponent creates a FragmentComponentManager lazily under componentLock,
 * and getDefaultViewModelProviderFactory routes view-model creation through Hilt's
 * DefaultViewModelFactories. The inflater is cloned so views it inflates get a context wrapper
 * bound to this fragment.
 */
package co.dalleno.shorts.ui.play.view.fragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.Preconditions;

import fragment.value.factory.DiscoverItemModel;

import dagger.hilt.internal.GeneratedComponentManager;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class Hilt_ShortsFragment extends Fragment implements  GeneratedComponentManager<Object> {
    public boolean injected = false;

    public Hilt_ShortsFragment() {
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        // AndroidX Fragment's onAttach(Context) also calls onAttach(Activity) when an activity
        // hosts it, so both bodies may run for one attach. The flag keeps injection to the first.
        if (!injected) {
            injected = true;
            ((DiscoverItemModel) generatedComponent()).inject((ShortsFragment) this);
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
            ((DiscoverItemModel) generatedComponent()).inject((ShortsFragment) this);
        }
    }

    // Wrapper around the host context; created lazily on first use.
    public ContextWrapper contextWrapper;
    public boolean disableGetContextFix;

    // Without a host context this returns null, unless the fragment already found a Hilt parent.
    @Override
    public final Context getContext() {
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
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        final LayoutInflater original = super.onGetLayoutInflater(savedInstanceState);
        return original.cloneInContext(FragmentComponentManager.createContextWrapper(original, this));
    }

    /**
     * Volatile so the unlocked null check in generatedComponent sees a fully built manager once
     * another thread has set it.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // Checked again inside the lock, so two threads racing on first use create one
                // manager, not two.
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        // onAttach reaches this only after super.onAttach, so the manager is first used once the
        // fragment has a host.
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The framework default factory is handed to DefaultViewModelFactories rather than replaced
        // outright.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
