/*
 * Connects a binding dialog fragment to Hilt. On its first attach it creates a fragment component
 * manager, checks that the component and the fragment have the expected types, and wraps the
 * fragment's context and layout inflater so they resolve through that component.
 * ensureContextWrapper builds the wrapper once and records whether Hilt's getContext fix is
 * disabled. getContext, both onAttach overloads and later reattaches all read that stored state.
 * getComponent creates the manager lazily under a lock the first time it is called.
 */
package show.grip.presentation.griprunpush;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import co.dalleno.common.ui.fragment.BindingDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import androidx.viewbinding.ViewBinding;

import griprunpushinjector.GripRunPushDialogFragment_GeneratedInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_GripRunPushDialogFragment<T extends ViewBinding> extends BindingDialogFragment<T> implements GeneratedComponentManager<Object> {
    public ContextWrapper contextWrapper;
    public boolean disableGetContextFix;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set before the first component lookup, so that when both onAttach overloads run for one
     * attach, the type check is skipped on the second call.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            // No members to inject; the component and fragment types are still checked.
            GripRunPushDialogFragment_GeneratedInjector injector = (GripRunPushDialogFragment_GeneratedInjector) this.getComponent();
            GripRunPushDialogFragment fragment = (GripRunPushDialogFragment) this;
            // Dereferencing the injector makes a null component fail here with a
            // NullPointerException instead of passing silently.
            injector.getClass();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // A wrapper left from an earlier attach must belong to this same activity. Attaching a
        // kept fragment to a new activity fails here with IllegalStateException.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            // No members to inject; the component and fragment types are still checked.
            GripRunPushDialogFragment_GeneratedInjector injector = (GripRunPushDialogFragment_GeneratedInjector) this.getComponent();
            GripRunPushDialogFragment fragment = (GripRunPushDialogFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final Context getContext() {
        // While the fragment is detached the platform context is null, so this returns null too.
        // If the fix is disabled, it returns the wrapper kept from the last attach instead.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory sits in front of the inherited default, so Hilt view models can be built
        // while other view models still go to the default.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * @return The component managed by this.
     */
    @Override
    public final Object generatedComponent() {
        return getComponent();
    }

    public final Object getComponent() {
        if (componentManager == null) {
            // Double-checked locking: the volatile field lets a later reader see the finished
            // manager without taking the lock, and the inner recheck stops two threads from
            // building two managers.
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
