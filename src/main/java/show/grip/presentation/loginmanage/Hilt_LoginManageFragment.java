/*
 * Gives the login-manage fragment Hilt injection and a context that can reach its component. Each
 * onAttach overload calls super, builds the context wrapper once, and then asks the lazily built
 * fragment component to inject the LoginManageFragment subclass. The injected flag means the two
 * overloads together inject only once. getContext and onGetLayoutInflater both hand out contexts
 * wrapped by FragmentComponentManager, and the default view model factory goes through Hilt's
 * fragment factory. The component manager is created under componentLock on first use and then
 * reused.
 */
package show.grip.presentation.loginmanage;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import androidx.viewbinding.ViewBinding;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import loginmanageinjection.LoginManageFragmentInjector;

import co.dalleno.common.ui.fragment.NavDestFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class Hilt_LoginManageFragment<T extends ViewBinding> extends NavDestFragment<T> implements GeneratedComponentManager<Object> {
    public ContextWrapper contextWrapper;
    /**
     * Shared by both onAttach overloads: whichever runs first performs the injection and the other
     * skips it.
     */
    public boolean injected;
    public boolean disableGetContextFix;
    /**
     * Volatile so the unlocked null check in generatedComponent sees a manager that another thread
     * has fully built.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    public Hilt_LoginManageFragment() {
        this.injected = false;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((LoginManageFragmentInjector) generatedComponent())
                    .injectLoginManageFragment((LoginManageFragment) this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // A second attach must reach the same activity the existing wrapper was built on. For
        // example, after attaching to activity A, an attach to activity B makes findActivity
        // return A, and checkState throws IllegalStateException with this message.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((LoginManageFragmentInjector) generatedComponent()).injectLoginManageFragment((LoginManageFragment) this);
        }
    }

    @Override
    public final Context getContext() {
        // Before attach the base context is null; disableGetContextFix lets the wrapper still be returned
        // once it was built over a Hilt context.
        if (super.getContext() != null || this.disableGetContextFix) {
            ensureContextWrapper();
            return this.contextWrapper;
        }
        return null;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory is layered over the one super provides.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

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

    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            // super.getContext is used because this class's own getContext returns the wrapper
            // being built here.
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated with the clone get a context wrapped around this fragment, not the bare
        // inflater context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }
}
