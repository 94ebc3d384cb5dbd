/*
 * Gives a NavDestFragment<T> a Hilt component and calls an entry point once, the first time the
 * fragment attaches. The first attach wraps the host context. generatedComponent lazily makes a
 * FragmentComponentManager, whose component is cast to CategoryContentsNavListener.
 * onCategoryContentsNavDest then receives this object cast to CategoryContentsNavDestFragment,
 * which throws ClassCastException for any other subclass. The wrapper, the injected flag and the
 * manager are shared across both onAttach overloads, getContext, the inflater hook and
 * generatedComponent. Every override is final.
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

import co.dalleno.common.ui.fragment.NavDestFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import androidx.viewbinding.ViewBinding;

import app.navargs.CategoryContentsNavListener;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class Hilt_CategoryContentsNavDestFragment<T extends ViewBinding> extends NavDestFragment<T>
    implements GeneratedComponentManager<Object> {
  /**
   * Created from the first attached context and kept afterwards, including across detach and
   * reattach.
   */
  public ContextWrapper componentContext;

  /**
   * False until the first attach. Before then getContext returns null whenever super.getContext()
   * is null.
   */
  public boolean getContextFixDisabled;

  /**
   * The field is volatile so that a thread passing the unlocked check sees a complete manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Makes the entry-point call run once, even though one attach can pass through both onAttach
   * overloads.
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
    // With an activity host, super.onAttach(context) has already run the Activity overload, which
    // set this flag. This block runs only for hosts that have no activity.
    if (!injected) {
      injected = true;
      CategoryContentsNavListener categoryContentsNavListenerEntryPoint = (CategoryContentsNavListener) generatedComponent();
      show.grip.presentation.category.contents.view.CategoryContentsNavDestFragment uncastedFragment = (show.grip.presentation.category.contents.view.CategoryContentsNavDestFragment)(this);
      categoryContentsNavListenerEntryPoint.onCategoryContentsNavDest(uncastedFragment);
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = componentContext;
    // Passes on the first attach because the wrapper is still null. If a retained instance joins a
    // different activity, findActivity returns the first one and checkState throws
    // IllegalStateException.
    Preconditions.checkState(
        contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    if (!injected) {
      injected = true;
      CategoryContentsNavListener categoryContentsNavListenerEntryPoint = (CategoryContentsNavListener) generatedComponent();
      show.grip.presentation.category.contents.view.CategoryContentsNavDestFragment uncastedFragment = (show.grip.presentation.category.contents.view.CategoryContentsNavDestFragment)(this);
      categoryContentsNavListenerEntryPoint.onCategoryContentsNavDest(uncastedFragment);
    }
  }

  @Override
  public final Context getContext() {
    // Without an attached context the wrapper is only handed out when the fix is disabled.
    if (super.getContext() == null && !getContextFixDisabled) {
      return null;
    }
    // Reached while attached, or after a detach once the flag is true. The first attach's wrapper
    // is returned either way.
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The clone carries a context wrapper, so views inflated through it can reach this fragment's
    // component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt view models come from the Hilt factory, and other view models are delegated to the
    // default factory given here.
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
    // The manager builds the component from this fragment on the first request, and each later
    // request returns that same component.
    return componentManager.generatedComponent();
  }
}
