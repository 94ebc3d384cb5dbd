/*
 * Attaches the login destination fragment to Hilt. The first onAttach gets the fragment component
 * through a lazily built manager and passes the fragment to the component's onIdPasswordLogin
 * method. The fragment's context and layout inflater are replaced by wrappers bound to that
 * component. The context wrapper is made once and kept across detach, so a later attach to a
 * different activity is refused.
 */
package show.grip.presentation.idpasswordlogin;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import co.dalleno.common.ui.fragment.NavDestFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import androidx.viewbinding.ViewBinding;

import idpasswordlogininjector.IdPasswordLoginNavDestFragment_GeneratedInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_IdPasswordLoginNavDestFragment<T extends ViewBinding> extends NavDestFragment<T> implements GeneratedComponentManager<Object> {
  public ContextWrapper contextWrapper;

  public boolean disableGetContextFix;

  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Guards against a second injection when both onAttach overloads run for a single attach.
   */
  public boolean injected = false;

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    // The component must implement IdPasswordLoginNavDestFragment_GeneratedInjector, or the cast
    // throws ClassCastException. The flag is set first, so a second overload call skips this
    // block.
    if (!injected) {
      injected = true;
      ((IdPasswordLoginNavDestFragment_GeneratedInjector) this.generatedComponent()).onIdPasswordLogin((IdPasswordLoginNavDestFragment) this);
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      ((IdPasswordLoginNavDestFragment_GeneratedInjector) this.generatedComponent()).onIdPasswordLogin((IdPasswordLoginNavDestFragment) this);
    }
  }

  @Override
  public final Context getContext() {
    // Returns null while the fragment has no host context. If the get-context fix is disabled, it
    // hands out the last built wrapper instead.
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

  /**
   * @return The component managed by this.
   */
  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentLock) {
        // The second null check inside the lock stops two racing threads from each creating a
        // manager. The volatile field makes the first, unlocked check reliable.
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
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
    LayoutInflater inflater = super.onGetLayoutInflater(bundle);
    // Clones the inflater around a wrapper tied to this fragment, so views inflated through it get
    // a context linked to the fragment.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
