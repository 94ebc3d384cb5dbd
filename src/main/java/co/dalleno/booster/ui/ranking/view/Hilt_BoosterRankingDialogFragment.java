/*
 * Base class that injects a ranking dialog fragment through a BoosterRankingDialogInjector: each
 * onAttach overload makes sure the context wrapper exists, then on the first attach only casts
 * generatedComponent() to that injector and calls inject with this fragment. generatedComponent
 * builds its FragmentComponentManager once under componentManagerLock, and the Activity overload
 * checks that the wrapper's activity matches before injecting.
 */
package co.dalleno.booster.ui.ranking.view;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;

import app.ranking.BoosterRankingDialogInjector;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import co.dalleno.common.ui.fragment.NavDestDialogFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import androidx.viewbinding.ViewBinding;

public abstract class Hilt_BoosterRankingDialogFragment<T extends ViewBinding> extends NavDestDialogFragment<T> implements GeneratedComponentManager<Object> {
  /**
   * Built once by injectIfNeeded and returned by getContext while attached.
   */
  public ContextWrapper componentContextWrapper;
  /**
   * Read without the lock first, so it must be volatile for the double-checked creation to be
   * visible.
   */
  public volatile FragmentComponentManager componentManager;
  /**
   * 컴포넌트 메니져 락
   * */
  public final Object componentManagerLock = new Object();
  public boolean disableGetContextFix = false;
  /**
   * Makes inject run once per instance even though both onAttach overloads contain the inject
   * step.
   */
  public boolean injectedFlag = false;
  @Override
  public final void onAttach(final Context context) {
    super.onAttach(context);
    this.injectIfNeeded();
    if(!this.injectedFlag) {
      this.injectedFlag = true;
      final var injector = (BoosterRankingDialogInjector)this.generatedComponent();
      final BoosterRankingDialogFragment fragment = (BoosterRankingDialogFragment)this;
      // inject receives the fragment only after super.onAttach has returned.
      injector.inject(fragment);
    }
  }

  @Override
  public final void onAttach(final Activity activity) {
    super.onAttach(activity);
    final ContextWrapper wrapper = this.componentContextWrapper;
    boolean sameActivity;
    // Example: after a first attach to activity A, a second onAttach with activity B sets
    // sameActivity false and checkState throws.
    if(wrapper != null && FragmentComponentManager.findActivity(wrapper) != activity) {
      sameActivity = false;
    }
    else {
      sameActivity = true;
    }
    Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    this.injectIfNeeded();
    if(!this.injectedFlag) {
      this.injectedFlag = true;
      final var injector = (BoosterRankingDialogInjector)this.generatedComponent();
      final BoosterRankingDialogFragment fragment = (BoosterRankingDialogFragment)this;
      injector.inject(fragment);
    }
  }

  public final Context getContext() {
    // Returns null while detached unless the get-context fix is disabled.
    if(super.getContext() != null || this.disableGetContextFix) {
      this.injectIfNeeded();
      return this.componentContextWrapper;
    }
    return null;
  }

  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Delegates to DefaultViewModelFactories, passing the superclass factory in.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    if(this.componentManager == null) {
      synchronized(this.componentManagerLock) {
        if(this.componentManager == null) {
          this.componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return this.componentManager.generatedComponent();
  }

  public final LayoutInflater onGetLayoutInflater(final Bundle bundle) {
    final LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
    // Cloning leaves the base inflater unchanged while inflated views see the component wrapper.
    return onGetLayoutInflater.cloneInContext((Context)FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
  }

  public final void injectIfNeeded() {
    if(this.componentContextWrapper == null) {
      // Both values are fixed on the first call; a later call does nothing even if the context has
      // changed.
      this.componentContextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      this.disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }
}
