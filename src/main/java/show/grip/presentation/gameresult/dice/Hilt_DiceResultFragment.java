/*
 * Prepares the dice result fragment, a GameResultBindingFragment over data binding, for Hilt.
 * Attach calls build contextWrapper from the host context and create the FragmentComponentManager
 * on first demand. They then hand this fragment, cast to DiceResultFragment, to
 * DiceResultComponent for injection a single time. The wrapped context then backs getContext and
 * the inflater.
 */
package show.grip.presentation.gameresult.dice;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import app.diceresult.DiceResultComponent;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.flags.FragmentGetContextFix;

import show.grip.presentation.gameresult.common.GameResultBindingFragment;

public abstract class Hilt_DiceResultFragment<T extends ViewDataBinding> extends GameResultBindingFragment<T> implements GeneratedComponentManager<Object> {
  /**
   * Null until generatedComponent first runs; volatile so readers outside the lock see it only
   * once it is fully set.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public ContextWrapper contextWrapper;

  public boolean disableGetContextFix;

  /**
   * Becomes true before inject, so a second attach through either overload never injects again.
   */
  public boolean injected = false;

  /**
   * Not final, unlike the other overrides here. A subclass may override it, but the wrapper and
   * injection steps below run only if that override calls super.
   */
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      ((DiceResultComponent) generatedComponent()).inject((DiceResultFragment) this);
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);

    // Example: the fragment is attached to activity A, then attached with activity B.
    // findActivity(contextWrapper) returns A, A is not B, and checkState throws.
    Preconditions.checkState(
        contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      ((DiceResultComponent) generatedComponent()).inject((DiceResultFragment) this);
    }
  }

  @Override
  public final Context getContext() {
    // getContext is final here, so callers in the subclass also get the wrapper instead of the raw
    // host context.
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
    // Set once; disableGetContextFix is read from the same base context used for the wrapper.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }
}
