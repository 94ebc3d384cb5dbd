/*
 * Gives the promotion content play fragment, a BindingFragment over PagerBinding9, its dependency
 * injection. On the first attach it creates a context wrapper tied to this fragment, then gets the
 * component built on demand, casts it to PromotionContentPlayInjector and injects the concrete
 * PromotionContentPlayNavDestFragment. Later context and inflater requests go through that
 * wrapper. ViewModel creation defaults to Hilt's fragment factory wrapped around the
 * BindingFragment one. Because the wrapper is kept, attaching the same instance to a second
 * activity throws.
 */
package show.grip.presentation.main.discover.promotion.player;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import app.promotion.coroutines.PromotionContentPlayInjector;

import app.ui.binding.PagerBinding9;

import co.dalleno.common.ui.fragment.BindingFragment;

/**
 * Hilt base of the promotion content play fragment; injects it once, on first attach, on top of
 * BindingFragment.
 */
public abstract class Hilt_PromotionContentPlayNavDestFragment extends BindingFragment<PagerBinding9> implements GeneratedComponentManager<Object> {

  /**
   * Created lazily on first need and never replaced here; both getContext and the activity check
   * read it.
   */
  public ContextWrapper fragmentContextWrapper;
  /**
   * Captured alongside the wrapper; when false, getContext reports null once the underlying
   * context is gone.
   */
  public boolean disableGetContextFix;
  public volatile FragmentComponentManager componentManager;
  public final Object componentLock = new Object();
  /**
   * One flag shared by both attach paths, so the injector runs at most once per instance.
   */
  public boolean injectionDone = false;

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    if (!injectionDone) {
      injectionDone = true;
      ((PromotionContentPlayInjector) generatedComponent())
          .inject((PromotionContentPlayNavDestFragment) this);
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // A null wrapper means a first attach; otherwise its activity must be the one now attaching.
    ContextWrapper fragmentContextWrapper = this.fragmentContextWrapper;
    Preconditions.checkState(
        fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    if (!injectionDone) {
      injectionDone = true;
      ((PromotionContentPlayInjector) generatedComponent())
          .inject((PromotionContentPlayNavDestFragment) this);
    }
  }

  @Override
  public final Context getContext() {
    // With super's context null and the flag false, no wrapper is created or returned.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    ensureContextWrapper();
    return fragmentContextWrapper;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  // Creates the component manager once, under a lock, and returns its component.
  @Override
  public final Object generatedComponent() {
    // Checked twice, outside and inside componentLock, so concurrent first calls create one
    // FragmentComponentManager.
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
    if (fragmentContextWrapper == null) {
      fragmentContextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Taken from the unwrapped context, since fragmentContextWrapper is only assigned on the
      // line above.
      disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The cloned inflater uses a wrapper around the original, so views built from it can look up
    // this fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
