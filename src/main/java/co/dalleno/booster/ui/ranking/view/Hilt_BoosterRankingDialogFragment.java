package co.dalleno.booster.ui.ranking.view;

import D1.u_2;

import Ex.b_2;

import app.ranking.BoosterRankingDialogInjector;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import co.dalleno.common.ui.fragment.NavDestDialogFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import p4.a_2;

/**
 * Hilt base for BoosterRankingDialogFragment: lazily builds the fragment component and injects on
 * first attach.
 */
public abstract class Hilt_BoosterRankingDialogFragment<T extends a_2> extends NavDestDialogFragment<T> implements b_2 {
  public ViewComponentManager.FragmentContextWrapper componentContextWrapper;
  public volatile FragmentComponentManager componentManager;
  /**
   * 컴포넌트 메니져 락
   * */
  public final Object componentManagerLock = new Object();
  public boolean injected = false;
  /**
   * Makes injection happen once even when both onAttach overloads run.
   */
  public boolean injectedFlag = false;
  @Override
  public final void onAttach(final Context context) {
    super.onAttach(context);
    this.injectIfNeeded();
    if(!this.injectedFlag) {
      this.injectedFlag = true;
      final var injector = (BoosterRankingDialogInjector)this.h();
      final BoosterRankingDialogFragment fragment = (BoosterRankingDialogFragment)this;
      // The component must implement BoosterRankingDialogInjector, or the cast above throws
      // ClassCastException.
      injector.inject(fragment);
    }
  }

  @Override
  public final void onAttach(final Activity activity) {
    super.onAttach(activity);
    final ViewComponentManager.FragmentContextWrapper wrapper = this.componentContextWrapper;
    boolean sameActivity;
    // No wrapper means first attach; otherwise the wrapper's activity must equal the new one.
    if(wrapper != null && FragmentComponentManager.findActivity(wrapper) != activity) {
      sameActivity = false;
    }
    else {
      sameActivity = true;
    }
    // Fails if reattached to another activity, as the existing component was made for the first
    // one.
    u_2.b(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    this.injectIfNeeded();
    if(!this.injectedFlag) {
      this.injectedFlag = true;
      final var injector = (BoosterRankingDialogInjector)this.h();
      final BoosterRankingDialogFragment fragment = (BoosterRankingDialogFragment)this;
      injector.inject(fragment);
    }
  }

  public final Context getContext() {
    // Returns null while detached unless the wrapper was already set up with an injected result.
    if(super.getContext() != null || this.injected) {
      this.injectIfNeeded();
      return this.componentContextWrapper;
    }
    return null;
  }

  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return Bx.a_2.a(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object h() {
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
    // The cloned inflater's context lets inflated views reach this fragment's component.
    return onGetLayoutInflater.cloneInContext((Context)new ViewComponentManager.FragmentContextWrapper(onGetLayoutInflater, this));
  }

  public final void injectIfNeeded() {
    // Built only once; the flag stored here is read by getContext while detached.
    if(this.componentContextWrapper == null) {
      this.componentContextWrapper = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
      this.injected = yx.a_2.a(super.getContext());
    }
  }
}
