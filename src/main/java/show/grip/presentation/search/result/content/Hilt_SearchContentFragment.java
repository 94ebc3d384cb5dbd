/*
 * Hilt base for a view-binding fragment. On attach it wraps the host context once and injects the
 * SearchContentFragment subclass through the component from generatedComponent. getContext and
 * onAttach share the wrapper built by ensureContextWrapper, and the injected flag limits injection
 * to one pass per instance.
 */
package show.grip.presentation.search.result.content;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import androidx.viewbinding.ViewBinding;

import co.dalleno.common.ui.fragment.BindingFragment;

import actions.SearchContentInjector;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class Hilt_SearchContentFragment<T extends ViewBinding> extends BindingFragment<T> implements GeneratedComponentManager<Object> {
   public ContextWrapper contextWrapper;
   public boolean disableGetContextFix;
   /**
    * Volatile so the unlocked read in generatedComponent sees a fully built manager.
    */
   public volatile FragmentComponentManager componentManager;
   public final Object componentManagerLock = new Object();
   /**
    * Set before inject runs, so injection happens at most once even if both onAttach overloads
    * run.
    */
   public boolean injected = false;

   /**
    * Only the first call builds the wrapper and reads the flag, so the flag stays false until a
    * wrapper exists.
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
      // A null host context gets here only if the flag was already true, and then the earlier
      // wrapper is returned.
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
      // Example: the wrapper came from activity A and the fragment is now attached to B, so
      // findActivity returns A, sameContext is false and checkState fails.
      if (wrapper != null && FragmentComponentManager.findActivity(wrapper) != activity) {
         sameContext = false;
      } else {
         sameContext = true;
      }

      Preconditions.checkState(
         sameContext,
         "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
      );
      // Runs before injection, so getContext already returns the wrapper when injected code calls
      // it.
      this.ensureContextWrapper();
      if (!this.injected) {
         this.injected = true;
         ((SearchContentInjector)this.generatedComponent()).inject((SearchContentFragment) this);
      }

   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.ensureContextWrapper();
      // The component must implement SearchContentInjector and this object must be a
      // SearchContentFragment, or the casts below throw ClassCastException.
      if (!this.injected) {
         this.injected = true;
         ((SearchContentInjector)this.generatedComponent()).inject((SearchContentFragment) this);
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
