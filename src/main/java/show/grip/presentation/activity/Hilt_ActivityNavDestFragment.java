/*
 * Adds Hilt injection to a NavDestFragment base for ActivityNavDestFragment. On attach it builds a
 * context wrapper once and injects the fragment once through the component from
 * generatedComponent(). The component is made lazily under a lock. getContext returns the wrapper,
 * and onGetLayoutInflater and the default view model factory are routed through Hilt as well.
 */
package show.grip.presentation.activity;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import co.dalleno.common.ui.fragment.NavDestFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import notilist.NavDestFragmentInjector;

public abstract class Hilt_ActivityNavDestFragment<T extends androidx.viewbinding.ViewBinding> extends NavDestFragment<T> implements dagger.hilt.internal.GeneratedComponentManager<Object> {
  /**
   * Volatile so that the unlocked null check in generatedComponent sees a manager fully built by
   * another thread.
   */
  public volatile FragmentComponentManager componentManager;
  public final Object componentLock = new Object();
  public ContextWrapper contextWrapper;
  public boolean disableGetContextFix;
  /**
   * Guards against injecting twice when both onAttach overloads run.
   */
  public boolean injected = false;

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    // Runs after super.onAttach so super.getContext() is non-null when the wrapper is built.
    initializeContext();
    if (!injected) {
      injected = true;
      ((NavDestFragmentInjector) generatedComponent()).injectActivityNavDestFragment((ActivityNavDestFragment) this);
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    final var wrapperInstance = contextWrapper;
    // If a wrapper already exists, its activity must be this activity; reattaching to a different
    // activity throws IllegalStateException.
    dagger.hilt.internal.Preconditions.checkState(
        wrapperInstance == null
            || FragmentComponentManager.findActivity(wrapperInstance) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not"
            + " be retained.");
    initializeContext();
    if (!injected) {
      injected = true;
      ((NavDestFragmentInjector) generatedComponent()).injectActivityNavDestFragment(ActivityNavDestFragment.class.cast(this));
    }
  }

  @Override
  public final Context getContext() {
    // Detached with the fix active, null is returned. When the fix is disabled, the wrapper is
    // created or reused even without a base context.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeContext();
    return contextWrapper;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so Hilt view models can be created for this fragment.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked: the lock is taken only while no manager exists, and the second check stops
    // two threads from each creating one.
    if (componentManager == null) {
      synchronized (componentLock) {
        var currentComponentManager = componentManager;
        if (currentComponentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  public final void initializeContext() {
    if (contextWrapper == null) {
      // Runs only once; later attaches keep the first wrapper and the first fix flag.
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    final var inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through this inflater see the Hilt wrapper as their context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
