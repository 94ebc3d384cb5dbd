/*
 * Adds Hilt support to a contents-play fragment. The first attach creates a wrapper around the
 * base context and injects the fragment through a component that a FragmentComponentManager builds
 * lazily. getContext then returns that wrapper, and the layout inflater is given it as well. Both
 * onAttach overloads share the injected flag and the wrapper, so the work happens once per
 * instance.
 */
package show.grip.presentation.usercontentsplay;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import contentsplay.UserContentsPlayComponent;

import show.grip.presentation.contentplay.ContentsPlayFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class Hilt_UserContentsPlayNavDestFragment extends ContentsPlayFragment implements GeneratedComponentManager<Object> {
  public volatile FragmentComponentManager componentManager;
  public final Object componentLock = new Object();
  /**
   * Guards injection across both onAttach overloads. It is never reset, so a later reattach
   * injects nothing new.
   */
  public boolean injected = false;
  public ContextWrapper contextWrapper;
  public boolean disableGetContext;

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    if (!injected) {
      injected = true;
      ((UserContentsPlayComponent) generatedComponent()).inject(
          (UserContentsPlayNavDestFragment) this);
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    Preconditions.checkState(
        contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    initContextWrapper();
    if (!injected) {
      injected = true;
      ((UserContentsPlayComponent) generatedComponent()).inject(
          (UserContentsPlayNavDestFragment) this);
    }
  }

  @Override
  public final Context getContext() {
    // Example: before any attach, super.getContext() is null and disableGetContext is still false,
    // so null comes back instead of a wrapper that was never built.
    if (super.getContext() == null && !disableGetContext) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory covers the view models it can inject and passes the rest to the base factory
    // given here.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      // componentLock is final and belongs to this instance, so only builds of this fragment's
      // manager contend for it.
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
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public final void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }
}
