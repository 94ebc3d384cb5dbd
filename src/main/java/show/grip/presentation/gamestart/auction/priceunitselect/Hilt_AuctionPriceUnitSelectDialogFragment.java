/*
 * Attaches a navigation dialog fragment to a Dagger Hilt fragment component. On the first
 * onAttach, through either overload, it creates a context wrapper and then resolves the component.
 * That step only confirms that the component is a PriceUnitListener and that the object is an
 * AuctionPriceUnitSelectDialogFragment. Later calls to getContext, onGetLayoutInflater and the
 * view-model factory all go through Hilt's FragmentComponentManager helpers.
 */
package show.grip.presentation.gamestart.auction.priceunitselect;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.auction.observer.PriceUnitListener;

import androidx.viewbinding.ViewBinding;

import co.dalleno.common.ui.fragment.NavDestDialogFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class Hilt_AuctionPriceUnitSelectDialogFragment<T extends ViewBinding> extends NavDestDialogFragment<T> implements GeneratedComponentManager<Object> {

    public ContextWrapper contextWrapper;

    public boolean contextWrappingDisabled;
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Set on the first attach and never reset, so the component check runs at most once per
     * instance.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!injected) {
            injected = true;
            // Nothing is injected into this fragment; only the component's type is checked.
            PriceUnitListener component = (PriceUnitListener) generatedComponent();
            // The cast fails with ClassCastException unless the concrete subclass is
            // AuctionPriceUnitSelectDialogFragment.
            AuctionPriceUnitSelectDialogFragment fragment = (AuctionPriceUnitSelectDialogFragment) this;
            // Calling getClass makes a null component fail here with a NullPointerException.
            component.getClass();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws if a wrapper from an earlier attach belongs to a different activity than the one
        // now attaching.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            // Nothing is injected into this fragment; only the component's type is checked.
            PriceUnitListener component = (PriceUnitListener) generatedComponent();
            AuctionPriceUnitSelectDialogFragment fragment = (AuctionPriceUnitSelectDialogFragment) this;
            component.getClass();
        }
    }

    public final void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // The flag is read only once, together with the wrapper, so every later getContext
            // call uses the value from the first attach.
            contextWrappingDisabled = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Example: before onAttach, super.getContext is null and the flag is false, so null is
        // returned rather than an empty wrapper.
        if (super.getContext() == null && !contextWrappingDisabled) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is handed to Hilt's DefaultViewModelFactories, which returns the
        // factory used for view models requested from this fragment.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * @return The component managing the injection points for this fragment.
     */
    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    // Built from this fragment on the first call only; each call then asks the
                    // manager for its component.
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
        // The cloned inflater carries a wrapper tied to this fragment, so inflated views see that
        // context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
