/*
 * Abstract bottom-sheet dialog base that binds the fragment to a Hilt fragment component.
 * Attaching builds a single context wrapper and runs injection once. getContext, the layout
 * inflater and the default view-model factory then hand out that wrapper or Hilt-aware objects
 * instead of the plain host ones. The component manager is built lazily on the first
 * generatedComponent call, and inject depends on it.
 */
package co.dalleno.story.ui.comment;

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
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.flags.FragmentGetContextFix;

import storycomment.StoryCommentComponent;

public abstract class Hilt_StoryCommentDialogFragment extends BottomSheetDialogFragment implements GeneratedComponentManager<Object> {

  /**
   * Built once by ensureContextWrapper from the first attach context, then reused, including by
   * the reattach check in onAttach.
   */
  public ContextWrapper contextWrapper;
  public boolean disableGetContextFix;

  public Hilt_StoryCommentDialogFragment() {
  }

  public Hilt_StoryCommentDialogFragment(@LayoutRes int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public final void onAttach(@NonNull Activity activity) {
    super.onAttach(activity);
    // A repeat attach must reach the same activity the existing wrapper resolves to; a different
    // activity makes checkState throw with the message below.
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
      // Read only alongside the wrapper's creation; when true, getContext keeps returning the old
      // wrapper after detach.
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // Before any attach the flag is still false, so the result is null; after detach the result is
    // null unless the flag was read as true.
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
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public volatile FragmentComponentManager componentManager;

  @NonNull
  @Override
  public final Object generatedComponent() {
    // The volatile field with a second check inside the lock keeps racing callers from building
    // two managers.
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
    // Both onAttach overloads reach here, and the flag turns every call after the first into a
    // no-op.
    if (!injected) {
      injected = true;
      StoryCommentComponent injector = (StoryCommentComponent) generatedComponent();
      StoryCommentDialogFragment fragment = (StoryCommentDialogFragment) this;
      // Nothing to inject; the call only checks the component for null.
      injector.getClass();
    }
  }
}
