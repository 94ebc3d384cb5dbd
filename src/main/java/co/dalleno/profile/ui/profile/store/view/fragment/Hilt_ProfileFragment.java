/*
 * Connects ProfileFragment to a Hilt fragment component. On the first attach it builds a context
 * wrapper and lazily creates one FragmentComponentManager. It then casts the component to
 * ProfileFragment_GeneratedInjector and injects the fragment. getContext, the layout inflater and
 * the default ViewModel factory all go through Hilt, so the fragment's views and view models see
 * the wrapped context.
 */
package co.dalleno.profile.ui.profile.store.view.fragment;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.profile2.ProfileFragment_GeneratedInjector;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class Hilt_ProfileFragment extends Fragment implements GeneratedComponentManager<Object> {
    /**
     * The volatile field and the lock give one FragmentComponentManager per instance, even under
     * concurrent calls to generatedComponent().
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Set only by initializeContext. onAttach(Activity) compares this wrapper's activity with the
     * next host.
     */
    public ContextWrapper contextWrapper;
    public boolean disableGetContextFix;
    /**
     * Keeps injection to once per instance, since both onAttach overloads can run for one attach.
     */
    public boolean injected = false;

    /**
     * Returns null while detached unless disableGetContextFix was set. Then it keeps returning the
     * first wrapper.
     */
    public final Context getContext() {
        // The flag checked here is set only inside initializeContext, right after the wrapper is
        // built. So when this passes with no host, the earlier wrapper already exists and is
        // returned.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeContext();
        return this.contextWrapper;
    }

    /**
     * Built once. A later attach reuses the wrapper and disableGetContextFix from the first one.
     */
    public final void initializeContext() {
        if (this.contextWrapper == null) {
            // super.getContext() is needed here. This class's getContext() would call
            // initializeContext again before the wrapper exists and recurse without end.
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeContext();
        if (!this.injected) {
            // Set before the injection call, so a failing cast or injection is not attempted again
            // on a later attach.
            this.injected = true;
            ((ProfileFragment_GeneratedInjector) generatedComponent()).injectProfileFragment((ProfileFragment) this);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper currentWrapper = this.contextWrapper;
        // Fails with this message when an earlier attach left a wrapper for another activity. For
        // example, attaching to activity A and then to B throws, while attaching to A again
        // passes.
        Preconditions.checkState(currentWrapper == null || FragmentComponentManager.findActivity(currentWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContext();
        if (!this.injected) {
            this.injected = true;
            ((ProfileFragment_GeneratedInjector) generatedComponent()).injectProfileFragment((ProfileFragment) this);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through the returned inflater get the component wrapper, built around the
        // parent inflater's context, as their context.
        return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            // The second null check inside the lock stops two threads that both saw null from each
            // building a manager.
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
