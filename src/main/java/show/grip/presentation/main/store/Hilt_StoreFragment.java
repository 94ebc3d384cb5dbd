/*
 * Hooks a view-binding fragment into Hilt: on attach it wraps the host context, then casts the
 * fragment component to StoreFragmentCallback and passes the fragment to accept, only once. Both
 * onAttach overloads run the same two steps. getContext, onGetLayoutInflater and the view-model
 * factory all answer through Hilt's wrapper or component, so whatever the subclass inflates or
 * creates sees the injected graph. The component manager is built lazily under componentLock;
 * nothing here resets contextWrapper or injected once they are set.
 */
package show.grip.presentation.main.store;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;

import app.store.observe.StoreFragmentCallback;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import co.dalleno.common.ui.fragment.BindingFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_StoreFragment<T extends ViewBinding> extends BindingFragment<T> implements GeneratedComponentManager<Object> {
    /**
     * Guards the one-time creation of componentManager in generatedComponent.
     */
    public final Object componentLock = new Object();
    public ContextWrapper contextWrapper;
    public boolean disableGetContextFix;
    /**
     * Volatile so the unlocked first check in generatedComponent sees a manager that another
     * thread wrote under the lock.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Set before accept runs, so a later attach through either overload does not inject the
     * fragment a second time.
     */
    public boolean injected = false;

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper fragmentContextWrapper = this.contextWrapper;
        // A repeat attach passes only if the existing wrapper leads back to this same activity; a
        // different activity fails the state check with the message shown.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNeeded();
        if (!this.injected) {
            this.injected = true;
            ((StoreFragmentCallback) generatedComponent()).accept((StoreFragment) this);
        }
    }

    public final void injectIfNeeded() {
        if (this.contextWrapper == null) {
            // Runs only while contextWrapper is null, so later calls keep the wrapper built from
            // the first host context.
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater so views inflated for this fragment get a context wrapper tied to
        // this fragment.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        injectIfNeeded();
        if (!this.injected) {
            this.injected = true;
            ((StoreFragmentCallback) generatedComponent()).accept((StoreFragment) this);
        }
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            // Second null check inside the lock stops two threads that both saw null from each
            // building a manager.
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hands the default factory to Hilt so view models requested by this fragment can be built
        // from the component.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // When there is no host (before attach or after detach) super.getContext() is null, and
        // null is returned unless the fix flag recorded at wrapping time disables this.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        injectIfNeeded();
        return this.contextWrapper;
    }
}
