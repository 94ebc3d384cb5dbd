/*
 * Ties a WebFlowDialogFragment to a Hilt fragment component: attaching wraps the host context,
 * lazily builds a FragmentComponentManager and, a single time per instance, casts the component to
 * ProductOptionsListener and calls onProductOptionsReady with the ProductOptionsDialogFragment
 * subclass. getContext and onGetLayoutInflater hand out context wrappers bound to this fragment.
 * None of the wrapper, the flag or the manager is ever reset after being set.
 */
package show.grip.presentation.productoptions;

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

import app.product.options.ProductOptionsListener;

import dagger.hilt.android.flags.FragmentGetContextFix;

import show.grip.presentation.web.dialog.WebFlowDialogFragment;

public abstract class Hilt_ProductOptionsDialogFragment extends WebFlowDialogFragment implements GeneratedComponentManager<Object> {
    public boolean disableGetContextFix;
    /**
     * Volatile so a non-null read outside the lock in generatedComponent sees a fully built
     * manager.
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
            ((ProductOptionsListener) generatedComponent()).onProductOptionsReady((ProductOptionsDialogFragment) this);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Succeeds on the first attach, when contextWrapper is null; after that the wrapped
        // activity must match the one passed here or this message is raised.
        Preconditions.checkState(this.contextWrapper == null || FragmentComponentManager.findActivity(this.contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        // Even if both onAttach overloads run for one attach, onProductOptionsReady is called only
        // once.
        if (!this.injected) {
            this.injected = true;
            ((ProductOptionsListener) generatedComponent()).onProductOptionsReady((ProductOptionsDialogFragment) this);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Without a host context and with the flag unset, null comes back and nothing is cached.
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
        // Checked once without the lock and again inside it, so at most one manager is ever
        // created.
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
            // Set only on the first call, so the wrapper and flag reflect the first host context.
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater lpiInflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater's clone gets a new wrapper made from the inflater itself, not the cached
        // contextWrapper field.
        return lpiInflater.cloneInContext(FragmentComponentManager.createContextWrapper(lpiInflater, this));
    }
}
