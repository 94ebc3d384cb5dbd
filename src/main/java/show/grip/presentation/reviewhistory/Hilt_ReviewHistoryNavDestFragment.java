/*
 * Hilt base for a view-binding navigation fragment. On attach it wraps the host context once and
 * injects the ReviewHistoryNavDestFragment subclass through the component from generatedComponent.
 * getContext and onAttach share the wrapper built by ensureContextWrapper, and the injected flag
 * limits injection to one pass per instance.
 */
package show.grip.presentation.reviewhistory;

import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import androidx.viewbinding.ViewBinding;

import co.dalleno.common.ui.fragment.NavDestFragment;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import app.review.navigation.ReviewHistoryInjector;
import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class Hilt_ReviewHistoryNavDestFragment<T extends ViewBinding> extends NavDestFragment<T> implements GeneratedComponentManager<Object> {
   public ContextWrapper contextWrapper;
   public boolean disableGetContextFix;
   /**
    * Volatile so the unlocked read in generatedComponent sees a fully built manager.
    */
   public volatile FragmentComponentManager componentManager;
   public final Object componentManagerLock = new Object();
   /**
    * Set before injection runs, so injection happens at most once even if both onAttach overloads
    * run.
    */
   public boolean injected = false;

   /**
    * Builds the wrapper only on the first call, and the flag is read at that moment, so the flag
    * stays false until a wrapper exists.
    */
   public final void ensureContextWrapper() {
      if (this.contextWrapper == null) {
         Context context = super.getContext();
         this.contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
         this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

   }

   @Override
   public final Context getContext() {
      // Stays null before attach unless the context check allows the wrapper
      if (super.getContext() == null && !this.disableGetContextFix) {
         return null;
      }
      // Once the flag has been set to true, a later null host context falls through to here and
      // the earlier wrapper is returned.
      this.ensureContextWrapper();
      return this.contextWrapper;
   }

   @Override
   public final Object generatedComponent() {
      // Double-checked: the first caller builds the manager under the lock, and later callers skip
      // the lock.
      if (this.componentManager == null) {
         synchronized (this.componentManagerLock) {
            if (this.componentManager == null) {
               this.componentManager = new FragmentComponentManager(this);
            }
         }
      }
      return this.componentManager.generatedComponent();
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper wrapper = this.contextWrapper;
      boolean sameContext;
      // Example: the wrapper was built while attached to activity A and the fragment is now
      // attached to B, so findActivity returns A, sameContext is false and checkState fails with
      // the message below.
      if (wrapper != null && FragmentComponentManager.findActivity(wrapper) != activity) {
         sameContext = false;
      } else {
         sameContext = true;
      }

      Preconditions.checkState(
         sameContext,
         "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
      );
      this.ensureContextWrapper();
      // The component must implement ReviewHistoryInjector and this object must be a
      // ReviewHistoryNavDestFragment, or the casts below throw ClassCastException.
      if (!this.injected) {
         this.injected = true;
         ((ReviewHistoryInjector)this.generatedComponent()).injectReviewHistoryNavDest((ReviewHistoryNavDestFragment) this);
      }
   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.ensureContextWrapper();
      if (!this.injected) {
         this.injected = true;
         ((ReviewHistoryInjector)this.generatedComponent()).injectReviewHistoryNavDest((ReviewHistoryNavDestFragment) this);
      }
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
      LayoutInflater inflater = super.onGetLayoutInflater(bundle);
      // The clone uses a wrapper bound to this fragment, so views inflated through it get a
      // context tied to the fragment.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }
}
