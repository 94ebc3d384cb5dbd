package co.dalleno.booster.ui.history.view;

import D1.u_2;

import Ex.b_2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import co.dalleno.common.ui.fragment.NavDestDialogFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import p4.a_2;

import app.adapter.HistoryDialogVisitor;

/**
 * Hilt base for RaldaNixDialogFragment: creates the component on demand and injects the
 * fragment on first attach.
 */
public abstract class Hilt_RaldaNixDialogFragment<T extends a_2> extends NavDestDialogFragment<T> implements b_2 {
  public ViewComponentManager.FragmentContextWrapper componentContextWrapper;
  public volatile FragmentComponentManager componentManager;
  /**
   * 컴포넌트 메니져 락
   * */
  public final Object componentManagerLock = new Object();
  public boolean injected = false;
  /**
   * Guards against injecting twice, since both onAttach overloads can be called for one attach.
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
      final var visitor = (HistoryDialogVisitor)this.h();
      final RaldaNixDialogFragment fragment = (RaldaNixDialogFragment)this;
      // The component is cast to HistoryDialogVisitor; visiting the fragment supplies its
      // dependencies.
      visitor.visitHistoryDialog(fragment);
    }
  }

  @Override
  public final void onAttach(final Activity activity) {
    super.onAttach(activity);
    final ViewComponentManager.FragmentContextWrapper wrapper = this.componentContextWrapper;
    boolean sameActivity;
    // First attach has no wrapper yet; later attaches must resolve to the same activity.
    if(wrapper != null && FragmentComponentManager.findActivity(wrapper) != activity) {
      sameActivity = false;
    }
    else {
      sameActivity = true;
    }
    // Fails when the fragment is attached to a different activity, because its component was built
    // for the first one.
    u_2.b(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    this.injectIfNeeded();
    if(!this.injectedFlag) {
      this.injectedFlag = true;
      final var visitor = (HistoryDialogVisitor)this.h();
      final RaldaNixDialogFragment fragment = (RaldaNixDialogFragment)this;
      visitor.visitHistoryDialog(fragment);
    }
  }

  public final Context getContext() {
    // While detached and not yet wrapped this returns null, not the raw base context.
    if(super.getContext() != null || this.injected) {
      this.injectIfNeeded();
      return this.componentContextWrapper;
    }
    return null;
  }

  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return Bx.a_2.a(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object h() {
    if(this.componentManager == null) {
      synchronized(this.componentManagerLock) {
        if(this.componentManager == null) {
          this.componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return this.componentManager.generatedComponent();
  }

  public final LayoutInflater onGetLayoutInflater(final Bundle bundle) {
    final LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
    // Views inflated through this inflater resolve dependencies via a wrapper bound to this
    // fragment.
    return onGetLayoutInflater.cloneInContext((Context)new ViewComponentManager.FragmentContextWrapper(onGetLayoutInflater, this));
  }

  public final void injectIfNeeded() {
    // Only the first call builds the wrapper and records the injected result.
    if(this.componentContextWrapper == null) {
      this.componentContextWrapper = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
      this.injected = yx.a_2.a(super.getContext());
    }
  }
}
