package live.grip.presentation.streamer.update.view.fragment;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import live.grip.presentation.base.view.GripLiveDialogFragment;

import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.flags.FragmentGetContextFix;

import update.GripLiveUpdateStreamingDialogFragment_GeneratedInjector;

/** Hilt base class for {@link GripLiveUpdateStreamingDialogFragment}. */
public abstract class Hilt_GripLiveUpdateStreamingDialogFragment<VIEW_BINDING extends ViewBinding>
    extends GripLiveDialogFragment<VIEW_BINDING> implements GeneratedComponentManager<Object> {

  // Lazily created component manager for this dialog.
  public volatile FragmentComponentManager componentManager;

  // Context wrapper returned by getContext().
  public ContextWrapper contextWrapper;

  // Result of the context check made when the wrapper is created; lets getContext() hand out the wrapper without a host context.
  public boolean disableGetContextFix;

  // Guard ensuring the injection step runs at most once.
  public boolean injected = false;

  // Lock object to serialize component initialization across threads.
  public final Object componentLock = new Object();

  /**
   * Creates the wrapper at most once; disableGetContextFix records whether the host context disables the getContext fix,
   * taken at that point.
   */
  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // With no host context and no ready wrapper, null is returned, as for a detached dialog.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // The cloned inflater hands views a context bound to this dialog, so they can look up its
    // component.
    return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking on componentLock. The volatile field publishes the finished manager
    // to other threads.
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
    // A second attach must target the same activity, since the existing wrapper and component are
    // bound to it.
    Preconditions.checkState(
        wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    // Both onAttach overloads may run for one attach, so the flag keeps this block to a single
    // pass.
    if (!injected) {
      injected = true;
      // The dialog has no members to inject; the casts only check the component and fragment types.
      GripLiveUpdateStreamingDialogFragment_GeneratedInjector injector =
          (GripLiveUpdateStreamingDialogFragment_GeneratedInjector) generatedComponent();
      GripLiveUpdateStreamingDialogFragment fragment = (GripLiveUpdateStreamingDialogFragment) this;
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      // The dialog has no members to inject; the casts only check the component and fragment types.
      GripLiveUpdateStreamingDialogFragment_GeneratedInjector injector =
          (GripLiveUpdateStreamingDialogFragment_GeneratedInjector) generatedComponent();
      GripLiveUpdateStreamingDialogFragment fragment = (GripLiveUpdateStreamingDialogFragment) this;
    }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass factory is used for view models Hilt does not provide.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
