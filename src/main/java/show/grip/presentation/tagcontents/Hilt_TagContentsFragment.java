/*
 * Connects a tag-contents fragment to its Hilt component by calling the component's
 * bindTagContents with the fragment on its first attach. generatedComponent creates the component
 * manager once under componentLock. ensureContextWrapper builds a single context wrapper;
 * getContext hands it out, and onAttach(Activity) compares it against the new host activity.
 */
package show.grip.presentation.tagcontents;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;

import app.content.TagContentsBinder;

import androidx.viewbinding.ViewBinding;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import co.dalleno.common.ui.fragment.BindingFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class Hilt_TagContentsFragment<T extends ViewBinding> extends BindingFragment<T> implements GeneratedComponentManager<Object> {

  /**
   * Null until the first attach; once set, it is never replaced, even across a detach.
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
    // A ClassCastException means either the component does not implement TagContentsBinder or the
    // instance is not a TagContentsFragment.
    if (!injectionDone) {
      injectionDone = true;
      ((TagContentsBinder) generatedComponent())
          .bindTagContents((TagContentsFragment) this);
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // A fragment object reattached to another activity after its wrapper was built fails this
    // check with IllegalStateException.
    ContextWrapper fragmentContextWrapper = this.fragmentContextWrapper;
    Preconditions.checkState(
        fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    if (!injectionDone) {
      injectionDone = true;
      ((TagContentsBinder) generatedComponent())
          .bindTagContents((TagContentsFragment) this);
    }
  }

  @Override
  public final Context getContext() {
    // Returning null keeps getContext in line with the base fragment's detached state, as long as
    // the flag allows it.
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
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    // Every call, including the one from each attach path, returns the manager's component for
    // this fragment.
    return componentManager.generatedComponent();
  }

  public final void ensureContextWrapper() {
    if (fragmentContextWrapper == null) {
      fragmentContextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Read only once, together with the wrapper, from the same host context.
      disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater passed in is not changed; a clone bound to the wrapped context is returned
    // instead.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
