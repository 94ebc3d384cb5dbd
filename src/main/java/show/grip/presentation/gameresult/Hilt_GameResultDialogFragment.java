/*
 * Gives a dialog fragment built on NavOwnDialogFragment its Hilt setup. At attach it wraps the
 * host context, lazily creates a FragmentComponentManager and has GameResultDialogInjector inject
 * the GameResultDialogFragment subclass once. getContext and the cloned layout inflater both
 * expose the wrapped context, and view models come from Hilt's default factory.
 */
package show.grip.presentation.gameresult;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import app.backpress2.GameResultDialogInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.flags.FragmentGetContextFix;

import androidx.viewbinding.ViewBinding;

import show.grip.presentation.shared.NavOwnDialogFragment;

public abstract class Hilt_GameResultDialogFragment<T extends ViewBinding> extends NavOwnDialogFragment<T> implements GeneratedComponentManager<Object> {
  public volatile FragmentComponentManager componentManager;

  /**
   * Monitor used only by generatedComponent while the manager is first created.
   */
  public final Object componentLock = new Object();

  public ContextWrapper contextWrapper;

  public boolean disableGetContextFix;

  /**
   * Shared by both onAttach overloads: whichever runs first injects, and the other sees true and
   * skips.
   */
  public boolean injected = false;

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      ((GameResultDialogInjector) generatedComponent()).inject((GameResultDialogFragment) this);
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);

    // Passes while contextWrapper is unset. After that, a call with a different activity instance
    // throws IllegalStateException with this message.
    Preconditions.checkState(
        contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      ((GameResultDialogInjector) generatedComponent()).inject((GameResultDialogFragment) this);
    }
  }

  @Override
  public final Context getContext() {
    // Example: before any attach, super.getContext() is null and the flag is still false, so null
    // comes back and no wrapper is built over a null context.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(
        FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    // The first check avoids locking once the manager exists. The second check, inside the lock,
    // keeps two racing threads from creating two managers.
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
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final void ensureContextWrapper() {
    // Built lazily and once; disableGetContextFix reflects the base context as it was at that moment.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }
}
