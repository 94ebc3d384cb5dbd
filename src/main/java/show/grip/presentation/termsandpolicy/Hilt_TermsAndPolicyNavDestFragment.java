/*
 * Links the terms-and-policy fragment to its Hilt component and, on the first attach, calls the
 * component's injectTermsAndPolicy with it. A component manager and a single context wrapper, each
 * built on demand, are shared by the attach paths, getContext and onGetLayoutInflater.
 */
package show.grip.presentation.termsandpolicy;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;

import termsinjection.TermsAndPolicyInjector;

import androidx.viewbinding.ViewBinding;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import co.dalleno.common.ui.fragment.NavDestFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class Hilt_TermsAndPolicyNavDestFragment<T extends ViewBinding> extends NavDestFragment<T> implements GeneratedComponentManager<Object> {

  /**
   * Wraps the host context around this fragment; it is built in ensureContextWrapper and reused
   * afterwards.
   */
  public ContextWrapper fragmentContextWrapper;
  public boolean disableGetContextFix;
  public volatile FragmentComponentManager componentManager;
  public final Object componentLock = new Object();
  public boolean injectionDone = false;

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    // Either overload may run first, so whichever does sets the flag and performs the single
    // injection.
    if (!injectionDone) {
      injectionDone = true;
      ((TermsAndPolicyInjector) generatedComponent())
          .injectTermsAndPolicy((TermsAndPolicyNavDestFragment) this);
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // On the first attach this local is null, so the check passes and ensureContextWrapper then
    // builds the wrapper.
    ContextWrapper fragmentContextWrapper = this.fragmentContextWrapper;
    Preconditions.checkState(
        fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    if (!injectionDone) {
      injectionDone = true;
      ((TermsAndPolicyInjector) generatedComponent())
          .injectTermsAndPolicy((TermsAndPolicyNavDestFragment) this);
    }
  }

  @Override
  public final Context getContext() {
    // For example, after a detach with the flag unset, super.getContext() is null and the call
    // returns null instead of the wrapper.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    ensureContextWrapper();
    return fragmentContextWrapper;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  // Creates the component manager once, under a lock, and returns its component.
  @Override
  public final Object generatedComponent() {
    // Without the lock, two threads could each construct a FragmentComponentManager and return
    // different components.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  /**
   * Does nothing once the wrapper exists, so both attach overloads and getContext can call it
   * freely.
   */
  public final void ensureContextWrapper() {
    if (fragmentContextWrapper == null) {
      fragmentContextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Called when the fragment's views are inflated, so the layouts it builds resolve to the
    // wrapped context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
