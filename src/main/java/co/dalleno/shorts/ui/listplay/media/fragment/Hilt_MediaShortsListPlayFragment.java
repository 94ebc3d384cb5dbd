/*
 * Connects a media list-play fragment that extends Fragment directly to Hilt dependency injection,
 * acting as its own component holder. generatedComponent creates a FragmentComponentManager on
 * demand; both onAttach overloads wrap the base context once and then, guarded by injected, pass
 * the fragment to the component cast to MediaShortsFragmentInjector. getContext,
 * onGetLayoutInflater and getDefaultViewModelProviderFactory expose wrapped contexts and a Hilt
 * view-model factory. Each attach must call super.onAttach before initializeContext, since the
 * wrapper is built from super.getContext().
 */
package co.dalleno.shorts.ui.listplay.media.fragment;

import args.MediaShortsFragmentInjector;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class Hilt_MediaShortsListPlayFragment extends Fragment implements GeneratedComponentManager<Object> {

  public ContextWrapper contextWrapper;

  /**
   * Volatile so a thread that sees a non-null value also sees a fully built manager in the
   * double-checked creation below.
   */
  public volatile FragmentComponentManager componentManager;

  /**
   * Private to this instance and used only to serialize the first creation of componentManager.
   */
  public final Object componentLock = new Object();

  /**
   * Keeps injection to a single run across both onAttach overloads and repeated attaches.
   */
  public boolean injected = false;

  public Hilt_MediaShortsListPlayFragment() {}

  /**
   * Hands the layout resource to Fragment so it can inflate it as the fragment's view.
   */
  public Hilt_MediaShortsListPlayFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  /**
   * Captured once from the base context that built contextWrapper.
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
    if (!injected) {
      injected = true;
      ((MediaShortsFragmentInjector) generatedComponent()).inject((MediaShortsListPlayFragment) this);
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // A re-attach to a different activity than the stored wrapper's throws IllegalStateException.
    Preconditions.checkState(
        contextWrapper == null
    || FragmentComponentManager.findActivity(contextWrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments"
                + " should not be retained.");
    initializeContext();
    if (!injected) {
      // Flag set before injecting: if injection throws, it is not retried on the next attach.
      injected = true;
      ((MediaShortsFragmentInjector) generatedComponent()).inject((MediaShortsListPlayFragment) this);
    }
  }

  public final void initializeContext() {
    // No-op after the first call, so the wrapper stays bound to the context of the first attach.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  // Creates the component manager lazily, once.
  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentLock) {
        // Second null check inside the lock keeps two racing threads from each creating a manager.
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Each call wraps the inflater anew, so views inflated through it see this fragment's
    // component.
    return inflater.cloneInContext(
        FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Passes the superclass factory as the delegate that Hilt's fragment factory builds on.
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }
}
