/*
 * Attaches MapNavDestFragment to Hilt on top of GripWebFragment: each onAttach builds the host
 * context wrapper once, then inject casts the component from generatedComponent to
 * DiscoverItemModel and injects the fragment the first time only. getContext and
 * onGetLayoutInflater answer through Hilt's wrapper, so inflated views and callers of getContext
 * see the fragment-bound context.
 */
package show.grip.presentation.map;

import dagger.hilt.internal.Preconditions;

import mapinject.DiscoverItemModel;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import show.grip.presentation.web.fullscreen.GripWebFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;

/**
 * Base for MapNavDestFragment; injection is split into inject, which both attach paths call
 * after the context wrapper exists.
 */
public abstract class Hilt_MapNavDestFragment extends GripWebFragment {
    public ContextWrapper contextWrapper;
    public boolean disableGetContextFix;
    /**
     * Set before the component call, so any later attach or inject call leaves the fragment as
     * first injected.
     */
    public boolean injected = false;

    public Hilt_MapNavDestFragment() {
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper fragmentContextWrapper = this.contextWrapper;
        // A repeat attach is accepted only if the stored wrapper leads back to the same activity;
        // otherwise the state check throws with the message shown.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNeeded();
        inject();
    }

    public final void injectIfNeeded() {
        if (this.contextWrapper == null) {
            // Only the first call builds the wrapper and reads the fix flag; later calls reuse
            // both.
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater with a fragment-bound wrapper so views inflated for the page resolve
        // through it.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void inject() {
        // The guard sits here rather than in onAttach, so any caller of inject still injects at
        // most once.
        if (!this.injected) {
            this.injected = true;
            ((DiscoverItemModel) generatedComponent()).inject((MapNavDestFragment) this);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        injectIfNeeded();
        inject();
    }

    @Override
    public final Context getContext() {
        // With no host, super.getContext() is null and null is returned, unless the stored flag
        // disables this and the first wrapper is returned.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        injectIfNeeded();
        return this.contextWrapper;
    }
}
