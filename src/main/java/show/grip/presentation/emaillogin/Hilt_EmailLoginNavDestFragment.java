/*
 * Base for EmailLoginNavDestFragment, built on EmailAuthFragment, that gives the fragment a Hilt
 * fragment component. On its first attach it wraps the host context for this fragment, then casts
 * the component to EmailLoginNavCallback and calls onEmailLoginNavDest with this instance once.
 * The wrapper, a context-fix flag, a lazily created component manager and an injected flag are
 * shared across calls, and the wrapper must exist before injection. getContext, the layout
 * inflater and the default ViewModel factory all route through that component.
 */
package show.grip.presentation.emaillogin;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;

import app.presentation.login.EmailLoginNavCallback;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import show.grip.presentation.emailauth.EmailAuthFragment;

public abstract class Hilt_EmailLoginNavDestFragment extends EmailAuthFragment implements GeneratedComponentManager<Object> {
   /**
    * Filled in by the first initComponentContext call that finds it null and never replaced
    * afterwards.
    */
   public ContextWrapper componentContext;
   // true when the fragment getContext fix is disabled for this context
   public boolean disableGetContextFix;
   /**
    * Volatile so a thread that skips the lock in generatedComponent never observes a partly built
    * manager.
    */
   public volatile FragmentComponentManager componentManager;
   public final Object componentLock = new Object();
   /**
    * Marked true before onEmailLoginNavDest runs, so the two attach overloads together deliver
    * this fragment only once.
    */
   public boolean injected = false;

   @Override
   public final void onAttach(Context context) {
      // Calling super first guarantees that super.getContext() is the attached context when
      // initComponentContext wraps it.
      super.onAttach(context);
      this.initComponentContext();
      if(!this.injected) {
         this.injected = true;
         ((EmailLoginNavCallback)this.generatedComponent()).onEmailLoginNavDest((EmailLoginNavDestFragment)this);
      }

   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper wrapper = this.componentContext;
      // If a wrapper exists, its activity must equal the activity now attaching. Otherwise
      // IllegalStateException is thrown rather than keeping a wrapper for a previous host.
      Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initComponentContext();
      if(!this.injected) {
         this.injected = true;
         ((EmailLoginNavCallback)this.generatedComponent()).onEmailLoginNavDest((EmailLoginNavDestFragment)this);
      }

   }

   @Override
   public final Context getContext() {
      Context context;
      // Detached fragments get null unless the fix is disabled. With it disabled, the wrapper from
      // an earlier attach is still returned.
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
      // The unlocked check keeps repeat calls cheap, and the locked recheck ensures that
      // concurrent first calls create only one manager.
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
      // Each inflater request is cloned onto a new wrapper, so views inflated for this fragment
      // see its component context.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   /**
    * This must call super.getContext() because the overriding getContext calls back into this
    * method and would recurse while componentContext is still null.
    */
   public final void initComponentContext() {
      if(this.componentContext == null) {
         this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

   }
}
