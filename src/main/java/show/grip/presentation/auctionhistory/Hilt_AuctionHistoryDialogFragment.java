/*
 * Attaches a NavDestDialogFragment<T> to a Hilt component and injects it the first time it
 * attaches. Attaching builds a context wrapper from the host context. A lazily made
 * FragmentComponentManager then supplies a component that is cast to AuctionHistoryDialogInjector,
 * whose inject receives this object cast to AuctionHistoryDialogFragment. The wrapper, the
 * injected flag and the manager are shared by both onAttach overloads, getContext, the inflater
 * hook and generatedComponent. Every hook is final, so subclasses can't replace this wiring.
 */
package show.grip.presentation.auctionhistory;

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

import app.history.di.AuctionHistoryDialogInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class Hilt_AuctionHistoryDialogFragment<T extends ViewBinding> extends NavDestDialogFragment<T>
    implements GeneratedComponentManager<Object> {
  /**
   * Holds only the wrapper from the first attach. A later attach keeps it, and getContext keeps
   * returning it.
   */
  public ContextWrapper componentContext;

  /**
   * Taken from the first attached context. Before that it is false, so a fragment that has never
   * attached reports a null context.
   */
  public boolean getContextFixDisabled;

  /**
   * The field is volatile so that a thread which sees it set also sees a fully built manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Set before inject runs, so the second onAttach call made during the same attach skips
   * injection.
   */
  public boolean injected = false;

  /**
   * Both fields are filled once, from the same super.getContext(), and are not reset on detach.
   */
  public final void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      getContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    // With an activity host, super.onAttach(context) has already called the Activity overload,
    // which injected and set the flag. This branch therefore runs only for hosts without an
    // activity.
    if (!injected) {
      injected = true;
      AuctionHistoryDialogInjector injector = (AuctionHistoryDialogInjector) generatedComponent();
      show.grip.presentation.auctionhistory.AuctionHistoryDialogFragment uncastedFragment = (show.grip.presentation.auctionhistory.AuctionHistoryDialogFragment)(this);
      injector.inject(uncastedFragment);
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = componentContext;
    // The check passes on the first attach because the wrapper is null. For an instance kept and
    // reattached to another activity, findActivity returns the old activity and
    // IllegalStateException is thrown.
    Preconditions.checkState(
        contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    if (!injected) {
      injected = true;
      AuctionHistoryDialogInjector injector = (AuctionHistoryDialogInjector) generatedComponent();
      show.grip.presentation.auctionhistory.AuctionHistoryDialogFragment uncastedFragment = (show.grip.presentation.auctionhistory.AuctionHistoryDialogFragment)(this);
      injector.inject(uncastedFragment);
    }
  }

  @Override
  public final Context getContext() {
    // Without an attached context the wrapper is only handed out when the fix is disabled.
    if (super.getContext() == null && !getContextFixDisabled) {
      return null;
    }
    // Reached while attached, or after a detach once the flag is true. The wrapper from the first
    // attach is returned in both cases.
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState)  {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through this clone get a wrapped context that can reach this fragment's
    // component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt view models come from the Hilt factory, and any other view model falls through to the
    // default factory given here.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    // Lazily created with double-checked locking.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          // Built only once under the lock. Its generatedComponent returns the same component on
          // every later call.
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }
}
