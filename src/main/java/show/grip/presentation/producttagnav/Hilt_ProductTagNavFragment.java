/*
 * Hooks a ViewBinding NavDestFragment into a Hilt fragment component: attaching wraps the host
 * context, creates a FragmentComponentManager on first use and, only once per instance, casts the
 * component to ProductTagNavFragmentInjector to inject the ProductTagNavFragment subclass.
 * getContext and onGetLayoutInflater give out context wrappers bound to this fragment, and the
 * view-model factory is obtained from DefaultViewModelFactories. The cached wrapper, injection
 * flag and manager are never cleared.
 */
package show.grip.presentation.producttagnav;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import co.dalleno.common.ui.fragment.NavDestFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import app.producttag.ProductTagNavFragmentInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class Hilt_ProductTagNavFragment<T extends ViewBinding> extends NavDestFragment<T> implements GeneratedComponentManager<Object> {
    public boolean disableGetContextFix;
    /**
     * Volatile so the lock-free read in generatedComponent cannot return a partly built manager.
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
            ((ProductTagNavFragmentInjector) generatedComponent()).inject((ProductTagNavFragment) this);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // With no wrapper yet this passes; once built, attaching to a different activity fails the
        // check with this message.
        Preconditions.checkState(this.contextWrapper == null || FragmentComponentManager.findActivity(this.contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        // Limits injection to one call even if both onAttach overloads run for the same attach.
        if (!this.injected) {
            this.injected = true;
            ((ProductTagNavFragmentInjector) generatedComponent()).inject((ProductTagNavFragment) this);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // A missing host context with the flag unset yields null and leaves the wrapper unbuilt.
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
        // The locked second check prevents two threads that each saw null from building separate
        // managers.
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
            // Runs only while the field is null, so wrapper and flag both come from the first host
            // context.
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater lpiInflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call builds a new wrapper over the inflater, not reusing the contextWrapper field,
        // so views inflated by the clone see this fragment's context.
        return lpiInflater.cloneInContext(FragmentComponentManager.createContextWrapper(lpiInflater, this));
    }
}
