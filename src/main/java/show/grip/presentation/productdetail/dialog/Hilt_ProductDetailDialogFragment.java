/*
 * Binds a WebFlowDialogFragment to a Hilt fragment component: on attach it wraps the host context,
 * lazily creates a FragmentComponentManager and, once per instance, casts the component to
 * ProductDetailDialogListener and calls showProductDetail with the ProductDetailDialogFragment
 * subclass. getContext and onGetLayoutInflater return context wrappers bound to this fragment. The
 * wrapper, the flag and the manager are never cleared, so an instance stays tied to its first
 * activity.
 */
package show.grip.presentation.productdetail.dialog;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import app.productdetail.ProductDetailDialogListener;

import dagger.hilt.android.flags.FragmentGetContextFix;

import show.grip.presentation.web.dialog.WebFlowDialogFragment;

public abstract class Hilt_ProductDetailDialogFragment extends WebFlowDialogFragment implements GeneratedComponentManager<Object> {
    public boolean disableGetContextFix;
    /**
     * Volatile so the unlocked check in generatedComponent never sees a half-built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public ContextWrapper contextWrapper;
    public boolean injected = false;

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        // Inject dependencies only once per instance
        if (!this.injected) {
            this.injected = true;
            ((ProductDetailDialogListener) generatedComponent()).showProductDetail((ProductDetailDialogFragment) this);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Passes while no wrapper exists; once one does, its activity must be the one being
        // attached, else the check fails with this message.
        Preconditions.checkState(this.contextWrapper == null || FragmentComponentManager.findActivity(this.contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        // Keeps showProductDetail to one call per instance, even if both onAttach overloads run
        // for the same attach.
        if (!this.injected) {
            this.injected = true;
            ((ProductDetailDialogListener) generatedComponent()).showProductDetail((ProductDetailDialogFragment) this);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // No host context and the flag unset gives null, the same result as an unattached
        // fragment, without building a wrapper.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the outer test skips the lock once the manager exists, the inner
        // one avoids creating two.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            // Runs only while the field is null, so both values are fixed from the first host
            // context seen.
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater lpiInflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone gets its own wrapper built from the inflater rather than the cached
        // contextWrapper field.
        return lpiInflater.cloneInContext(FragmentComponentManager.createContextWrapper(lpiInflater, this));
    }
}
