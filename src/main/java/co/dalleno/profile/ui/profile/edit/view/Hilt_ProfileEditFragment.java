package co.dalleno.profile.ui.profile.edit.view;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.profile.compose.Marker;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

/**
 * Base for ProfileEditFragment. Each onAttach casts this to that type and generatedComponent() to Marker, and
 * either cast throws on a mismatch.
 */
public abstract class Hilt_ProfileEditFragment extends Fragment implements GeneratedComponentManager<Object> {
    /**
     * The volatile field plus the lock keeps generatedComponent() to a single FragmentComponentManager per instance
     * across threads.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public ContextWrapper contextWrapper;
    public boolean disableGetContextFix;
    public boolean injected = false;

    public Hilt_ProfileEditFragment() {
    }

    public Hilt_ProfileEditFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    /**
     * Gives null only while no host context exists and disableGetContextFix is false. In every other
     * case it gives the wrapper made on the first call.
     */
    public final Context getContext() {
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeContext();
        return this.contextWrapper;
    }

    /**
     * The wrapper and disableGetContextFix come from the context current at the first call and are not
     * rebuilt afterwards.
     */
    public final void initializeContext() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeContext();
        // The flag guards against both overloads running for one attach. Because it is set first,
        // an exception below is not retried.
        if (!this.injected) {
            this.injected = true;
            // Only a null check on the component remains; nothing is injected.
            Marker component = (Marker) generatedComponent();
            ProfileEditFragment fragment = (ProfileEditFragment) this;
            component.getClass();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Captured before initializeContext, so the first attach always passes the check.
        ContextWrapper currentWrapper = this.contextWrapper;
        Preconditions.checkState(currentWrapper == null || FragmentComponentManager.findActivity(currentWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContext();
        if (!this.injected) {
            this.injected = true;
            // Only a null check on the component remains; nothing is injected.
            Marker component = (Marker) generatedComponent();
            ProfileEditFragment fragment = (ProfileEditFragment) this;
            component.getClass();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        // Wraps the inflater's context in a fresh wrapper on every call rather than reusing
        // contextWrapper.
        return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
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
