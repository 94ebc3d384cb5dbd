/*
 * Base for SettingMapNavDestFragment that places it under WebFlowFragment and gives it a Hilt
 * fragment component. The first attach creates a context wrapper tied to this fragment, then casts
 * the component to SettingMapNavDestFragmentInjector and calls inject on this instance once. The
 * wrapper, the lazily created component manager and the injected flag are the only state kept, and
 * the wrapper must exist before injection runs. The context, inflater and ViewModel factory that
 * this fragment exposes are all routed through that component.
 */
package show.grip.presentation.editprofle.map;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;

import app.settings2.SettingMapNavDestFragmentInjector;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import show.grip.presentation.web.fullscreen.WebFlowFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_SettingMapNavDestFragment extends WebFlowFragment implements GeneratedComponentManager<Object> {
   /**
    * Assigned on the first initComponentContext call while it is null, and reused afterwards
    * without being rebuilt.
    */
   public ContextWrapper componentContext;
   // true when the fragment getContext fix is disabled for this context
   public boolean disableGetContextFix;
   /**
    * Volatile so the null check done outside the lock in generatedComponent cannot see a partly
    * constructed manager.
    */
   public volatile FragmentComponentManager componentManager;
   public final Object componentLock = new Object();
   /**
    * Flipped to true before inject is called, so attaching through both overloads never injects
    * the same fragment twice.
    */
   public boolean injected = false;

   @Override
   public final void onAttach(Context context) {
      // super runs first because initComponentContext needs super.getContext() to already return
      // the attached context.
      super.onAttach(context);
      this.initComponentContext();
      if(!this.injected) {
         this.injected = true;
         ((SettingMapNavDestFragmentInjector)this.generatedComponent()).inject((SettingMapNavDestFragment)this);
      }

   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper wrapper = this.componentContext;
      // A null wrapper means this is the first attach. Otherwise the wrapper's activity must be
      // the one now passed in, or IllegalStateException is thrown.
      Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initComponentContext();
      if(!this.injected) {
         this.injected = true;
         ((SettingMapNavDestFragmentInjector)this.generatedComponent()).inject((SettingMapNavDestFragment)this);
      }

   }

   /**
    * The framework recreates fragments through a public no-argument constructor, so this one must
    * stay.
    */
   public Hilt_SettingMapNavDestFragment() {
   }

   @Override
   public final Context getContext() {
      Context context;
      // Returns null once detached unless the fix flag is set. With the flag set, the previously
      // built wrapper is returned even after detaching.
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
      // Double-checked locking. The outer test makes later calls lock-free, and the inner test
      // inside the lock keeps one manager per fragment when threads race.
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
      // Wraps the parent inflater so views inflated for this fragment see the component-aware
      // context.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   /**
    * This uses super.getContext() because the overridden getContext calls this method and would
    * loop while componentContext is null. Both fields are set together on the one call that builds
    * the wrapper.
    */
   public final void initComponentContext() {
      if(this.componentContext == null) {
         this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

   }
}
