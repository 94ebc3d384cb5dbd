/*
 * Injects this fragment's dependencies when it attaches, from a component created lazily under a
 * lock, and hands out a context and a layout inflater wrapped around it. Both onAttach overloads
 * call initContextWrapper before inject, because inject needs the component and getContext serves
 * the wrapper. getContext returns null while the fragment has no host context, unless the flag
 * read at the first attach disables that. View models get Hilt's fragment factory, which wraps the
 * superclass factory.
 */
package show.grip.presentation.friendinvitation;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import show.grip.presentation.web.fullscreen.WebFlowFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

/**
 * Hilt base of FriendInvitationFragment on the full-screen web flow: wraps the context on attach and
 * injects the fragment through the fragment component once.
 */
public abstract class Hilt_FriendInvitationFragment extends WebFlowFragment
        implements GeneratedComponentManager<Object> {
    /**
     * Volatile so the double-checked creation in generatedComponent only locks while the manager
     * is still null and never sees a partly built one.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set before the injector call, so a repeated onAttach does not inject a second time.
     */
    public boolean injected = false;
    public ContextWrapper contextWrapper;
    public boolean disableGetContextFix;

    public Hilt_FriendInvitationFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        inject();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A fragment re-attached to a different activity would keep a wrapper of the old one; this
        // check fails instead.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not" + " be retained.");
        initContextWrapper();
        inject();
    }

    @Override
    public Context getContext() {
        // While detached, super.getContext() is null and this returns null rather than the wrapper
        // kept from the first attach.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    /**
     * Built from the context of the first attach only. disableGetContextFix is read from that same
     * context.
     */
    public final void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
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

    public void inject() {
        if (!injected) {
            injected = true;
            ((FriendInvitationFragmentInjector) generatedComponent()).injectFriendInvitationFragment((FriendInvitationFragment) this);
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned onto a wrapped context, so views this fragment inflates reach the
        // fragment component through their context.
        return inflater
                .cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
