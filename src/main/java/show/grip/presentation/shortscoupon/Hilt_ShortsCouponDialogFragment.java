/*
 * Connects a coupon dialog fragment to Hilt. On attach it wraps the host context, builds one
 * fragment component on demand, and passes the fragment once to that component's onShortsCoupon
 * method. The wrapper, made on the first attach, is what getContext returns, and it stays in place
 * for the fragment's whole life. Either onAttach overload may run first, and the shared injected
 * flag stops the callback from repeating.
 */
package show.grip.presentation.shortscoupon;

import app.ui.shortscoupon.ShortsCouponCallback;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import show.grip.presentation.web.dialog.WebFlowDialogFragment;

public abstract class Hilt_ShortsCouponDialogFragment extends WebFlowDialogFragment implements GeneratedComponentManager<Object> {

    public final Object componentLock = new Object();
    /**
     * Null until generatedComponent first runs. It is volatile so the unlocked null check sees a
     * manager that another thread published.
     */
    public volatile FragmentComponentManager componentManager;

    public ContextWrapper contextWrapper;
    public boolean disableGetContextFix;
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((ShortsCouponCallback) generatedComponent()).onShortsCoupon((ShortsCouponDialogFragment) this);
        }
    }

    @SuppressWarnings("deprecation")
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails with the message if an earlier attach built the wrapper for a different activity.
        // On a first attach contextWrapper is still null, so the check passes.
        Preconditions.checkArgument(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        ensureContextWrapper();
        if (!injected) {
            // The flag is set before the call, so if onShortsCoupon throws, a later attach does
            // not retry it.
            injected = true;
            ((ShortsCouponCallback) generatedComponent()).onShortsCoupon((ShortsCouponDialogFragment) this);
        }
    }

    @Override
    public final Context getContext() {
        // With no base context this returns null, unless the fix was disabled when the wrapper was
        // made. In that case the earlier wrapper is still returned.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

}
