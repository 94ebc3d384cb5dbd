/*
 * Adds Hilt injection to a comment list fragment. The first attach builds a context wrapper and
 * lazily creates a FragmentComponentManager. The fragment is then passed once to handleCommentList
 * on the component, which is cast to ContentCommentListHandler. getContext, the layout inflater
 * and the default ViewModel factory are all overridden to go through the wrapper or component.
 */
package show.grip.presentation.comment.content;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import show.grip.presentation.comment.CommentListFragment;

import feed.comment.handlers.ContentCommentListHandler;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class Hilt_ContentCommentListFragment extends CommentListFragment implements GeneratedComponentManager<Object> {
  /**
   * Holds the wrapper from the first attach. It is never reset, so the Activity overload can
   * compare the new host against it.
   */
  public ContextWrapper fragmentContextWrapper;

  public boolean disableGetContextFix;

  /**
   * Volatile because generatedComponent reads it outside the lock.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * One flag for both onAttach overloads keeps handleCommentList to a single call per instance.
   */
  public boolean injected = false;

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initContext();
    if (!injected) {
      injected = true;
      ((ContentCommentListHandler) generatedComponent()).handleCommentList((ContentCommentListFragment) this);
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = fragmentContextWrapper;
    // The wrapper was read before initContext, so it is null on the first attach and the check
    // passes. Reattaching to another activity throws.
    Preconditions.checkState((wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity), "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContext();
    if (!injected) {
      injected = true;
      ((ContentCommentListHandler) generatedComponent()).handleCommentList((ContentCommentListFragment) this);
    }
  }

  @Override
  public final Context getContext() {
    // Example: if the fragment is detached and the fix is enabled, null is returned. If the fix is
    // disabled, the earlier wrapper is still returned.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initContext();
    return fragmentContextWrapper;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking: the lock is taken only while no manager exists, and the inner check
    // stops a second construction.
    if (this.componentManager == null) {
      synchronized (this.componentLock) {
        if (this.componentManager == null)
          this.componentManager = new FragmentComponentManager(this);
      } 
    } 
    return this.componentManager.generatedComponent();
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through the cloned inflater receive a wrapper around the inflater's context
    // that is bound to this fragment.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public final void initContext() {
    // Only the first call builds the wrapper and the disableGetContextFix flag.
    if (this.fragmentContextWrapper == null) {
      Context context = super.getContext();
      this.fragmentContextWrapper = FragmentComponentManager.createContextWrapper(context, this);
      // The flag is computed once from the host context and never refreshed.
      this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    } 
  }

}
