/*
 * Abstract Fragment base that obtains its Hilt fragment component on attach and wraps the host
 * context for the fragment's lifetime. The first onAttach call creates the wrapper and reads the
 * getContext flag; inject then runs one time. generatedComponent creates the component manager
 * lazily and thread-safely. The inflater and default view-model factory are routed through Hilt so
 * that views and view models created by this fragment see the wrapper.
 */
package co.dalleno.story.ui.detail.fragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import app.factory2.DetailMarker;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;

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

public abstract class Hilt_StoryDetailFragment extends Fragment implements GeneratedComponentManager<Object> {

  public ContextWrapper contextWrapper;
  /**
   * False by default, so getContext returns null before attach whatever the library flag says.
   */
  public boolean disableGetContextFix;

  public Hilt_StoryDetailFragment() {
  }

  public Hilt_StoryDetailFragment(@LayoutRes int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public final void onAttach(@NonNull Activity activity) {
    super.onAttach(activity);
    // Guards against reattaching to a new activity while the old wrapper is kept; such a fragment
    // fails here rather than using a stale context.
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
    inject();
  }

  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // super.getContext() is used here, because this class's own getContext would route back into
      // this method.
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // Only a null host context with the fix active short-circuits; otherwise the wrapper is made
    // if absent and returned.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(
        FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @NonNull
  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // View models without Hilt bindings fall back to the default factory passed in here.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public volatile FragmentComponentManager componentManager;

  @NonNull
  @Override
  public final Object generatedComponent() {
    // Only the first caller to win the lock constructs the manager; the inner null test stops a
    // second build.
    if (componentManager == null) {
      synchronized (componentLock) {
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
    // Setting the flag before the cast keeps a failed cast from being retried on the next attach.
    if (!injected) {
      injected = true;
      DetailMarker injector = (DetailMarker) generatedComponent();
      StoryDetailFragment fragment = (StoryDetailFragment) this;
      // Nothing to inject; the call only checks the component for null.
      injector.getClass();
    }
  }
}
