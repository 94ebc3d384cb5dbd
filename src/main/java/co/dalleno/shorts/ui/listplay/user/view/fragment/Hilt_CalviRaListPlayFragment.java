/*
 * Base for CalviRaListPlayFragment that adds Hilt injection and a fragment-bound context to the
 * shared list-play fragment. Attaching runs the superclass first, so super.getContext() holds the
 * host. It then wraps that host once in initContextWrapper and finally runs inject, which casts
 * the inherited generatedComponent() to CommentListItemTypes. getContext and onGetLayoutInflater
 * both hand out wrappers made by FragmentComponentManager instead of the plain host context.
 */
package co.dalleno.shorts.ui.listplay.user.view.fragment;

import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import co.dalleno.shorts.ui.listplay.base.view.fragment.ShortsListPlayFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import comments.CommentListItemTypes;

import dagger.hilt.android.flags.FragmentGetContextFix;

/**
 * The subclass must be CalviRaListPlayFragment, since inject casts this to it. The cast
 * fails for any other type.
 */
public abstract class Hilt_CalviRaListPlayFragment extends ShortsListPlayFragment {
    public boolean injected = false;

    public Hilt_CalviRaListPlayFragment() {
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        inject();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        final ContextWrapper contextWrapper = this.contextWrapper;
        Preconditions.checkArgument(contextWrapper == null ||  FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        inject();
    }

    // Wrapper around the host context; created lazily on first use.
    public ContextWrapper contextWrapper;
    public boolean disableGetContextFix;

    // Without a host context this returns null, unless the fragment already found a Hilt parent.
    @Override
    public final Context getContext() {
        // Traced: after detach super.getContext() is null. With the flag false the call returns
        // null; with it true it falls through and returns the wrapper built at the first attach.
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
        // Views inflated through the clone see a wrapper tied to this fragment as their context,
        // not the bare host context.
        return original.cloneInContext(FragmentComponentManager.createContextWrapper(original, this));
    }

    @Override
    public final void inject() {
        if (injected) {
            return;
        }

        // Set ahead of the injection, so a repeat call, from the other onAttach overload or a
        // later attach, returns early.
        injected = true;
        ((CommentListItemTypes) generatedComponent()).inject((CalviRaListPlayFragment) this);
    }
}
