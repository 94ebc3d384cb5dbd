/*
 * Gives a web-flow dialog fragment Hilt injection. On attach it builds or reuses a context
 * wrapper, then injects the fragment once through the component that generatedComponent creates on
 * demand. Afterwards getContext, the inflater and the view-model factory all route through Hilt.
 * The Activity overload also checks that a reused wrapper belongs to the same activity.
 */
package show.grip.presentation.usercoupon;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dialog.UserCouponDialogComponent;

import show.grip.presentation.web.dialog.WebFlowDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class Hilt_UserCouponDialogFragment extends WebFlowDialogFragment implements GeneratedComponentManager<Object> {
  /**
   * Null until generatedComponent first runs. It is volatile so that the unlocked null check sees
   * a fully built manager.
   */
  public volatile FragmentComponentManager componentManager;
  public final Object componentLock = new Object();
  public boolean injected = false;
  public ContextWrapper contextWrapper;
  public boolean disableGetContext;

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    if (!injected) {
      injected = true;
      ((UserCouponDialogComponent) generatedComponent()).inject(
          (UserCouponDialogFragment) this);
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // Checked after super.onAttach but before initContextWrapper, so it compares against the
    // wrapper left by an earlier attach.
    Preconditions.checkState(
        contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    initContextWrapper();
    if (!injected) {
      injected = true;
      ((UserCouponDialogComponent) generatedComponent()).inject(
          (UserCouponDialogFragment) this);
    }
  }

  @Override
  public final Context getContext() {
    if (super.getContext() == null && !disableGetContext) {
      return null;
    }
    initContextWrapper();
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
    // All callers share the one manager built here.
    return componentManager.generatedComponent();
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The wrapper is built around the inflater itself, so the clone keeps the fragment link for
    // every view it inflates.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public final void initContextWrapper() {
    if (contextWrapper == null) {
      // Both reads use super.getContext(), so they see the base context, not the wrapper returned
      // by the overridden getContext.
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }
}
