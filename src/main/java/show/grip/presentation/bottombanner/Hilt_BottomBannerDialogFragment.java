/*
 * Links a NavDestDialogFragment<T> to a Hilt component and makes one entry-point call when the
 * fragment first attaches. Attaching wraps the host context. The lazily built
 * FragmentComponentManager yields a component that is cast to BannerListener, and its
 * onBannerShown receives this object cast to BottomBannerDialogFragment. The wrapper, the injected
 * flag and the manager are state shared by both onAttach overloads, getContext,
 * onGetLayoutInflater and generatedComponent. Every override is final.
 */
package show.grip.presentation.bottombanner;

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

import app.banner9.BannerListener;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class Hilt_BottomBannerDialogFragment<T extends ViewBinding> extends NavDestDialogFragment<T>
    implements GeneratedComponentManager<Object> {
  /**
   * Only the first attach assigns this field. It is never cleared, so a later attach or a detached
   * read reuses the same wrapper.
   */
  public ContextWrapper componentContext;

  /**
   * Assigned together with the wrapper and false until then.
   */
  public boolean getContextFixDisabled;

  /**
   * The field is volatile so that the check outside the lock sees a fully constructed manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Flipped before onBannerShown runs, so the second onAttach call during one attach skips it.
   */
  public boolean injected = false;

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
    // With an activity host, super.onAttach(context) has already run the Activity overload, which
    // made the call and set the flag. This branch serves only hosts without an activity.
    if (!injected) {
      injected = true;
      BannerListener bannerListenerEntryPoint = (BannerListener) generatedComponent();
      show.grip.presentation.bottombanner.BottomBannerDialogFragment uncastedFragment = (show.grip.presentation.bottombanner.BottomBannerDialogFragment)(this);
      bannerListenerEntryPoint.onBannerShown(uncastedFragment);
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = componentContext;
    // Passes when the wrapper is still null, as on the first attach. For a kept instance attached
    // to another activity, findActivity returns the earlier one and IllegalStateException is
    // thrown.
    Preconditions.checkState(
        contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    if (!injected) {
      injected = true;
      BannerListener bannerListenerEntryPoint = (BannerListener) generatedComponent();
      show.grip.presentation.bottombanner.BottomBannerDialogFragment uncastedFragment = (show.grip.presentation.bottombanner.BottomBannerDialogFragment)(this);
      bannerListenerEntryPoint.onBannerShown(uncastedFragment);
    }
  }

  @Override
  public final Context getContext() {
    // Without an attached context the wrapper is only handed out when the fix is disabled.
    if (super.getContext() == null && !getContextFixDisabled) {
      return null;
    }
    // Reached while attached, or after a detach once the flag is true. The wrapper from the first
    // attach is then returned.
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState)  {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflated views get a wrapped context through this clone, so they can reach this fragment's
    // component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The Hilt factory builds Hilt view models and passes all others to the default factory.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    // Lazily created with double-checked locking.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    // The first call makes the manager build the component from this fragment, and later calls
    // return that same component.
    return componentManager.generatedComponent();
  }
}
