/*
 * Attach-time setup for GripShowBottomDrawerDialogFragment. Attaching builds the fragment
 * component lazily and casts it to MarkerInterface, but no inject method is called on it. A
 * component-aware ContextWrapper around the host context is built once, cached, and used by
 * getContext and by layout inflation. Both onAttach overloads share the injected flag and the
 * cached wrapper, so the first overload to run does the setup and the second finds it done.
 */
package show.grip.presentation.shared.presentation.commondialog.bottom.view;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import co.dalleno.common.ui.fragment.NavDestDialogFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.flags.FragmentGetContextFix;

import app.ui.bottomdrawer.MarkerInterface;

public abstract class Hilt_GripShowBottomDrawerDialogFragment<T extends ViewBinding> extends NavDestDialogFragment<T> implements GeneratedComponentManager<Object> {
    public ContextWrapper contextWrapper;
    public boolean disableGetContextFix;
    /**
     * volatile so that threads reading it outside componentLock see only a completely constructed
     * manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // The first call creates the manager under componentLock, and the check is repeated inside
        // the lock so racing threads create only one.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            // Throws ClassCastException if the component does not implement MarkerInterface.
            MarkerInterface injector = (MarkerInterface) generatedComponent();
            // This cast throws ClassCastException if a class other than
            // GripShowBottomDrawerDialogFragment extends this base.
            GripShowBottomDrawerDialogFragment fragment = (GripShowBottomDrawerDialogFragment) this;
            // nothing to inject; only the component itself is checked
            injector.getClass();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // A wrapper kept from an earlier attach must belong to the same activity, or this throws
        // IllegalStateException.
        Preconditions.checkState(this.contextWrapper == null || FragmentComponentManager.findActivity(this.contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            // The cast runs once per instance, on the first attach only, because the flag above is
            // already true on later ones.
            MarkerInterface injector = (MarkerInterface) generatedComponent();
            GripShowBottomDrawerDialogFragment fragment = (GripShowBottomDrawerDialogFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final Context getContext() {
        // Null while detached unless disableGetContextFix was set on the first wrapper build.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so the component can create the view models it knows; others
        // use the wrapped default.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this clone see a context wrapping the fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            // Read once alongside the wrapper and left unchanged for later attaches.
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
