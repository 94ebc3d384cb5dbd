/*
 * Hilt base for the open-URL fragment. It keeps one ContextWrapper built from the host context and
 * one FragmentComponentManager, and on the first attach it fetches the component as an
 * OpenUrlFragmentComponent. Each onAttach overload first makes sure the wrapper exists, then runs
 * the one-time lookup guarded by the injected flag. getContext, onGetLayoutInflater and
 * getDefaultViewModelProviderFactory return the wrapper or Hilt-aware versions, so the fragment's
 * views and view models see the same wrapped context.
 */
package live.grip.presentation.openurl.view;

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

import openurl.OpenUrlFragmentComponent;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.flags.FragmentGetContextFix;

import androidx.viewbinding.ViewBinding;

public abstract class Hilt_GripLiveOpenUrlFragment<VIEW_BINDING extends ViewBinding> extends GripLiveFragment<VIEW_BINDING> implements GeneratedComponentManager<Object> {
   /**
    * Set by the first initializeContext and never replaced; onAttach(Activity) finds its activity
    * to reject reattaching to a different host.
    */
   public ContextWrapper contextWrapper;
   public boolean disableGetContextFix;
   public volatile FragmentComponentManager componentManager;
   public final Object componentLock = new Object();
   public boolean injected = false;

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.initializeContext();
      // Needed because a single attach may run both overloads, onAttach(Context) calling
      // onAttach(Activity) when the host is an activity.
      if (!this.injected) {
         this.injected = true;
         OpenUrlFragmentComponent injector = (OpenUrlFragmentComponent)this.generatedComponent();
         GripLiveOpenUrlFragment fragment = (GripLiveOpenUrlFragment) this;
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
         OpenUrlFragmentComponent injector = (OpenUrlFragmentComponent)this.generatedComponent();
         GripLiveOpenUrlFragment fragment = (GripLiveOpenUrlFragment) this;
         injector.getClass();
      }
   }

   @Override
   public final Context getContext() {
      // Null is returned only when there is no host context and the fix is on; otherwise the
      // wrapper is returned, built first if needed.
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
               // Runs at most once per fragment; the volatile field and the second check make
               // concurrent first calls share one manager.
               this.componentManager = new FragmentComponentManager(this);
            }
         }
      }

      return this.componentManager.generatedComponent();
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
      ContextWrapper wrapper = FragmentComponentManager.createContextWrapper(result, this);
      // Views inflated with this clone get the wrapper as their context rather than the plain host
      // context.
      return result.cloneInContext(wrapper);
   }

   public final void initializeContext() {
      if (this.contextWrapper == null) {
         Context parentContext = super.getContext();
         this.contextWrapper = FragmentComponentManager.createContextWrapper(parentContext, this);
         this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

   }
}
