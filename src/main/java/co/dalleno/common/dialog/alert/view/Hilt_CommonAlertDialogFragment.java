/*
 * Connects CommonAlertDialogFragment to a Hilt component while passing the binding type BINDING on
 * to CommonDialogFragment. No members are injected: on first attach the component is only created
 * and cast. Each onAttach overload builds the context wrapper first, and generatedComponent
 * creates a single FragmentComponentManager lazily under componentLock. getContext and
 * onGetLayoutInflater give out wrapped contexts, and view models come through a factory layered
 * over the default one.
 */
package co.dalleno.common.dialog.alert.view;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import alertinjection.CommonAlertDialogFragment_GeneratedInjector;

import co.dalleno.common.dialog.core.view.CommonDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import androidx.viewbinding.ViewBinding;

/**
 * Package-private, so only classes in this package can extend it.
 */
abstract class Hilt_CommonAlertDialogFragment<BINDING extends ViewBinding> extends CommonDialogFragment<BINDING> implements GeneratedComponentManager<Object> {
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  @Override
  public final void onAttach(@NonNull Context context) {
    super.onAttach(context);
    initContextWrapper();
    // The injected flag stops the second onAttach overload from repeating this step.
    if (!injected) {
      injected = true;
      // Nothing is injected into this fragment; the component is only cast to its injector type.
      CommonAlertDialogFragment_GeneratedInjector injector = (CommonAlertDialogFragment_GeneratedInjector) generatedComponent();
    }
  }

  public Hilt_CommonAlertDialogFragment() {
    super();
  }

  @Override
  public final void onAttach(@NonNull Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // The wrapper is kept for the fragment's whole life, so re-attaching to another activity is
    // rejected here. The first attach, with a null wrapper, always passes.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    if (!injected) {
      injected = true;
      // Nothing is injected into this fragment; the component is only cast to its injector type.
      CommonAlertDialogFragment_GeneratedInjector injector = (CommonAlertDialogFragment_GeneratedInjector) generatedComponent();
    }
  }

  public final void initContextWrapper() {
    // Creates the wrapper and reads the fix flag only the first time. Later calls change nothing,
    // even if the base context differs.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public ContextWrapper contextWrapper;

  public boolean disableGetContextFix;

  @Override
  public final Context getContext() {
    // Example: once detached, the base context is null; with the flag at its default false this
    // returns null, and with it true it returns the wrapper kept from the earlier attach.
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
    // Inflation uses a clone of the parent inflater whose context is wrapped for this fragment.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking on a volatile field means the manager is created once, even under
    // concurrent first calls.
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
    // Wraps the default factory from the superclass instead of replacing it.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
