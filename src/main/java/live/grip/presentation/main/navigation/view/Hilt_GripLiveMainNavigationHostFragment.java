/*
 * Hilt base for the main navigation host fragment. Attaching creates a ContextWrapper once from
 * the host context, then looks up a MainNavigationHostFragmentComponent through a
 * FragmentComponentManager that is created on first request and reused after. The order in both
 * onAttach overloads matters: the wrapper is set up first, then the component is fetched once per
 * instance. Later calls to getContext, onGetLayoutInflater and getDefaultViewModelProviderFactory
 * return the wrapper or objects built around it, not the plain fragment versions.
 */
package live.grip.presentation.main.navigation.view;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import live.grip.presentation.base.view.GripLiveFragment;

import navigation.MainNavigationHostFragmentComponent;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.flags.FragmentGetContextFix;

import androidx.viewbinding.ViewBinding;

public abstract class Hilt_GripLiveMainNavigationHostFragment<VIEW_BINDING extends ViewBinding> extends GripLiveFragment<VIEW_BINDING> implements GeneratedComponentManager<Object> {
   public ContextWrapper contextWrapper;
   /**
    * Read from the host context together with the wrapper; it only matters once the fragment has
    * lost its host context.
    */
   public boolean disableGetContextFix;
   public volatile FragmentComponentManager componentManager;
   public final Object componentLock = new Object();
   public boolean injected = false;

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.initializeContext();
      // Guards against the second call that arrives when onAttach(Context) passes on to
      // onAttach(Activity); the flag is set before the lookup, so a lookup that throws is not
      // retried.
      if (!this.injected) {
         this.injected = true;
         MainNavigationHostFragmentComponent injector = (MainNavigationHostFragmentComponent)this.generatedComponent();
         GripLiveMainNavigationHostFragment fragment = (GripLiveMainNavigationHostFragment) this;
         injector.getClass();
      }
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper wrapper = this.contextWrapper;
      boolean sameActivity = wrapper == null || FragmentComponentManager.findActivity(this.contextWrapper) == activity;
      Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initializeContext();
      if (!this.injected) {
         this.injected = true;
         MainNavigationHostFragmentComponent injector = (MainNavigationHostFragmentComponent)this.generatedComponent();
         GripLiveMainNavigationHostFragment fragment = (GripLiveMainNavigationHostFragment) this;
         injector.getClass();
      }
   }

   @Override
   public final Context getContext() {
      // For example, after detach super.getContext() is null: with the fix on (flag false) this
      // returns null, with the fix off it falls through and returns the wrapper kept from the
      // first attach.
      if (super.getContext() == null && !this.disableGetContextFix) {
         return null;
      }
      this.initializeContext();
      return this.contextWrapper;
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public final Object generatedComponent() {
      if (this.componentManager == null) {
         Object lock = this.componentLock;
         synchronized(lock) {
            if (this.componentManager == null) {
               this.componentManager = new FragmentComponentManager(this);
            }
         }
      }

      return this.componentManager.generatedComponent();
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
      // Wrapping the inflater's context, not the fragment's, lets views inflated here reach the
      // fragment component through the wrapper.
      ContextWrapper wrapper = FragmentComponentManager.createContextWrapper(result, this);
      return result.cloneInContext(wrapper);
   }

   public final void initializeContext() {
      if (this.contextWrapper == null) {
         // Skipped once a wrapper exists, so a second attach to the same activity reuses the first
         // wrapper and flag unchanged.
         Context parentContext = super.getContext();
         this.contextWrapper = FragmentComponentManager.createContextWrapper(parentContext, this);
         this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

   }
}
