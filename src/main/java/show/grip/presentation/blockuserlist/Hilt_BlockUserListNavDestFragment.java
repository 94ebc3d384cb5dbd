/*
 * Connects a NavDestFragment<T> to a Hilt component and injects it when the fragment first
 * attaches. The first attach wraps the host context. generatedComponent lazily creates a
 * FragmentComponentManager, whose component is cast to BlockUserListInjector and given this object
 * cast to BlockUserListNavDestFragment. The wrapper, the injected flag and the manager are shared
 * between both onAttach overloads, getContext, the inflater hook and generatedComponent. Every
 * override is final.
 */
package show.grip.presentation.blockuserlist;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import co.dalleno.common.ui.fragment.NavDestFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import androidx.viewbinding.ViewBinding;

import actions.BlockUserListInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class Hilt_BlockUserListNavDestFragment<T extends ViewBinding> extends NavDestFragment<T>
    implements GeneratedComponentManager<Object> {
  /**
   * Set from the first attached context and kept for the life of the instance, including after
   * detach.
   */
  public ContextWrapper componentContext;

  /**
   * Stays false until the first attach fills it together with the wrapper.
   */
  public boolean getContextFixDisabled;

  /**
   * The field is volatile so that the unlocked null check in generatedComponent never sees a
   * half-built manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Injection runs once even though one attach can enter both onAttach overloads.
   */
  public boolean injected = false;

  public final void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      getContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    // With an activity host, the super call has already run the Activity overload, so the wrapper
    // exists and the flag is set. The code below then does nothing.
    initializeComponentContext();
    if (!injected) {
      injected = true;
      BlockUserListInjector injector = (BlockUserListInjector) generatedComponent();
      show.grip.presentation.blockuserlist.BlockUserListNavDestFragment uncastedFragment = (show.grip.presentation.blockuserlist.BlockUserListNavDestFragment)(this);
      injector.inject(uncastedFragment);
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = componentContext;
    // On the first attach the wrapper is null and the check passes. A retained instance reattached
    // to a new activity makes findActivity return the old one, so checkState throws
    // IllegalStateException.
    Preconditions.checkState(
        contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    if (!injected) {
      injected = true;
      BlockUserListInjector injector = (BlockUserListInjector) generatedComponent();
      show.grip.presentation.blockuserlist.BlockUserListNavDestFragment uncastedFragment = (show.grip.presentation.blockuserlist.BlockUserListNavDestFragment)(this);
      injector.inject(uncastedFragment);
    }
  }

  @Override
  public final Context getContext() {
    // Without an attached context the wrapper is only handed out when the fix is disabled.
    if (super.getContext() == null && !getContextFixDisabled) {
      return null;
    }
    // Reached while attached, or after a detach once the flag is true. In either case the first
    // attach's wrapper is returned.
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater with a wrapped context so that inflated views can find this fragment's
    // component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt view models are built by the Hilt factory, and all others go to the default factory
    // passed here.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    // Lazily created with double-checked locking.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    // The manager creates its component from this fragment on the first request and returns the
    // same one afterwards.
    return componentManager.generatedComponent();
  }
}
