/*
 * Connects CategoryHomeFragment to a Hilt component without injecting any members, so the
 * component is only created and cast on first attach. Both onAttach overloads build the context
 * wrapper before touching the component, and generatedComponent creates one
 * FragmentComponentManager lazily under componentLock. getContext and onGetLayoutInflater expose
 * wrapped contexts so inflation and lookups go through this fragment. View models are resolved
 * through a factory that wraps the default Fragment factory.
 */
package co.dalleno.category.home.ui.view.fragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import categoryinjection.CategoryHomeFragment_GeneratedInjector;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class Hilt_CategoryHomeFragment extends Fragment implements GeneratedComponentManager<Object> {
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  @Override
  public final void onAttach(@NonNull Context context) {
    super.onAttach(context);
    initContextWrapper();
    // Guarded so that, when both onAttach overloads run, only the first one reaches the component.
    if (!injected) {
      injected = true;
      // Nothing is injected into this fragment; the component is only cast to its injector type.
      CategoryHomeFragment_GeneratedInjector injector = (CategoryHomeFragment_GeneratedInjector) generatedComponent();
    }
  }

  public Hilt_CategoryHomeFragment() {
    super();
  }

  /**
   * Passes the layout id to Fragment, which inflates it as the fragment's view.
   */
  public Hilt_CategoryHomeFragment(@LayoutRes int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public final void onAttach(@NonNull Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // Fails if the fragment is re-attached to a different activity than the one its kept wrapper
    // came from; a null wrapper means first attach and always passes.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    if (!injected) {
      injected = true;
      // Nothing is injected into this fragment; the component is only cast to its injector type.
      CategoryHomeFragment_GeneratedInjector injector = (CategoryHomeFragment_GeneratedInjector) generatedComponent();
    }
  }

  public final void initContextWrapper() {
    // Runs its body once; the flag is captured from the same base context as the wrapper.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public ContextWrapper contextWrapper;

  public boolean disableGetContextFix;

  @Override
  public final Context getContext() {
    // After detach the base context is null and this returns null unless the fix flag was read as
    // true, in which case the earlier wrapper is returned.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @NonNull
  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned around a fresh wrapper, so views inflated through it get a context
    // tied to this fragment.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    // The first check avoids locking once the manager exists; the second, under the lock, stops
    // two threads from each creating one.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @NonNull
  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
