/*
 * Sets up Hilt for the auction result screen, a data-binding fragment built on
 * GameResultBindingFragment. Attaching wraps the host context, lazily makes a
 * FragmentComponentManager and has AuctionResultComponent inject the AuctionResultFragment
 * subclass. This is guarded by the injected flag, which it shares with the other onAttach
 * overload.
 */
package show.grip.presentation.gameresult.auction;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import app.flash.AuctionResultComponent;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.flags.FragmentGetContextFix;

import show.grip.presentation.gameresult.common.GameResultBindingFragment;

public abstract class Hilt_AuctionResultFragment<T extends ViewDataBinding> extends GameResultBindingFragment<T> implements GeneratedComponentManager<Object> {
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public ContextWrapper contextWrapper;

  public boolean disableGetContextFix;

  public boolean injected = false;

  /**
   * Not final, so a subclass can override it. The wrapper and injection steps below run only if
   * that override calls super.
   */
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      ((AuctionResultComponent) generatedComponent()).inject((AuctionResultFragment) this);
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);

    // Reattaching to the same activity passes. A different activity fails, because findActivity on
    // the existing wrapper yields the earlier one.
    Preconditions.checkState(
        contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      ((AuctionResultComponent) generatedComponent()).inject((AuctionResultFragment) this);
    }
  }

  @Override
  public final Context getContext() {
    // With the flag false and no base context, null is returned without touching contextWrapper.
    // Otherwise the wrapper is ensured and returned.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // createContextWrapper takes the inflater and this fragment, so the clone's context is tied to
    // this fragment rather than only to the activity.
    return inflater.cloneInContext(
        FragmentComponentManager.createContextWrapper(inflater, this));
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
    // Only one manager is ever created per instance, and the component is taken from it.
    return componentManager.generatedComponent();
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final void ensureContextWrapper() {
    // The wrapper and disableGetContextFix are fixed together on first use.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }
}
