/*
 * Abstract Fragment base that gives the fragment a Hilt fragment component and a wrapped context.
 * onAttach, in either overload, creates the wrapper if it is absent and injects once. getContext,
 * onGetLayoutInflater and getDefaultViewModelProviderFactory then serve Hilt-aware versions of the
 * host objects. The component manager is held in a volatile field and created on first use under
 * componentLock.
 */
package co.dalleno.story.ui.hashtag.fragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;

import storyhashtag.BaseInjector;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class Hilt_HashtagStoryListFragment extends Fragment implements GeneratedComponentManager<Object> {

  public ContextWrapper contextWrapper;
  /**
   * Captured from the library flag when the wrapper is built; it decides whether getContext
   * returns null after detach.
   */
  public boolean disableGetContextFix;

  public Hilt_HashtagStoryListFragment() {
  }

  public Hilt_HashtagStoryListFragment(@LayoutRes int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public final void onAttach(@NonNull Activity activity) {
    super.onAttach(activity);
    // With no wrapper yet the check passes trivially; later it compares the wrapper's activity
    // with the new one.
    Preconditions.checkState(
        contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    ensureContextWrapper();
    inject();
  }

  @Override
  public final void onAttach(@NonNull Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    // Both this overload and the Activity one may run for the same attach; the null test in
    // ensureContextWrapper and the injected flag keep the work to one pass.
    inject();
  }

  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // Example: fragment never attached: super context null and flag false, so null comes back with
    // no wrapper created.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflated views get a context that carries this fragment, not just the activity.
    return inflater.cloneInContext(
        FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @NonNull
  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public volatile FragmentComponentManager componentManager;

  @NonNull
  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentLock) {
        // Second null check inside the lock, since another thread may have built the manager while
        // this one waited.
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  public final Object componentLock = new Object();

  public boolean injected = false;
  private void inject() {
    if (!injected) {
      injected = true;
      // Cast fails with ClassCastException if the component does not implement BaseInjector.
      BaseInjector injector = (BaseInjector) generatedComponent();
      HashtagStoryListFragment fragment = (HashtagStoryListFragment) this;
      // Nothing to inject; the call only checks the component for null.
      injector.getClass();
    }
  }
}
