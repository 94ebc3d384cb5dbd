/*
 * Fragment base that wraps its context and resolves its MediaTransformComponent when attached.
 * Both onAttach overloads call ensureContextWrapper and then run a component lookup that happens
 * only once, guarded by injected. Contexts handed out by getContext and onGetLayoutInflater are
 * wrapped, and the component manager is built lazily and shared across threads through
 * componentLock and a volatile field.
 */
package co.dalleno.media.ui.clip.view.fragment;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import mediaresult.MediaTransformComponent;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class Hilt_MediaTransformFragment extends Fragment implements GeneratedComponentManager<Object> {

  /**
   * Created once from the host context and not cleared by this class, so a later attach is
   * compared against the activity it was first built from.
   */
  public ContextWrapper contextWrapper;

  /**
   * Taken from the host context together with the wrapper; when set, getContext still returns the
   * wrapper after detach instead of null.
   */
  public boolean disableGetContextFix;

  /**
   * Volatile so that a thread reading it without the lock sees a fully constructed manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock;

  public boolean injected;

  public Hilt_MediaTransformFragment() {
    super();
    injected = false;
    componentLock = new Object();
  }

  @Override
  public void onAttach(@NonNull Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      // Nothing is injected here; only the component is resolved.
      ((MediaTransformComponent) generatedComponent()).getClass();
    }
  }

  @Override
  public void onAttach(@NonNull Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // A null wrapper means this is the first attach; otherwise the wrapper's activity must be this
    // exact activity, or checkState fails.
    boolean _wrapperEq =
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity;
    Preconditions.checkState(
        _wrapperEq,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      // Nothing is injected here; only the component is resolved.
      ((MediaTransformComponent) generatedComponent()).getClass();
    }
  }

  /**
   * Gives Fragment the layout to inflate; the lock and flag are initialized as in the no-argument
   * constructor, since onAttach and generatedComponent rely on both.
   */
  public Hilt_MediaTransformFragment(@LayoutRes int contentLayoutId) {
    super(contentLayoutId);
    injected = false;
    componentLock = new Object();
  }

  @Override
  public Context getContext() {
    // A null host context yields null only while the fix is on; the wrapper is created on demand
    // otherwise.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  @NonNull
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated by the clone see a context wrapped with this fragment rather than the bare
    // inflater context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    // The first null test avoids locking after setup; the second, under the lock, keeps two
    // threads from each building a manager.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  // Wraps the default factory for injected view models.
  @Override
  @NonNull
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory factory = super.getDefaultViewModelProviderFactory();
    return DefaultViewModelFactories.getFragmentFactory(this, factory);
  }
}
