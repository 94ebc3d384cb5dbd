package co.dalleno.profile.ui.profile.covertemplate.view;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import compose.CoverTemplateFragmentComponent;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

/**
 * Base for ProfileCoverTemplateFragment. Every onAttach casts this to that type, so any other
 * subclass fails with ClassCastException.
 */
public abstract class Hilt_ProfileCoverTemplateFragment extends Fragment implements GeneratedComponentManager<Object> {
    /**
     * The volatile field and componentManagerLock together let generatedComponent() build exactly one manager, even
     * when it is called from several threads.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public ContextWrapper contextWrapper;
    public boolean disableGetContextFix;
    public boolean injected = false;

    public Hilt_ProfileCoverTemplateFragment() {
    }

    public Hilt_ProfileCoverTemplateFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    /**
     * Returns null only while there is no host context and disableGetContextFix is false. Otherwise it
     * returns the cached wrapper, which can outlive the context it wraps.
     */
    public final Context getContext() {
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeContext();
        return this.contextWrapper;
    }

    /**
     * Only the first call builds the wrapper and sets disableGetContextFix. Later attaches keep both
     * as they are.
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
        // Both onAttach overloads can run for one attach. The flag is set before generatedComponent() runs, so this
        // block runs once and a throwing generatedComponent() or cast is not retried.
        if (!this.injected) {
            this.injected = true;
            // Only a null check on the component remains; nothing is injected.
            CoverTemplateFragmentComponent component = (CoverTemplateFragmentComponent) generatedComponent();
            ProfileCoverTemplateFragment fragment = (ProfileCoverTemplateFragment) this;
            component.getClass();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Read before initializeContext, so on the first attach this is still null and the check
        // passes.
        ContextWrapper currentWrapper = this.contextWrapper;
        Preconditions.checkState(currentWrapper == null || FragmentComponentManager.findActivity(currentWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContext();
        if (!this.injected) {
            this.injected = true;
            // Only a null check on the component remains; nothing is injected.
            CoverTemplateFragmentComponent component = (CoverTemplateFragmentComponent) generatedComponent();
            ProfileCoverTemplateFragment fragment = (ProfileCoverTemplateFragment) this;
            component.getClass();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        // Builds a new wrapper on every call, around the inflater's own context. The cached
        // contextWrapper is not used here.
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
