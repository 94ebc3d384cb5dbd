/*
 * Base for WebCallbackShortsListPlayFragment with Hilt injection on attach and a fragment-bound
 * context. Both onAttach overloads and the overridden inject() route into injectIfNeeded, which
 * injects once by casting the inherited generatedComponent() to Device. Before that,
 * initContextWrapper wraps the host context a single time. getContext and onGetLayoutInflater hand
 * out FragmentComponentManager wrappers rather than the host itself.
 */
package co.dalleno.shorts.ui.listplay.webcallback.fragment;

import app.lazyinit.Device;

import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import co.dalleno.shorts.ui.listplay.base.view.fragment.ShortsListPlayFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class Hilt_WebCallbackShortsListPlayFragment extends ShortsListPlayFragment {
    public boolean injected = false;

    public Hilt_WebCallbackShortsListPlayFragment() {
    }

    @Override
    public final void onAttach(Context context) {
        // The superclass attach goes first so super.getContext() is the host that
        // initContextWrapper wraps; injection comes after the wrapper exists.
        super.onAttach(context);
        initContextWrapper();
        injectIfNeeded();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        final ContextWrapper contextWrapper = this.contextWrapper;
        Preconditions.checkArgument(contextWrapper == null ||  FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        injectIfNeeded();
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
            // The flag is read only here, from the host context of the first wrap, and later
            // attaches keep that value.
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        final LayoutInflater original = super.onGetLayoutInflater(savedInstanceState);
        return original.cloneInContext(FragmentComponentManager.createContextWrapper(original, this));
    }

    // The list-play base's injection hook.
    @Override
    public final void inject() {
        injectIfNeeded();
    }

    /**
     * Whichever of inject() and the two onAttach overloads runs first does the injection. The flag
     * is raised before the cast, so every later call returns at once.
     */
    public final void injectIfNeeded() {
        if (injected) {
            return;
        }

        injected = true;
        ((Device) generatedComponent()).inject((WebCallbackShortsListPlayFragment) this);
    }
}
