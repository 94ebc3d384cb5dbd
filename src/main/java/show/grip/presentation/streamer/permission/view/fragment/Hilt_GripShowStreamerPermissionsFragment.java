/*
 * Ties a streamer-permissions fragment to its Hilt component on the first attach and casts that
 * component to StreamerPermissionsComponent. The component manager is created on demand and shared
 * by both attach overloads. The context wrapper, built once in ensureContextWrapper, backs
 * getContext, inflation and the re-attach check.
 */
package show.grip.presentation.streamer.permission.view.fragment;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;

import permissioninjection.StreamerPermissionsComponent;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import co.dalleno.common.ui.fragment.NavDestFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import androidx.viewbinding.ViewBinding;

public abstract class Hilt_GripShowStreamerPermissionsFragment<T extends ViewBinding> extends NavDestFragment<T> implements GeneratedComponentManager<Object> {

  public ContextWrapper fragmentContextWrapper;
  public boolean disableGetContextFix;
  /**
   * Volatile, so a manager published under componentLock is seen fully built by threads that skip
   * the lock.
   */
  public volatile FragmentComponentManager componentManager;
  public final Object componentLock = new Object();
  /**
   * Never reset, so re-attaching the same instance does not repeat the block below.
   */
  public boolean injectionDone = false;

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    if (!injectionDone) {
      injectionDone = true;
      // Nothing is injected here; the casts only check the component and fragment types.
      StreamerPermissionsComponent component = (StreamerPermissionsComponent) generatedComponent();
      // A ClassCastException here means the concrete subclass is not a
      // GripShowStreamerPermissionsFragment.
      GripShowStreamerPermissionsFragment fragment = (GripShowStreamerPermissionsFragment) this;
      component.getClass();
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // Copied to a local so the check reads the wrapper from any earlier attach before
    // ensureContextWrapper can create one.
    ContextWrapper fragmentContextWrapper = this.fragmentContextWrapper;
    Preconditions.checkState(
        fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    if (!injectionDone) {
      injectionDone = true;
      // Nothing is injected here; the casts only check the component and fragment types.
      StreamerPermissionsComponent component = (StreamerPermissionsComponent) generatedComponent();
      GripShowStreamerPermissionsFragment fragment = (GripShowStreamerPermissionsFragment) this;
      component.getClass();
    }
  }

  @Override
  public final Context getContext() {
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    // Reached when the fragment is attached, or when it is detached with the flag set; the wrapper
    // is built lazily if it has not been made yet.
    ensureContextWrapper();
    return fragmentContextWrapper;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Lets view models with Hilt bindings be built for this fragment, and falls back to the
    // superclass factory for all others.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  // Creates the component manager once, under a lock, and returns its component.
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

  public final void ensureContextWrapper() {
    if (fragmentContextWrapper == null) {
      // Uses super.getContext() rather than the override, which avoids recursing into getContext
      // and wraps the raw host context.
      fragmentContextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
