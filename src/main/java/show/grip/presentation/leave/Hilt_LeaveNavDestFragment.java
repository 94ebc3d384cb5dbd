/*
 * Ties the leave screen's fragment to its Hilt component. Attach wraps the host context, and the
 * component from generatedComponent, cast to LeaveNavDestCallback, receives this fragment cast to
 * LeaveNavDestFragment through inject. Only the Activity overload checks that a re-attach uses the
 * same activity. getContext, the layout inflater and the default ViewModel factory all read from
 * the same wrapper and component.
 */
package show.grip.presentation.leave;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;

import app.dispatch11.LeaveNavDestCallback;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import co.dalleno.common.ui.fragment.NavDestFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.flags.FragmentGetContextFix;

 /**
  * Base for the leave screen. It supplies a wrapped context and a lazy component manager, so
  * inject runs once, on first attach.
  */
 public abstract class Hilt_LeaveNavDestFragment<T extends ViewBinding> extends NavDestFragment<T> implements GeneratedComponentManager<Object> {
    /**
     * Set once by initComponentContext from the first attached context, then reused by getContext
     * and both onAttach overloads.
     */
    public ContextWrapper componentContext;
    public volatile FragmentComponentManager componentManager;
    public boolean disableGetContextFix;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;
    public Hilt_LeaveNavDestFragment() {
    }
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Either overload can fire first. The injected flag makes sure inject runs only
        // once for each instance.
        initComponentContext();
        if (!injected) {
            injected = true;
            ((LeaveNavDestCallback) generatedComponent())
                    .inject((LeaveNavDestFragment) this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper fragmentContextWrapper = componentContext;
        boolean z = true;
        if (fragmentContextWrapper != null && FragmentComponentManager.findActivity(fragmentContextWrapper) != activity) {
            z = false;
        }
        // Fails with the given message when a wrapper built for one activity meets a different
        // one. On first attach there is no wrapper, so it passes.
        Preconditions.checkState(z, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        if (!injected) {
            injected = true;
            ((LeaveNavDestCallback) generatedComponent()).inject((LeaveNavDestFragment) this);
        }
    }

    @Override
    public final Context getContext() {
        // Example: after detach the superclass context is null. With disableGetContextFix false
        // this returns null; with it true, the wrapper from the earlier attach is returned.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initComponentContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Keeps the superclass factory as the delegate passed to Hilt's fragment factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }


    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Uses the inflater itself as the base context for the wrapper, so views inflated through
        // the clone see this fragment's wrapper.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Fast path without the lock. Only callers that find null take the lock, and the inner
        // check keeps it to one manager.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public final void initComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Looked up from the same superclass context, on first init only, so a later change to
            // the flag does not affect this instance.
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
