/*
 * Connects a list-play fragment to Hilt dependency injection: on attach it wraps the host context
 * once, then injects the fragment a single time through its component cast to
 * HashtagShortsFragmentInjector. Both getContext and onGetLayoutInflater hand out wrapped
 * contexts, so code that uses the fragment's context or inflater sees the fragment's component.
 * Each onAttach runs super.onAttach first because initializeContext reads the base context.
 */
package co.dalleno.shorts.ui.listplay.hashtag.fragment;

import dagger.hilt.internal.Preconditions;
import injection.HashtagShortsFragmentInjector;
import dagger.hilt.android.flags.FragmentGetContextFix;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import co.dalleno.shorts.ui.listplay.base.view.fragment.ShortsListPlayFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class Hilt_HashtagShortsListPlayFragment extends ShortsListPlayFragment {

  /**
   * Built by the first initializeContext call and then kept, so a later attach reuses the first
   * wrapper.
   */
  public ContextWrapper contextWrapper;

  /**
   * Makes inject run once even when both onAttach overloads fire or the fragment attaches again.
   */
  public boolean injected = false;

  public Hilt_HashtagShortsListPlayFragment() {}

  /**
   * Read from the same base context as contextWrapper, and only when the wrapper is first built.
   */
  public boolean disableGetContextFix;

  // While detached, returns null unless disableGetContextFix is set.
  @Override
  public final Context getContext() {
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeContext();
    return contextWrapper;
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initializeContext();
    inject();
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // Throws IllegalStateException if an existing wrapper belongs to an activity other than the
    // one now attaching.
    Preconditions.checkState(
        contextWrapper == null
    || FragmentComponentManager.findActivity(contextWrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments"
                + " should not be retained.");
    initializeContext();
    inject();
  }

  public final void initializeContext() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void inject() {
    if (!injected) {
      // The flag is set before the call, so an injection that throws is not retried.
      injected = true;
      ((HashtagShortsFragmentInjector) generatedComponent()).inject((HashtagShortsListPlayFragment) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Each call builds a new wrapper around the inflater, so inflated views get a context tied to
    // this fragment.
    return inflater.cloneInContext(
        FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
