/*
 * Hilt base for FeedContentPlayNavDestFragment, extending ContentsPlayFragment. On first attach it
 * injects the fragment through FeedContentPlayNavDestFragmentInjector, from a per-instance
 * component that generatedComponent builds lazily. ensureContextWrapper is called from both attach
 * paths and from getContext, and makes the single context wrapper that getContext returns.
 * onGetLayoutInflater wraps each inflater the same way, and getDefaultViewModelProviderFactory
 * gives the superclass factory to Hilt to wrap.
 */
package show.grip.presentation.contentplay.feed.fragment;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;

import app.feed.FeedContentPlayNavDestFragmentInjector;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import show.grip.presentation.contentplay.ContentsPlayFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class Hilt_FeedContentPlayNavDestFragment extends ContentsPlayFragment implements GeneratedComponentManager<Object> {
  public ContextWrapper contextWrapper;

  public boolean disableGetContextFix;

  public volatile FragmentComponentManager componentManager;

  /**
   * Guards only the creation of componentManager. The field is final, so every thread locks on the
   * same object.
   */
  public final Object componentLock = new Object();

  public boolean injected = false;

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    // Runs after super.onAttach, so super.getContext() already holds the host context when the
    // wrapper is built.
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      ((FeedContentPlayNavDestFragmentInjector) generatedComponent()).inject((FeedContentPlayNavDestFragment) this);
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
    // injected stays true after the first call, so if onAttach(Context) already injected, this
    // block does nothing.
    if (!injected) {
      injected = true;
      ((FeedContentPlayNavDestFragmentInjector) generatedComponent()).inject((FeedContentPlayNavDestFragment) this);
    }
  }

  @Override
  public final Context getContext() {
    // After detach, super.getContext() is null. The wrapper is still returned if disableGetContextFix was
    // set when it was built.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory is layered over the superclass default, so view models that Hilt does not
    // handle still come from the default factory.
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

  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
    return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
  }
}
