/*
 * Connects a dialog fragment to a Dagger Hilt fragment component. On the first attach, through
 * either onAttach overload, it builds a context wrapper and then passes the fragment once to the
 * component's onAuctionStart. The cached wrapper is reused by getContext and by the activity check
 * on later attaches.
 */
package show.grip.presentation.gamestart.auction;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.auction.AuctionStartListener;

import androidx.viewbinding.ViewBinding;

import co.dalleno.common.ui.fragment.BindingDialogFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class Hilt_AuctionStartDialogFragment<T extends ViewBinding> extends BindingDialogFragment<T> implements GeneratedComponentManager<Object> {

    public ContextWrapper contextWrapper;

    public boolean contextWrappingDisabled;
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        // The flag limits the component call to a single run, even when both overloads fire for
        // one attach or the fragment attaches again.
        if (!injected) {
            injected = true;
            ((AuctionStartListener) generatedComponent()).onAuctionStart((AuctionStartDialogFragment) this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // A wrapper kept from an earlier attach must wrap the activity now attaching, or this
        // check fails.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            ((AuctionStartListener) generatedComponent()).onAuctionStart((AuctionStartDialogFragment) this);
        }

    }

    public final void initContextWrapper() {
        if (contextWrapper == null) {
            // super.getContext skips the overridden getContext, which calls back into this method
            // and would recurse while the wrapper is still null.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextWrappingDisabled = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // When unattached, the host context is null and null is returned, unless the flag read at
        // wrapper creation is set; then the cached wrapper is returned.
        if (super.getContext() == null && !contextWrappingDisabled) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * @return The component managing the injection points for this fragment.
     */
    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets callers skip the lock once the manager
        // exists, and the second check stops two threads from building two managers.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    /**
     * @see Fragment#onGetLayoutInflater(Bundle)
     */
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this fragment get a context wrapper tied to it instead of the
        // bare host context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
