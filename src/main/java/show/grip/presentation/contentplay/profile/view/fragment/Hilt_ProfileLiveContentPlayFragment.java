/*
 * Base class for ProfileLiveContentPlayFragment that ties a plain androidx Fragment to a Hilt
 * fragment component. On attach it wraps the host context once and rejects a later attach to a
 * different activity. Once per instance it fetches the component and casts it. The component
 * manager is built lazily on the first generatedComponent call and then reused. getContext,
 * onGetLayoutInflater and getDefaultViewModelProviderFactory all route through Hilt wrappers. Both
 * onAttach overloads share contextWrapper, injected and componentManager, so the first attach
 * fixes the wrapper for the fragment's life.
 */
package show.grip.presentation.contentplay.profile.view.fragment;

import dagger.hilt.internal.Preconditions;

import app.profile.livecontent.LiveEventMarker;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class Hilt_ProfileLiveContentPlayFragment extends Fragment implements GeneratedComponentManager<Object> {
    public ContextWrapper contextWrapper;
    public boolean disableGetContextFix;
    /**
     * Volatile so that a thread reading it outside componentLock sees either null or a fully built
     * manager, which the double-checked creation in generatedComponent depends on.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock;
    public boolean injected;

    public Hilt_ProfileLiveContentPlayFragment() {
        this.componentLock = new Object();
        this.injected = false;
    }

    /**
     * Passes i to androidx Fragment's constructor, which takes it as the content layout id; the
     * lock and flag are set the same way as in the no-argument constructor.
     */
    public Hilt_ProfileLiveContentPlayFragment(int i) {
        super(i);
        this.componentLock = new Object();
        this.injected = false;
    }

    @Override
    public final Object generatedComponent() {
        // The unlocked check skips locking once the manager exists. The second check, inside the
        // lock, stops two threads that both saw null from building two managers.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    /**
     * The wrapper is built once. disableGetContextFix is only set here, so when it is true the
     * wrapper already exists.
     */
    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        // super runs first so that super.getContext() is non-null when initContextWrapper builds
        // the wrapper. On an activity host, androidx also calls onAttach(Activity) from here, so
        // the block below may already have run by the time control returns.
        super.onAttach(context);
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            // The component is only cast here; nothing is injected into this fragment.
            LiveEventMarker injector = (LiveEventMarker) generatedComponent();
            ProfileLiveContentPlayFragment fragment = (ProfileLiveContentPlayFragment) this;
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        boolean checkState = true;
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Fails only when a wrapper from an earlier attach resolves to another activity; on the
        // first attach the wrapper is null and the check passes.
        if (!(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity)) {
            checkState = false;
        }
        Preconditions.checkState(checkState, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            // The component is only cast here; nothing is injected into this fragment.
            LiveEventMarker injector = (LiveEventMarker) generatedComponent();
            ProfileLiveContentPlayFragment fragment = (ProfileLiveContentPlayFragment) this;
        }
    }

    @Override
    public final Context getContext() {
        // Before any attach disableGetContextFix is false, so a detached fragment gets null. Only
        // when the host context turned the fix off does a detached fragment keep returning its old
        // wrapper.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }
}
