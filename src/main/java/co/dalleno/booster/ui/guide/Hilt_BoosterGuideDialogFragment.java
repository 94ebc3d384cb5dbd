/*
 * Base class that wires a dialog fragment into a component: injectIfNeeded wraps the fragment's
 * context once, generatedComponent creates a FragmentComponentManager lazily under a lock, and
 * both onAttach overloads run a one-time injection step guarded by injectedFlag. The Activity
 * overload first checks that the fragment is not being attached to a different activity than its
 * wrapper. getContext, onGetLayoutInflater and the default ViewModel factory all route through the
 * wrapper or the component.
 */
package co.dalleno.booster.ui.guide;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import co.dalleno.common.ui.fragment.BindingDialogFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import androidx.viewbinding.ViewBinding;

import di.BoosterGuideComponent;

public abstract class Hilt_BoosterGuideDialogFragment<T extends ViewBinding> extends BindingDialogFragment<T> implements GeneratedComponentManager<Object> {
  /**
   * Stays null until injectIfNeeded first runs; that null is exactly what injectIfNeeded tests.
   */
  public ContextWrapper componentContextWrapper;
  /**
   * volatile so the unlocked null check in generatedComponent sees a fully published manager.
   */
  public volatile FragmentComponentManager componentManager;
  public final Object componentManagerLock = new Object();
  public boolean disableGetContextFix = false;
  /**
   * Set on the first attach so the injection step runs once even when both onAttach overloads are
   * called.
   */
  public boolean injectedFlag = false;

  @Override
  public final void onAttach(final Context context) {
    super.onAttach(context);
    this.injectIfNeeded();
    if(!this.injectedFlag) {
      this.injectedFlag = true;
      // Nothing is injected here; only the casts remain.
      final BoosterGuideComponent component = (BoosterGuideComponent)this.generatedComponent();
      final BoosterGuideDialogFragment fragment = (BoosterGuideDialogFragment)this;
    }
  }

  @Override
  public final void onAttach(final Activity activity) {
    super.onAttach(activity);
    final ContextWrapper wrapper = this.componentContextWrapper;
    boolean sameActivity;
    // A null wrapper means a first attach and passes; a wrapper whose activity differs makes
    // checkState throw IllegalStateException.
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
      // The cast throws ClassCastException if the component does not implement
      // BoosterGuideComponent.
      final BoosterGuideComponent component = (BoosterGuideComponent)this.generatedComponent();
      final BoosterGuideDialogFragment fragment = (BoosterGuideDialogFragment)this;
    }
  }

  public final Context getContext() {
    // While detached, super.getContext() is null and null is returned unless the fix flag is set.
    if(super.getContext() != null || this.disableGetContextFix) {
      this.injectIfNeeded();
      return this.componentContextWrapper;
    }
    return null;
  }

  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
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
    // Views inflated through the returned inflater get the component wrapper as their context.
    return onGetLayoutInflater.cloneInContext((Context)FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
  }

  public final void injectIfNeeded() {
    if(this.componentContextWrapper == null) {
      this.componentContextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      this.disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }}
