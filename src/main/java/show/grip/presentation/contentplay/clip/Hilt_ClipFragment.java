/*
 * Hilt base for ClipFragment, built on RenteNixFragment. On first attach it injects the fragment
 * through ClipFragmentInjector, using a component that generatedComponent builds lazily from one
 * FragmentComponentManager per instance. It also wraps the host context and each layout inflater
 * so they carry that component. The attach paths, getContext and the inflater all route through
 * that manager or through the wrapper made in ensureContextWrapper.
 */
package show.grip.presentation.contentplay.clip;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;

import clip.ClipFragmentInjector;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import show.grip.presentation.contentplay.rentenix.view.fragment.RenteNixFragment;

public abstract class Hilt_ClipFragment extends RenteNixFragment implements GeneratedComponentManager<Object> {
  public ContextWrapper contextWrapper;

  public boolean disableGetContextFix;

  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    // The flag limits injection to once per instance. The cast throws ClassCastException if the
    // concrete subclass is not a ClipFragment.
    if (!injected) {
      injected = true;
      ((ClipFragmentInjector) generatedComponent()).inject((ClipFragment) this);
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // A first attach passes because the wrapper is still null. A later attach to a different
    // activity than the one found inside the existing wrapper throws IllegalStateException,
    // because the wrapper stays tied to the first activity.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be "
            + "retained.");
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      ((ClipFragmentInjector) generatedComponent()).inject((ClipFragment) this);
    }
  }

  @Override
  public final Context getContext() {
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking: once the manager is set, the unlocked read is cheap. The second
    // check inside the lock stops two threads from each creating a manager.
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
    // The wrapper is built once. disableGetContextFix keeps the result of the check for the context seen at
    // that moment.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // Each call makes a fresh wrapper around the inflater's own context, so views inflated through
    // the clone resolve against this fragment's component.
    LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
    return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
  }
}
