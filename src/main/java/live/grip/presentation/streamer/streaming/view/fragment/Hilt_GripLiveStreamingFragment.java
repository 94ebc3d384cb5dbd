package live.grip.presentation.streamer.streaming.view.fragment;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import live.grip.presentation.base.view.GripLiveFragment;

import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.flags.FragmentGetContextFix;

import ui.streaming.listener.StreamingFragmentCallback;

/** Hilt base class that injects {@link GripLiveStreamingFragment} when it is attached. */
public abstract class Hilt_GripLiveStreamingFragment<VIEW_BINDING extends ViewBinding>
    extends GripLiveFragment<VIEW_BINDING> implements GeneratedComponentManager<Object> {

  // Lazily created component manager for this fragment.
  public volatile FragmentComponentManager componentManager;

  // Context wrapper returned by getContext().
  public ContextWrapper contextWrapper;

  // Result of the context check made when the wrapper is created; lets getContext() hand out the wrapper without a host context.
  public boolean disableGetContextFix;

  // Guard used for one-time component construction under double-checked locking.
  public final Object componentLock = new Object();

  // Guard ensuring the injection callback is invoked at most once.
  public boolean injected = false;

  /**
   * Builds the wrapper only once; disableGetContextFix keeps the result of the check made against the host
   * context at that moment.
   */
  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // Before attach there is no host context and no ready wrapper, so null is returned, as a plain
    // Fragment would.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflated views get a context tied to this fragment, so views created here can reach the
    // fragment component.
    return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking. The volatile field lets other threads see a fully built manager
    // without taking the lock.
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
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = contextWrapper;
    // Reattaching to a different activity fails here, because the wrapper and component keep the
    // first activity.
    Preconditions.checkState(
        wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    // Both onAttach overloads can run for one attach, so this flag makes the injection callback
    // fire only once.
    if (!injected) {
      injected = true;
      ((StreamingFragmentCallback) generatedComponent()).onFragmentReady((GripLiveStreamingFragment) this);
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      ((StreamingFragmentCallback) generatedComponent()).onFragmentReady((GripLiveStreamingFragment) this);
    }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt view models are resolved first, with the superclass factory as the fallback.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
