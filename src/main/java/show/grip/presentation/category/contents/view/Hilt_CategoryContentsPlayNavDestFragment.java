/*
 * Attaches a ContentsPlayFragment subclass to a Hilt component and makes one entry-point call when
 * the fragment first attaches. Attaching wraps the host context. The FragmentComponentManager is
 * built lazily, and its component is cast to CategoryContentsPlayNavListener.
 * onCategoryContentsPlayNavDest then receives this object cast to
 * CategoryContentsPlayNavDestFragment. The wrapper, the injected flag and the manager are shared
 * by both onAttach overloads, getContext, onGetLayoutInflater and generatedComponent. Every
 * override is final, so subclasses inherit this wiring unchanged.
 */
package show.grip.presentation.category.contents.view;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import app.navargs.CategoryContentsPlayNavListener;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;

import show.grip.presentation.contentplay.ContentsPlayFragment;

public abstract class Hilt_CategoryContentsPlayNavDestFragment extends ContentsPlayFragment
    implements GeneratedComponentManager<Object> {
  /**
   * Assigned once, from the first attached context, and never reset. Every later caller gets that
   * wrapper.
   */
  public ContextWrapper componentContext;

  /**
   * Filled in together with the wrapper. Until then it is false, so an unattached fragment reports
   * a null context.
   */
  public boolean getContextFixDisabled;

  /**
   * The field is volatile so that the unlocked check in generatedComponent sees the manager only
   * once it is fully built.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Set before the entry point is called, so the second onAttach call made during the same attach
   * does nothing.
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
    initializeComponentContext();
    // With an activity host, super.onAttach(context) has already passed through the Activity
    // overload, which made the call. This branch runs only when the host has no activity.
    if (!injected) {
      injected = true;
      CategoryContentsPlayNavListener categoryContentsPlayNavListenerEntryPoint = (CategoryContentsPlayNavListener) generatedComponent();
      show.grip.presentation.category.contents.view.CategoryContentsPlayNavDestFragment uncastedFragment = (show.grip.presentation.category.contents.view.CategoryContentsPlayNavDestFragment)(this);
      categoryContentsPlayNavListenerEntryPoint.onCategoryContentsPlayNavDest(uncastedFragment);
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = componentContext;
    // The first attach passes because the wrapper is null. Reattaching a kept instance to another
    // activity makes findActivity return the previous one, so checkState throws
    // IllegalStateException.
    Preconditions.checkState(
        contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    if (!injected) {
      injected = true;
      CategoryContentsPlayNavListener categoryContentsPlayNavListenerEntryPoint = (CategoryContentsPlayNavListener) generatedComponent();
      show.grip.presentation.category.contents.view.CategoryContentsPlayNavDestFragment uncastedFragment = (show.grip.presentation.category.contents.view.CategoryContentsPlayNavDestFragment)(this);
      categoryContentsPlayNavListenerEntryPoint.onCategoryContentsPlayNavDest(uncastedFragment);
    }
  }

  @Override
  public final Context getContext() {
    // Without an attached context the wrapper is only handed out when the fix is disabled.
    if (super.getContext() == null && !getContextFixDisabled) {
      return null;
    }
    // Reached while attached, or after a detach once the flag is true. The wrapper from the first
    // attach is returned in both cases.
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through the cloned inflater get a wrapped context that leads back to this
    // fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The Hilt factory creates Hilt view models and hands all others to the default factory
    // supplied here.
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
    // On the first request the manager builds the component from this fragment, and each later
    // request returns that same component.
    return componentManager.generatedComponent();
  }
}
