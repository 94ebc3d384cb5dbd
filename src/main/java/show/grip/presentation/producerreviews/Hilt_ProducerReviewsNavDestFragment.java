/*
 * Attaches a ViewBinding fragment to a Hilt fragment component: on attach it wraps the host
 * context, lazily builds a FragmentComponentManager and, once per instance, casts the component to
 * ProducerReviewsNavInjector to inject the ProducerReviewsNavDestFragment subclass. getContext and
 * onGetLayoutInflater hand out context wrappers tied to this fragment. The wrapper, the injection
 * flag and the manager are set once and never reset.
 */
package show.grip.presentation.producerreviews;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import co.dalleno.common.ui.fragment.BindingFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import obsabex.ProducerReviewsNavInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class Hilt_ProducerReviewsNavDestFragment<T extends ViewBinding> extends BindingFragment<T> implements GeneratedComponentManager<Object> {
    public boolean disableGetContextFix;
    /**
     * Volatile so that a non-null value seen by the unlocked check in generatedComponent is always
     * a fully built manager.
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
            ((ProducerReviewsNavInjector) generatedComponent()).inject((ProducerReviewsNavDestFragment) this);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // On the first attach contextWrapper is null, so this passes; a later attach whose
        // activity differs from the wrapped one fails with this message.
        Preconditions.checkState(this.contextWrapper == null || FragmentComponentManager.findActivity(this.contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        // If both onAttach overloads run for one attach, this flag keeps injection to a single
        // call.
        if (!this.injected) {
            this.injected = true;
            ((ProducerReviewsNavInjector) generatedComponent()).inject((ProducerReviewsNavDestFragment) this);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // With no host context and the flag unset, null is returned and no wrapper is built or
        // cached.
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
        // The second null test, made under the lock, stops two threads from each creating a
        // manager.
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
            // Built only on the first call, so the wrapper and the flag keep what the first host
            // context gave them.
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater lpiInflater = super.onGetLayoutInflater(savedInstanceState);
        // A fresh wrapper over the inflater, separate from the contextWrapper field, so views
        // inflated through the clone see this fragment's context.
        return lpiInflater.cloneInContext(FragmentComponentManager.createContextWrapper(lpiInflater, this));
    }
}
