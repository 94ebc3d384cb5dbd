/*
 * Dialog fragment base that gives the fragment a wrapped context and resolves its
 * HelpSavingLiveComponent on attach. Either onAttach overload first calls ensureContextWrapper,
 * which builds the wrapper from the host context once. It then resolves the component only while
 * injected is false. getContext and onGetLayoutInflater return wrapped contexts, and
 * generatedComponent creates the shared manager lazily under componentLock.
 */
package co.dalleno.live.menu.ui.help;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import livehelp.HelpSavingLiveComponent;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class Hilt_HelpSavingLiveDialogFragment extends AppCompatDialogFragment implements GeneratedComponentManager<Object> {

  public ContextWrapper contextWrapper;

  /**
   * Read from the host context when the wrapper is built; when true, getContext keeps returning
   * the wrapper even after the host context turns null.
   */
  public boolean disableGetContextFix;

  /**
   * Volatile so that the unlocked check in generatedComponent sees a manager fully built by
   * another thread.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock;

  public boolean injected;

  public Hilt_HelpSavingLiveDialogFragment() {
    injected = false;
    componentLock = new Object();
  }

  @Override
  public void onAttach(@NonNull Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      // Nothing is injected here; only the component is resolved.
      ((HelpSavingLiveComponent) generatedComponent()).getClass();
    }
  }

  @Override
  public void onAttach(@NonNull Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    boolean _wrapperEq =
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity;
    Preconditions.checkState(
        _wrapperEq,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      // Nothing is injected here; only the component is resolved.
      ((HelpSavingLiveComponent) generatedComponent()).getClass();
    }
  }

  @Override
  public Context getContext() {
    // While detached this returns null unless the flag is set; otherwise the wrapper is built if
    // missing and returned.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  @NonNull
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The clone carries a wrapper around the inflater's context made with this fragment, so views
    // inflated through it get that context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked: the outer test skips the lock once the manager is set, and the inner test
    // stops two racing threads from each creating one.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  // Wraps the default factory for injected view models.
  @Override
  @NonNull
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory factory = super.getDefaultViewModelProviderFactory();
    return DefaultViewModelFactories.getFragmentFactory(this, factory);
  }
}
