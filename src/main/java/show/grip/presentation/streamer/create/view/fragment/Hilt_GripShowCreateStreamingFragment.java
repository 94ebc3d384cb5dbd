/*
 * Attaches a streaming-creation fragment to its Hilt component and, on the first attach, passes
 * the fragment to the component's onStreamingFragmentAttached callback. generatedComponent builds
 * the component manager lazily, and ensureContextWrapper builds one wrapped context. getContext
 * returns that wrapper, and onAttach(Activity) checks which activity it belongs to.
 */
package show.grip.presentation.streamer.create.view.fragment;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;

import app.streamer.fragment.StreamingFragmentListener;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import co.dalleno.common.ui.fragment.NavDestFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import androidx.viewbinding.ViewBinding;

public abstract class Hilt_GripShowCreateStreamingFragment<T extends ViewBinding> extends NavDestFragment<T> implements GeneratedComponentManager<Object> {

  public ContextWrapper fragmentContextWrapper;
  public boolean disableGetContextFix;
  public volatile FragmentComponentManager componentManager;
  public final Object componentLock = new Object();
  /**
   * When the host is an activity, both onAttach overloads run for one attach, so setting this
   * first keeps the callback to a single call.
   */
  public boolean injectionDone = false;

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    if (!injectionDone) {
      injectionDone = true;
      ((StreamingFragmentListener) generatedComponent())
          .onStreamingFragmentAttached((GripShowCreateStreamingFragment) this);
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // Throws IllegalStateException when a wrapper kept from an earlier attach resolves to a
    // different activity; a null wrapper means this is the first attach, and it passes.
    ContextWrapper fragmentContextWrapper = this.fragmentContextWrapper;
    Preconditions.checkState(
        fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    if (!injectionDone) {
      injectionDone = true;
      ((StreamingFragmentListener) generatedComponent())
          .onStreamingFragmentAttached((GripShowCreateStreamingFragment) this);
    }
  }

  @Override
  public final Context getContext() {
    // With no host context the fragment is detached, so this returns null instead of the kept
    // wrapper, unless the flag read in ensureContextWrapper turns this off.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    ensureContextWrapper();
    return fragmentContextWrapper;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  // Creates the component manager once, under a lock, and returns its component.
  @Override
  public final Object generatedComponent() {
    // The volatile read lets later calls skip the lock, and the second check stops two threads
    // from each building a manager.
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
      fragmentContextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through this clone get a context that wraps this fragment rather than the
    // bare host context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
