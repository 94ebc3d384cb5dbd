/*
 * Base for ShortsUploadFragment that owns a Hilt component but injects no fields into the
 * subclass. On the first attach, either onAttach overload wraps the host context once and fetches
 * generatedComponent(). That call lazily creates a FragmentComponentManager under componentLock.
 * getContext and onGetLayoutInflater hand out wrappers bound to this fragment, and
 * getDefaultViewModelProviderFactory passes view-model creation through DefaultViewModelFactories.
 */
package co.dalleno.shorts.ui.upload.view.fragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;

import app.feed.ui.BooleanHashHelper;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class Hilt_ShortsUploadFragment extends Fragment implements GeneratedComponentManager<Object> {
    public boolean injected = false;

    public Hilt_ShortsUploadFragment() {
    }

    /**
     * Hands the layout resource id to Fragment, whose default onCreateView inflates it; the
     * no-argument constructor sets no layout.
     */
    public Hilt_ShortsUploadFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        // The first attach still calls generatedComponent(), creating the manager and its
        // component. The cast throws ClassCastException unless that component is a
        // BooleanHashHelper.
        if (!injected) {
            injected = true;
            // The component has nothing to inject into this fragment.
            BooleanHashHelper injector = (BooleanHashHelper) generatedComponent();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        final ContextWrapper contextWrapper = this.contextWrapper;
        // If a wrapper exists from an earlier attach, its activity must be the one now attaching;
        // otherwise the check fails with this message.
        Preconditions.checkArgument(contextWrapper == null ||  FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            // The component has nothing to inject into this fragment.
            BooleanHashHelper injector = (BooleanHashHelper) generatedComponent();
        }
    }

    // Wrapper around the host context; created lazily on first use.
    public ContextWrapper contextWrapper;
    public boolean disableGetContextFix;

    // Without a host context this returns null, unless the fragment already found a Hilt parent.
    @Override
    public final Context getContext() {
        // For example, before any attach the flag is still false, so the call returns null and
        // builds no wrapper.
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

    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // The second check under the lock keeps two threads that both saw null from each
                // creating a manager.
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // DefaultViewModelFactories is given this fragment and the framework default. The factory
        // it returns is used by view models requested without an explicit factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
