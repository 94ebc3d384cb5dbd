/*
 * Wires a web-flow dialog fragment to Hilt. Attaching wraps the base context, builds the component
 * on first use through a FragmentComponentManager, and passes the fragment once to the component's
 * onCouponSelected. The same wrapper backs getContext and the cloned layout inflater, so views
 * inflated here see it too. The view-model factory goes through Hilt's fragment factory, with the
 * base factory as fallback.
 */
package show.grip.presentation.usablecoupon;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.coupon.ui.UsableCouponDialogListener;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import show.grip.presentation.web.dialog.WebFlowDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class Hilt_UsableCouponDialogFragment extends WebFlowDialogFragment implements GeneratedComponentManager<Object> {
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
      // The flag is raised before the call, so a second onAttach for the same attach does not
      // repeat it.
      injected = true;
      ((UsableCouponDialogListener) generatedComponent()).onCouponSelected(
          (UsableCouponDialogFragment) this);
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // Passes on the first attach, when no wrapper exists yet, or when the wrapper's activity is
    // the one now attaching.
    Preconditions.checkState(
        contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    initContextWrapper();
    if (!injected) {
      injected = true;
      ((UsableCouponDialogListener) generatedComponent()).onCouponSelected(
          (UsableCouponDialogFragment) this);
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
    return componentManager.generatedComponent();
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning keeps the base inflater's settings while swapping in a wrapper around it, so
    // inflated views get a context bound to this fragment.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public final void initContextWrapper() {
    // The body runs only once per instance: later calls keep the first wrapper and flag even if
    // the base context changes.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }
}
