/*
 * Abstract bottom-sheet dialog base that performs Hilt member injection for its subclass on
 * attach. The first onAttach wraps the host context and injects; later attaches must target the
 * same activity and skip injection. getContext returns the wrapper and can return null when
 * detached. The inflater and the view-model factory are replaced with Hilt-aware versions.
 * generatedComponent builds the component manager once, under a lock.
 */
package co.dalleno.story.ui.like;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;

import storylike.StoryLikeComponent;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class Hilt_StoryLikeDialogFragment extends BottomSheetDialogFragment implements GeneratedComponentManager<Object> {

  /**
   * Shared by getContext, the reattach check and the inflater path; assigned only while it is
   * still null.
   */
  public ContextWrapper contextWrapper;
  public boolean disableGetContextFix;

  @Override
  public final void onAttach(@NonNull Activity activity) {
    super.onAttach(activity);
    // Fails fast when the fragment is attached again to another activity while holding its first
    // wrapper.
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
      // Stored once, so a flag change after attach does not affect this fragment.
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // Returns null only when the host context is gone and the fix is active.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // cloneInContext leaves the host inflater unchanged and returns a copy bound to the wrapper.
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
    // Lock-free read first; the lock is taken only while the manager is still null.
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
    // Later attach calls skip injection, so fields injected on the first pass are not set again.
    if (!injected) {
      injected = true;
      StoryLikeComponent injector = (StoryLikeComponent) generatedComponent();
      StoryLikeDialogFragment fragment = (StoryLikeDialogFragment) this;
      // Hands this fragment, cast to StoryLikeDialogFragment, to the component's injection method;
      // the cast throws ClassCastException for any other subclass.
      injector.injectStoryLikeDialogFragment(fragment);
    }
  }
}
