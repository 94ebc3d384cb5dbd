/*
 * Builds a Hilt component for a fragment, wraps its context, and runs a single injection step on
 * attach. Both onAttach overloads call initializeContext and then inject. The wrapper they create
 * is what getContext returns and what the cloned layout inflater carries. The component manager is
 * made lazily under componentLock and reused by every later generatedComponent call. Here the
 * injection step only checks the component's type and that it is non-null.
 */
package co.dalleno.feed.ui.live.fragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import liveinjection.PopularContentListFragment_GeneratedInjector;

import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class Hilt_PopularContentListFragment extends Fragment implements GeneratedComponentManager<Object> {
    public final Object componentLock = new Object();
    /**
     * Volatile, so a manager published under the lock is seen fully built by threads that skip the
     * lock.
     */
    public volatile FragmentComponentManager componentManager;
    public boolean injected = false;

    public Hilt_PopularContentListFragment() {
    }

    /**
     * Passes the layout resource to Fragment, whose default onCreateView inflates it.
     */
    public Hilt_PopularContentListFragment(@LayoutRes int fragmentLayoutId) {
        super(fragmentLayoutId);
    }

    @Override public final Object generatedComponent() {
        // Double-checked: the outer test avoids locking once the manager exists, and the inner
        // test keeps two racing threads from creating two managers.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hands Hilt's DefaultViewModelFactories this fragment and the framework's default
        // factory. Its result is the factory used when a ViewModelProvider is built from this
        // fragment without an explicit factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public ContextWrapper fragmentContextWrapper;

    public boolean disableGetContextFix;

    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        initializeContext();
        inject();
    }

    @Override
    public final void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        Context context = fragmentContextWrapper;
        // A null wrapper means this is the first attach and anything passes. Otherwise a reattach
        // to a different activity throws with the message below.
        Preconditions.checkArgument(
                context == null || FragmentComponentManager.findActivity(context) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContext();
        inject();
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !disableGetContextFix) {
            // Not attached yet: no wrapped context unless disableGetContextFix is set.
            return null;
        }
        initializeContext();
        return fragmentContextWrapper;
    }

    @Override
    public final @NonNull LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone carries a wrapper made for this fragment, so views inflated through it get
        // that wrapper as their context.
        return inflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void initializeContext() {
        if (fragmentContextWrapper == null) {
            fragmentContextWrapper =
                    FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // The flag is read once, from the same host context as the wrapper. It later decides
            // whether getContext still returns the wrapper after detach.
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    private void inject() {
        if (!injected) {
            // Set first, so a second onAttach in the same attach does nothing here.
            injected = true;
            // Nothing is injected into this fragment; the component is only cast and checked for null.
            PopularContentListFragment_GeneratedInjector injector = (PopularContentListFragment_GeneratedInjector) generatedComponent();
            PopularContentListFragment fragment = (PopularContentListFragment) this;
            injector.getClass();
        }
    }
}
