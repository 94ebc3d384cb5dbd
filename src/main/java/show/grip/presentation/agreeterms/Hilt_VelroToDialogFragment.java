/*
 * Gives a WebFlowDialogFragment subclass a Hilt component and runs one entry-point call when the
 * fragment first attaches. On attach it wraps the host context, lazily builds a
 * FragmentComponentManager, casts its component to VelroToListener and calls onTermsAgreed with
 * this object cast to VelroToDialogFragment. Any subclass that is not a VelroToDialogFragment
 * therefore fails with ClassCastException at that cast. The wrapper, the injected flag and the
 * manager are shared by both onAttach overloads, getContext, the inflater hook and
 * generatedComponent.
 */
package show.grip.presentation.agreeterms;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import app.agreeterms.VelroToListener;

import show.grip.presentation.web.dialog.WebFlowDialogFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class Hilt_VelroToDialogFragment extends WebFlowDialogFragment
    implements GeneratedComponentManager<Object> {
  /**
   * Built once from the first attached context and never cleared, so every later read reuses that
   * wrapper.
   */
  public ContextWrapper componentContext;

  /**
   * Read alongside componentContext and stays false until the first attach sets it.
   */
  public boolean getContextFixDisabled;

  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Both onAttach overloads can run for one attach, and this flag makes the entry-point call
   * happen only once.
   */
  public boolean injected = false;

  /**
   * Only the first call does work, and both fields are filled together.
   */
  public final void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      getContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(Context context) {
    // The super call goes first so that super.getContext() is set before the wrapper is built from
    // it.
    super.onAttach(context);
    initializeComponentContext();
    // With an activity host, super.onAttach(context) has already entered the Activity overload,
    // which set the flag, so this branch runs only for hosts without an activity.
    if (!injected) {
      injected = true;
      VelroToListener velroToListenerEntryPoint = (VelroToListener) generatedComponent();
      show.grip.presentation.agreeterms.VelroToDialogFragment uncastedFragment = (show.grip.presentation.agreeterms.VelroToDialogFragment)(this);
      velroToListenerEntryPoint.onTermsAgreed(uncastedFragment);
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = componentContext;
    // On the first attach the wrapper is still null and the check passes. On a reattach to a
    // different activity, findActivity returns the old one and checkState throws
    // IllegalStateException.
    Preconditions.checkState(
        contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    if (!injected) {
      injected = true;
      VelroToListener velroToListenerEntryPoint = (VelroToListener) generatedComponent();
      show.grip.presentation.agreeterms.VelroToDialogFragment uncastedFragment = (show.grip.presentation.agreeterms.VelroToDialogFragment)(this);
      velroToListenerEntryPoint.onTermsAgreed(uncastedFragment);
    }
  }

  @Override
  public final Context getContext() {
    // Without an attached context the wrapper is only handed out when the fix is disabled.
    if (super.getContext() == null && !getContextFixDisabled) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The cloned inflater carries a wrapper, so inflated views get a context that leads back to
    // this fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory serves Hilt view models and hands all others to the default factory passed
    // in.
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
    // The manager builds its component from this fragment on the first request and returns it on
    // later calls.
    return componentManager.generatedComponent();
  }
}
