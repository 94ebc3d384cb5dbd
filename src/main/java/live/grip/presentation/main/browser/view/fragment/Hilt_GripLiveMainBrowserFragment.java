/*
 * Hilt base for the main browser fragment, on top of GripLiveFragment. On attach it builds one
 * ContextWrapper around the host context, then fetches the fragment component as a
 * BrowserFragmentComponent through a FragmentComponentManager created lazily under componentLock.
 * The wrapper is shared state: getContext returns it, and onGetLayoutInflater wraps the inflater's
 * context the same way, so callers and inflated views see a Hilt-aware context instead of the raw
 * one.
 */
package live.grip.presentation.main.browser.view.fragment;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;

import browser.BrowserFragmentComponent;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import live.grip.presentation.base.view.GripLiveFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.flags.FragmentGetContextFix;

import androidx.viewbinding.ViewBinding;

public abstract class Hilt_GripLiveMainBrowserFragment<VIEW_BINDING extends ViewBinding> extends GripLiveFragment<VIEW_BINDING> implements GeneratedComponentManager<Object> {
   public ContextWrapper contextWrapper;
   public boolean disableGetContextFix;
   /**
    * volatile so that the unlocked null check in generatedComponent sees a manager fully built by
    * another thread.
    */
   public volatile FragmentComponentManager componentManager;
   public final Object componentLock = new Object();
   public boolean injected = false;

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.initializeContext();
      if (!this.injected) {
         this.injected = true;
         BrowserFragmentComponent injector = (BrowserFragmentComponent)this.generatedComponent();
         GripLiveMainBrowserFragment fragment = (GripLiveMainBrowserFragment) this;
         injector.getClass();
      }
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper wrapper = this.contextWrapper;
      // True on the first attach, when no wrapper exists yet, or when the new activity is the one
      // the wrapper already belongs to.
      boolean sameActivity = wrapper == null || FragmentComponentManager.findActivity(this.contextWrapper) == activity;
      Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initializeContext();
      if (!this.injected) {
         this.injected = true;
         BrowserFragmentComponent injector = (BrowserFragmentComponent)this.generatedComponent();
         GripLiveMainBrowserFragment fragment = (GripLiveMainBrowserFragment) this;
         injector.getClass();
      }
   }

   @Override
   public final Context getContext() {
      if (super.getContext() == null && !this.disableGetContextFix) {
         return null;
      }
      this.initializeContext();
      return this.contextWrapper;
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Wraps the superclass factory so Hilt view models scoped to this fragment can be created,
      // with the superclass factory still used for the others.
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public final Object generatedComponent() {
      if (this.componentManager == null) {
         Object lock = this.componentLock;
         // Second null check inside the lock stops two threads that both saw null from each
         // creating its own manager.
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
      ContextWrapper wrapper = FragmentComponentManager.createContextWrapper(result, this);
      // Cloning the inflater with the wrapper gives every view inflated by this fragment the
      // Hilt-aware context.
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
