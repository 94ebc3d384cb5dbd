package co.dalleno.story.ui.like;

import dagger.hilt.internal.Preconditions;

import components.ComponentHolder;

import storylike.StoryLikeComponent;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import viewmodels.HiltViewModelFactories;

import contextfix.ContextChecks;

public abstract class Hilt_StoryLikeDialogFragment extends BottomSheetDialogFragment implements ComponentHolder {

  public ViewComponentManager.FragmentContextWrapper contextWrapper;
  public boolean wrapperNeeded;

  @Override
  public final void onAttach(@NonNull Activity activity) {
    super.onAttach(activity);
    // A wrapper from an earlier attach must belong to this same activity. Otherwise this throws,
    // because the wrapper is never replaced.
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

  /**
   * Creates the wrapper and reads the flag only on the first call. Later calls change nothing.
   */
  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
      wrapperNeeded = ContextChecks.isGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // Returns null while detached if the flag is false. Otherwise it returns the wrapper, even
    // after detach.
    if (super.getContext() == null && !wrapperNeeded) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The cloned inflater hands inflated views a context wrapped around this fragment.
    return inflater.cloneInContext(
        new ViewComponentManager.FragmentContextWrapper(inflater, this));
  }

  @NonNull
  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return HiltViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public volatile FragmentComponentManager componentManager;

  @NonNull
  @Override
  public final Object generatedComponent() {
    // Double-checked so that a single manager is built. The volatile field makes the finished
    // instance visible to every thread.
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
    // Both attach overloads can call this in one attach, so the flag keeps injection to once.
    if (!injected) {
      injected = true;
      StoryLikeComponent injector = (StoryLikeComponent) generatedComponent();
      StoryLikeDialogFragment fragment = (StoryLikeDialogFragment) this;
      // Fields are filled during attach, so they are set before onCreate runs. The cast above
      // throws unless this is a StoryLikeDialogFragment.
      injector.injectStoryLikeDialogFragment(fragment);
    }
  }
}
