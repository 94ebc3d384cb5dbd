/*
 * Connects a fragment to Hilt. On first attach it lazily creates a per-fragment component and
 * casts it to PlayerListener; no members are injected. It also wraps the host context and each
 * layout inflater so they carry that component, and wraps the default view-model factory. The
 * attach callbacks set up the shared state (wrapper, fix flag, injected flag), and getContext and
 * onGetLayoutInflater reuse it afterwards.
 */
package show.grip.presentation.contentplay;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;

import app.content.mapping.PlayerListener;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class Hilt_ContentFragment extends Fragment implements GeneratedComponentManager<Object> {
  public ContextWrapper contextWrapper;

  public boolean disableGetContextFix;

  /**
   * volatile makes a manager created under componentLock fully visible to threads that read it
   * outside the lock in generatedComponent.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Set on the first attach and never cleared, so a later attach of the same instance skips the
   * component step.
   */
  public boolean injected = false;

  public Hilt_ContentFragment() {
  }

  public Hilt_ContentFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    // With an Activity host, androidx Fragment.onAttach(Context) calls onAttach(Activity). The
    // block there therefore runs first, and this one is skipped.
    if (!injected) {
      injected = true;
      // Nothing to inject; the casts and getClass() only verify the component and fragment.
      PlayerListener playerListener = (PlayerListener) generatedComponent();
      ContentFragment contentFragment = (ContentFragment) this;
      playerListener.getClass();
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be "
            + "retained.");
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      PlayerListener playerListener = (PlayerListener) generatedComponent();
      ContentFragment contentFragment = (ContentFragment) this;
      playerListener.getClass();
    }
  }

  @Override
  public final Context getContext() {
    // Returns null only when the host context is gone and the flag recorded at wrapper creation is
    // false. Otherwise it returns the wrapper built on first attach, even after detach.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
    return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
  }
}
