/*
 * Adds Hilt injection to the follow-contents play fragment, which builds on ContentsPlayFragment.
 * The first onAttach to run builds the context wrapper and, through the lazily created fragment
 * component, calls injectFollowContentsPlayNavDestFragment on the subclass. The injected flag
 * keeps the other overload from injecting again. The wrapper is what getContext returns and what
 * onGetLayoutInflater builds on for its cloned inflater. View models are created through Hilt's
 * fragment factory wrapped around the default one.
 */
package show.grip.presentation.main.cards;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import cardsinjection.FollowContentsPlayNavDestFragmentInjector;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import show.grip.presentation.contentplay.ContentsPlayFragment;

public abstract class Hilt_FollowContentsPlayNavDestFragment extends ContentsPlayFragment implements GeneratedComponentManager<Object> {
    public ContextWrapper contextWrapper;
    public boolean injected;
    public boolean disableGetContextFix;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    public Hilt_FollowContentsPlayNavDestFragment() {
        this.injected = false;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Super and the wrapper come first; injection then runs at most once per instance.
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((FollowContentsPlayNavDestFragmentInjector) generatedComponent())
                    .injectFollowContentsPlayNavDestFragment((FollowContentsPlayNavDestFragment) this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // An existing wrapper must belong to this activity, or checkState throws
        // IllegalStateException; on a first attach the wrapper is still null and the check passes.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((FollowContentsPlayNavDestFragmentInjector) generatedComponent()).injectFollowContentsPlayNavDestFragment((FollowContentsPlayNavDestFragment) this);
        }
    }

    @Override
    public final Context getContext() {
        // While super.getContext is null, such as before attach, null is returned unless
        // disableGetContextFix is true; in that case the wrapper is built if needed and returned.
        if (super.getContext() != null || this.disableGetContextFix) {
            ensureContextWrapper();
            return this.contextWrapper;
        }
        return null;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        // Later calls reuse the same manager, so every caller gets the component from one
        // FragmentComponentManager.
        return this.componentManager.generatedComponent();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The clone carries a wrapper built from the inflater and this fragment, so views it
        // inflates see that wrapper as their context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    public final void ensureContextWrapper() {
        // Only the first call builds the wrapper and decides disableGetContextFix.
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
