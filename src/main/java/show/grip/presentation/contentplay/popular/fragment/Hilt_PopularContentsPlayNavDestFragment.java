/*
 * Hilt base for PopularContentsPlayNavDestFragment over ContentsPlayFragment. On first attach it
 * injects the fragment through PopularContentsPlayNavDestFragmentInjector, using a component that
 * generatedComponent creates lazily from one FragmentComponentManager per instance.
 * ensureContextWrapper builds the single wrapper that getContext returns once the attach paths
 * have run. onGetLayoutInflater wraps each new inflater, and getDefaultViewModelProviderFactory
 * lets Hilt wrap the superclass factory.
 */
package show.grip.presentation.contentplay.popular.fragment;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import contentplay.viewmodel.PopularContentsPlayNavDestFragmentInjector;

import show.grip.presentation.contentplay.ContentsPlayFragment;

public abstract class Hilt_PopularContentsPlayNavDestFragment extends ContentsPlayFragment implements GeneratedComponentManager<Object> {
  /**
   * Null until the first attach or getContext call. Once set, it is kept for the life of the
   * instance.
   */
  public ContextWrapper contextWrapper;

  /**
   * Read only in getContext, to decide whether a detached fragment still returns the cached
   * wrapper.
   */
  public boolean disableGetContextFix;

  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    // Either onAttach overload may be the first to reach this point; the flag makes the other one
    // skip injection.
    if (!injected) {
      injected = true;
      ((PopularContentsPlayNavDestFragmentInjector) generatedComponent()).inject((PopularContentsPlayNavDestFragment) this);
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be "
            + "retained.");
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      ((PopularContentsPlayNavDestFragmentInjector) generatedComponent()).inject((PopularContentsPlayNavDestFragment) this);
    }
  }

  @Override
  public final Context getContext() {
    // Example: after detach with the flag false, this returns null. With the flag true, it returns
    // the wrapper made at the first attach.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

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

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // The clone uses the wrapped context, so views inflated through it see the fragment component.
    LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
    return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
  }

  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      // The wrapper is made once from the host context. disableGetContextFix records isFragmentGetContextFixDisabled for
      // that same context.
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }
}
