/*
 * Base class for a history dialog fragment that lets a HistoryDialogVisitor component fill the
 * fragment on attach: both onAttach overloads build the context wrapper through injectIfNeeded,
 * then, once per instance, cast generatedComponent() to HistoryDialogVisitor and pass the fragment
 * to visitHistoryDialog. The component comes from a FragmentComponentManager created under
 * componentManagerLock, and the Activity overload refuses a second attach to a different activity.
 */
package co.dalleno.booster.ui.history.view;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import co.dalleno.common.ui.fragment.NavDestDialogFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import androidx.viewbinding.ViewBinding;

import app.adapter.HistoryDialogVisitor;

/**
 * Hilt base for RaldaNixDialogFragment: creates the component on demand and injects the
 * fragment on first attach.
 */
public abstract class Hilt_RaldaNixDialogFragment<T extends ViewBinding> extends NavDestDialogFragment<T> implements GeneratedComponentManager<Object> {
  public ContextWrapper componentContextWrapper;
  /**
   * volatile pairs with the double-checked null test in generatedComponent.
   */
  public volatile FragmentComponentManager componentManager;
  /**
   * 컴포넌트 메니져 락
   * */
  public final Object componentManagerLock = new Object();
  public boolean disableGetContextFix = false;
  /**
   * Gate that keeps visitHistoryDialog to one call per fragment instance, whichever onAttach runs
   * first.
   */
  public boolean injectedFlag = false;

  @Override
  public final void onAttach(final Context context) {
    super.onAttach(context);
    this.injectIfNeeded();
    if(!this.injectedFlag) {
      this.injectedFlag = true;
      /**
       *
       * 컴포넌트 바인딩 클래스 정의로 받아오는 부분 임
       */
      final var visitor = (HistoryDialogVisitor)this.generatedComponent();
      // Casting this to the concrete subclass fails with ClassCastException if some other subclass
      // extends this base.
      final RaldaNixDialogFragment fragment = (RaldaNixDialogFragment)this;
      visitor.visitHistoryDialog(fragment);
    }
  }

  @Override
  public final void onAttach(final Activity activity) {
    super.onAttach(activity);
    final ContextWrapper wrapper = this.componentContextWrapper;
    boolean sameActivity;
    // Only a wrapper already built for another activity fails; a first attach has a null wrapper
    // and passes.
    if(wrapper != null && FragmentComponentManager.findActivity(wrapper) != activity) {
      sameActivity = false;
    }
    else {
      sameActivity = true;
    }
    Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    this.injectIfNeeded();
    if(!this.injectedFlag) {
      this.injectedFlag = true;
      final var visitor = (HistoryDialogVisitor)this.generatedComponent();
      final RaldaNixDialogFragment fragment = (RaldaNixDialogFragment)this;
      visitor.visitHistoryDialog(fragment);
    }
  }

  public final Context getContext() {
    // A detached fragment gets null; otherwise the wrapper is created if needed and returned in
    // place of the base context.
    if(super.getContext() != null || this.disableGetContextFix) {
      this.injectIfNeeded();
      return this.componentContextWrapper;
    }
    return null;
  }

  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the superclass factory so ViewModels come from the fragment factory
    // DefaultViewModelFactories builds around it.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    if(this.componentManager == null) {
      synchronized(this.componentManagerLock) {
        if(this.componentManager == null) {
          // The second null check under the lock stops two threads from each creating a manager.
          this.componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return this.componentManager.generatedComponent();
  }

  public final LayoutInflater onGetLayoutInflater(final Bundle bundle) {
    final LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
    // The inflater is cloned with a context wrapper made from the inflater itself, not from
    // componentContextWrapper.
    return onGetLayoutInflater.cloneInContext((Context)FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
  }

  public final void injectIfNeeded() {
    // Only the first call builds the wrapper and records the disableGetContextFix flag.
    if(this.componentContextWrapper == null) {
      this.componentContextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      this.disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }
}
