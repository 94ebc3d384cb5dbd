/*
 * Gives the tag list-play fragment Hilt injection on attach, and gives the fragment and the views
 * it inflates a context wrapper tied to this fragment. Each onAttach overload lets the superclass
 * attach first, builds the wrapper once through initContextWrapper, then calls inject. inject
 * casts the generatedComponent() this class inherits to Device and injects the
 * TagShortsListPlayFragment subclass. The injected, contextWrapper and disableGetContextFix fields
 * are set on the first attach and kept for the instance's life, so later attaches reuse them.
 */
package co.dalleno.shorts.ui.listplay.tag.view.fragment;

import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import co.dalleno.shorts.ui.listplay.base.view.fragment.ShortsListPlayFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import auth.event.Device;

import dagger.hilt.android.flags.FragmentGetContextFix;

/**
 * The subclass must be TagShortsListPlayFragment. inject casts this to that type and
 * injects once per instance.
 */
public abstract class Hilt_TagShortsListPlayFragment extends ShortsListPlayFragment {
    /**
     * Raised before the component call, so the second onAttach overload, or a later attach, skips
     * injection. If that call throws, the flag stays true and injection is not retried.
     */
    public boolean injected = false;

    public Hilt_TagShortsListPlayFragment() {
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
        // A wrapper left from an earlier attach must lead back to the same activity; attaching to
        // a different one, as a retained fragment would, fails with this message.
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

    @Override
    public final void inject() {
        if (injected) {
            return;
        }

        injected = true;
        ((Device) generatedComponent()).inject((TagShortsListPlayFragment) this);
    }
}
