/*
 * Hilt base class for ServiceUnavailableFragment on a plain androidx Fragment. On attach it
 * creates the fragment's context wrapper and builds the FragmentComponentManager lazily. It then
 * casts the component to CommentListItemTypes once without calling anything on it. getContext and
 * the layout inflater reuse the wrapper. ViewModels are obtained through Hilt's fragment factory
 * wrapping the inherited default.
 */
package show.grip.presentation.serviceunavailable.view.fragment;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;

import serviceunavailable.CommentListItemTypes;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class Hilt_ServiceUnavailableFragment extends Fragment implements GeneratedComponentManager<Object> {
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;
    /**
     * Built once by inject from the base context and kept afterwards; getContext returns it
     * whenever the base context is present or the fix flag is true.
     */
    public ContextWrapper contextWrapper;
    public boolean disableGetContextFix;

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        // Gives inflated views the fragment's wrapper as their context instead of the host's.
        return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Runs before the flag test, so the wrapper exists even when the other onAttach overload
        // already performed the one-time step.
        inject();
        if (!injected) {
            injected = true;
            // nothing to inject; only checks that the component is there
            ((CommentListItemTypes) generatedComponent()).getClass();
        }
    }

    public final void inject() {
        if (contextWrapper == null) {
            Context applicationContext = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(applicationContext, this);
            disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // With the flag false, a detached fragment reports null rather than its old wrapper.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        inject();
        return contextWrapper;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper fragmentContextWrapper = this.contextWrapper;
        // Only a second attach to a different activity trips this; the first attach always passes
        // because the wrapper is still null.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        inject();
        if (!injected) {
            injected = true;
            // nothing to inject; only checks that the component is there
            ((CommentListItemTypes) generatedComponent()).getClass();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The inherited factory is handed to Hilt's fragment factory rather than discarded.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // Checked again inside componentLock so concurrent first calls create one manager between
        // them.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }
}
