/*
 * Attaches the connect-reservation fragment to Hilt with the same pattern: the first onAttach
 * builds a context wrapper, then inject() runs once through the fragment component, cast to
 * DiscoverItemModel. The fields are declared among the methods, but all are initialized at
 * construction in textual order, so componentLock exists before generatedComponent can run.
 */
package co.dalleno.reservation.ui.connect.fragment;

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
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import mapinject.DiscoverItemModel;

public abstract class Hilt_ConnectLiveReservationFragment extends Fragment implements GeneratedComponentManager<Object> {

  public ContextWrapper contextWrapper;
  public boolean disableGetContextFix;

  public Hilt_ConnectLiveReservationFragment() {
  }

  /**
   * Fragment's default onCreateView inflates this layout with the inflater from
   * onGetLayoutInflater below, so with the Hilt wrapper.
   */
  public Hilt_ConnectLiveReservationFragment(@LayoutRes int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public final void onAttach(@NonNull Activity activity) {
    super.onAttach(activity);
    // A retained fragment re-attached to a new activity would otherwise keep the first activity's
    // wrapper.
    Preconditions.checkState(
        contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    ensureContextWrapper();
    // Runs after the wrapper exists, so injection happens with the fragment's context ready.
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
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // Detached, this returns null unless the fix is disabled, in which case the first attach's
    // wrapper is returned.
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

  /**
   * Volatile so the double-checked creation below publishes a complete manager.
   */
  public volatile FragmentComponentManager componentManager;

  @NonNull
  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      // The second null check under the lock keeps two racing threads from each building a
      // manager.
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
    // Guards both attach overloads, so the component is fetched and cast at most once.
    if (!injected) {
      injected = true;
      // The cast throws ClassCastException if the fragment component does not implement
      // DiscoverItemModel.
      DiscoverItemModel injector = (DiscoverItemModel) generatedComponent();
      // Throws ClassCastException unless this is a ConnectLiveReservationFragment.
      ConnectLiveReservationFragment fragment = (ConnectLiveReservationFragment) this;
      // Nothing to inject; the call only checks the component for null.
      injector.getClass();
    }
  }
}
