/*
 * Fragment base that supplies a wrapped context and resolves its JalteTixComponent on attach. Each
 * onAttach overload builds the wrapper through ensureContextWrapper, then resolves the component
 * once, using injected as the guard. getContext and onGetLayoutInflater expose wrapped contexts,
 * while generatedComponent lazily creates one component manager that later calls share.
 */
package co.dalleno.media.ui.jaltetix.view;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import jaltetix.JalteTixComponent;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class Hilt_JalteTixFragment extends Fragment implements GeneratedComponentManager<Object> {

  /**
   * Built from the host context on first need and kept afterwards; the Activity overload of
   * onAttach uses it to detect attachment to another activity.
   */
  public ContextWrapper contextWrapper;

  /**
   * Read from the host context when the wrapper is made; it decides whether getContext may return
   * the wrapper once the host context is null.
   */
  public boolean disableGetContextFix;

  /**
   * Volatile pairs with componentLock so the unlocked read in generatedComponent never sees a
   * half-built manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock;

  public boolean injected;

  public Hilt_JalteTixFragment() {
    super();
    injected = false;
    componentLock = new Object();
  }

  @Override
  public void onAttach(@NonNull Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      // Nothing is injected here; only the component is resolved.
      ((JalteTixComponent) generatedComponent()).getClass();
    }
  }

  @Override
  public void onAttach(@NonNull Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // Passes on the first attach, when no wrapper exists, or when the wrapper's activity is this
    // same one; any other activity fails the check.
    boolean _wrapperEq =
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity;
    Preconditions.checkState(
        _wrapperEq,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      // Nothing is injected here; only the component is resolved.
      ((JalteTixComponent) generatedComponent()).getClass();
    }
  }

  /**
   * Layout-id variant of the constructor; it must set the lock and flag too, because the field
   * initializers live in the constructors.
   */
  public Hilt_JalteTixFragment(@LayoutRes int contentLayoutId) {
    super(contentLayoutId);
    injected = false;
    componentLock = new Object();
  }

  @Override
  public Context getContext() {
    // With no host context and the fix active, this returns null and leaves the wrapper untouched.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  @NonNull
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Each call clones the inflater with a fresh wrapper around its context and this fragment.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    // Once the manager is set, the lock is never taken; under the lock the second test keeps
    // creation to a single manager.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  // Wraps the default factory for injected view models.
  @Override
  @NonNull
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory factory = super.getDefaultViewModelProviderFactory();
    return DefaultViewModelFactories.getFragmentFactory(this, factory);
  }
}
