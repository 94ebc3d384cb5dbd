package show.grip.presentation.unfollowdialog;

import D1.u_2;

import component.ComponentHolder;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.unfollow.args.UnfollowDialogComponent;

import co.dalleno.common.ui.fragment.NavDestDialogFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import p4.a_2;

import checks.ContextChecks;

/**
 * Base for the fragment that takes its dependencies from a fragment-scoped component, built lazily
 * and injected once on first attach.
 */
public abstract class Hilt_UnfollowDialogFragment<T extends a_2> extends NavDestDialogFragment<T> implements ComponentHolder {
  public volatile FragmentComponentManager componentManager;
  public final Object componentLock = new Object();
  public boolean injected = false;
  public ViewComponentManager.FragmentContextWrapper contextWrapper;
  public boolean disableGetContext;

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    // The flag makes injection run once even though both onAttach overloads may fire for the same
    // attach.
    if (!injected) {
      injected = true;
      ((UnfollowDialogComponent) generatedComponent()).inject(
          (UnfollowDialogFragment) this);
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // A retained fragment reattached to a different activity would keep a wrapper pointing at the
    // old one, so this rejects it.
    u_2.b(
        contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    initContextWrapper();
    if (!injected) {
      injected = true;
      ((UnfollowDialogComponent) generatedComponent()).inject(
          (UnfollowDialogFragment) this);
    }
  }

  @Override
  public final Context getContext() {
    // With no host context and the flag unset, callers get null instead of a wrapper built around
    // a null context.
    if (super.getContext() == null && !disableGetContext) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return Bx.a_2.a(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentLock) {
        // Second null check inside the lock keeps two racing threads from each creating a manager;
        // the field is volatile so the unlocked read sees a fully built one.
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
    // Inflated views get a context that also reaches the fragment's component, not just the
    // activity's.
    return inflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(inflater, this));
  }

  public final void initContextWrapper() {
    if (contextWrapper == null) {
      // Built only once; later calls reuse the wrapper around the first host context seen.
      contextWrapper = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
      disableGetContext = ContextChecks.isValid(super.getContext());
    }
  }
}
