/*
 * Base for EditVodNavDestFragment, layered on EditRenteNixFragment, that attaches a Hilt fragment
 * component to the fragment. On its first attach it wraps the host context for this fragment, then
 * casts the component to EditVodNavCallback and calls openEditVod with this instance once. The
 * state shared across calls is the wrapper, the context-fix flag, a lazily built component manager
 * and an injected flag. The context, inflater and ViewModel factory that this fragment hands out
 * all go through that component.
 */
package show.grip.presentation.editvod;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import app.nav.editvod.EditVodNavCallback;

import show.grip.presentation.editnonlive.EditRenteNixFragment;

public abstract class Hilt_EditVodNavDestFragment extends EditRenteNixFragment implements GeneratedComponentManager<Object> {
   /**
    * Built once, on the first initComponentContext call that finds it null, and kept afterwards.
    */
   public ContextWrapper componentContext;
   // true when the fragment getContext fix is disabled for this context
   public boolean disableGetContextFix;
   /**
    * Volatile so threads that skip the lock in generatedComponent still see a completely
    * initialized manager.
    */
   public volatile FragmentComponentManager componentManager;
   public final Object componentLock = new Object();
   /**
    * Set before openEditVod is called, which limits that call to once even if both onAttach
    * overloads run.
    */
   public boolean injected = false;

   @Override
   public final void onAttach(Context context) {
      // super.onAttach must run first so the super.getContext() read inside initComponentContext
      // returns the new host.
      super.onAttach(context);
      this.initComponentContext();
      if(!this.injected) {
         this.injected = true;
         ((EditVodNavCallback)this.generatedComponent()).openEditVod((EditVodNavDestFragment)this);
      }

   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper wrapper = this.componentContext;
      // Re-attaching is allowed only with the same activity that the existing wrapper was built
      // for. Any other activity raises IllegalStateException instead of reusing a wrapper tied to
      // the old host.
      Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initComponentContext();
      if(!this.injected) {
         this.injected = true;
         ((EditVodNavCallback)this.generatedComponent()).openEditVod((EditVodNavDestFragment)this);
      }

   }

   @Override
   public final Context getContext() {
      Context context;
      // When detached and the fix is not disabled, this yields null. When the fix is disabled, it
      // yields the wrapper built earlier, or builds one from whatever super.getContext() returns.
      if(super.getContext() == null && !this.disableGetContextFix) {
         context = null;
      } else {
         this.initComponentContext();
         context = this.componentContext;
      }

      return context;
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public final Object generatedComponent() {
      // The lock is taken only while the manager is still null, and the inner null check ensures
      // that only one racing thread constructs it.
      if(this.componentManager == null) {
         Object lock = this.componentLock;
         synchronized(lock) {
            if(this.componentManager == null) {
               this.componentManager = new FragmentComponentManager(this);
            }
         }
      }

      return this.componentManager.generatedComponent();
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
      LayoutInflater inflater = super.onGetLayoutInflater(bundle);
      // Each call clones the parent's inflater into a fresh wrapper, so inflated views resolve
      // dependencies through this fragment's component.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   /**
    * super.getContext() is needed here, since getContext() calls this method and would recurse
    * before componentContext is assigned.
    */
   public final void initComponentContext() {
      if(this.componentContext == null) {
         this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

   }
}
