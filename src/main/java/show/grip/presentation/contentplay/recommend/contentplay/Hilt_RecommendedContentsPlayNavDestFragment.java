/*
 * Base class for RecommendedContentsPlayNavDestFragment, built on ContentsPlayFragment, that hooks
 * the fragment into a Hilt fragment component. The component manager is created lazily under a
 * per-instance lock and shared by every later generatedComponent call. On attach the host context
 * is wrapped once and a re-attach to a different activity is rejected. At most once per instance,
 * the component, cast to RecommendedContentsPlayCallback, receives this fragment through
 * bindFragment. getContext, onGetLayoutInflater and getDefaultViewModelProviderFactory then give
 * callers the wrapped context, an inflater tied to the fragment and Hilt's ViewModel factory.
 */
package show.grip.presentation.contentplay.recommend.contentplay;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.contentplay.init.RecommendedContentsPlayCallback;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import show.grip.presentation.contentplay.ContentsPlayFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class Hilt_RecommendedContentsPlayNavDestFragment extends ContentsPlayFragment implements GeneratedComponentManager<Object> {
    public ContextWrapper contextWrapper;
    public boolean disableGetContextFix;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Guards bindFragment so it runs at most once per instance, even when both onAttach overloads
     * or repeated attaches reach it.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!this.injected) {
            // The flag is set before binding, so if bindFragment throws, the binding is not
            // retried on a later attach.
            this.injected = true;
            ((RecommendedContentsPlayCallback) generatedComponent()).bindFragment((RecommendedContentsPlayNavDestFragment) this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        boolean checkState = true;
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        if (!(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity)) {
            checkState = false;
        }
        // Example: attached first to activity A, later to activity B. findActivity on the stored
        // wrapper returns A, A differs from B, checkState is false, and this call throws
        // IllegalStateException.
        Preconditions.checkState(checkState, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((RecommendedContentsPlayCallback) generatedComponent()).bindFragment((RecommendedContentsPlayNavDestFragment) this);
        }
    }

    @Override
    public final Context getContext() {
        // The null return applies only while detached and before the fix was found disabled; once
        // a wrapper exists and the fix is off, a detached fragment keeps returning that earlier
        // wrapper.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call builds a fresh wrapper around the inflater instead of reusing contextWrapper,
        // so views inflated here see a context tied to this fragment.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hands the fragment's own default factory to Hilt's DefaultViewModelFactories, whose
        // returned factory is what ViewModelProvider uses for this fragment.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
