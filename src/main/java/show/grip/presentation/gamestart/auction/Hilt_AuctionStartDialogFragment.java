package show.grip.presentation.gamestart.auction;

import D1.u_2;

import Ex.b_2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.auction.AuctionStartListener;

import p4.a_2;

import co.dalleno.common.ui.fragment.BindingDialogFragment;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

/**
 * Base fragment that builds its dependency component lazily and runs the component's entry point
 * once, on first attach.
 */
public abstract class Hilt_AuctionStartDialogFragment<T extends a_2> extends BindingDialogFragment<T> implements b_2 {

    public ViewComponentManager.FragmentContextWrapper contextWrapper;

    public boolean contextWrappingDisabled;
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        // The flag keeps the entry point to one call even when both onAttach overloads run for the
        // same attach.
        if (!injected) {
            injected = true;
            ((AuctionStartListener) h()).onAuctionStart((AuctionStartDialogFragment) this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // A retained fragment reattached to a different activity would keep a wrapper bound to the
        // old one, so that case fails here.
        u_2.b(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            ((AuctionStartListener) h()).onAuctionStart((AuctionStartDialogFragment) this);
        }

    }

    public final void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
            contextWrappingDisabled = yx.a_2.a(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Before attach, or after detach, this returns null unless wrapping was disabled when the
        // wrapper was built.
        if (super.getContext() == null && !contextWrappingDisabled) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return Bx.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * @return The component managing the injection points for this fragment.
     */
    @Override
    public final Object h() {
        // Double-checked locking: the volatile field lets the lock be skipped once the manager
        // exists, and at most one manager is created.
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
        // The inflater is cloned so that views inflated by this fragment resolve against the
        // fragment's wrapped context.
        return inflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(inflater, this));
    }
}
