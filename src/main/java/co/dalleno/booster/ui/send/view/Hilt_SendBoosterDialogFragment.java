/*
 * Attaches a Hilt component to SendBoosterDialogFragment and injects it on first attach, while
 * passing the binding type T on to NavDestDialogFragment. Both onAttach overloads set up the
 * context wrapper through initContextWrapper and then call generatedComponent, which lazily builds
 * one FragmentComponentManager under componentLock. getContext and onGetLayoutInflater hand out
 * wrapped contexts, and view models come from a factory that wraps the default one.
 */
package co.dalleno.booster.ui.send.view;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import sendinjection.SendBoosterDialogFragment_GeneratedInjector;

import co.dalleno.common.ui.fragment.NavDestDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import androidx.viewbinding.ViewBinding;

public abstract class Hilt_SendBoosterDialogFragment<T extends ViewBinding> extends NavDestDialogFragment<T> implements GeneratedComponentManager<Object> {
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  @Override
  public final void onAttach(@NonNull Context context) {
    super.onAttach(context);
    initContextWrapper();
    // The flag makes injection run once, even if both onAttach overloads run or the fragment is
    // attached again. The cast requires this instance to be a SendBoosterDialogFragment, or it
    // throws ClassCastException.
    if (!injected) {
      injected = true;
      ((SendBoosterDialogFragment_GeneratedInjector) generatedComponent()).inject((SendBoosterDialogFragment) this);
    }
  }

  @Override
  public final void onAttach(@NonNull Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // On a first attach the wrapper is null and the check passes. On a later attach it fails
    // unless the new activity is the one the existing wrapper was built from, because the wrapper
    // is never rebuilt.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    if (!injected) {
      injected = true;
      ((SendBoosterDialogFragment_GeneratedInjector) generatedComponent()).inject((SendBoosterDialogFragment) this);
    }
  }

  public final void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public ContextWrapper contextWrapper;

  public boolean disableGetContextFix;

  @Override
  public final Context getContext() {
    // While detached, the base context is null. With the flag false (its default) this returns
    // null; with it true, the wrapper from the earlier attach is returned.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @NonNull
  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    // The volatile field lets callers skip the lock once the manager exists, and the second check
    // inside the lock keeps two threads from creating two managers.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @NonNull
  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
