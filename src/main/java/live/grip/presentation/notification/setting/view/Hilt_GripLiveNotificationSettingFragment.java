/*
 * Hilt base for the notification setting fragment. On attach it creates a ContextWrapper around
 * the host context once, and then, only on the first attach, gets the fragment component and casts
 * it to DiscoverItemModel. A FragmentComponentManager, built lazily with double-checked locking on
 * componentLock, supplies that component. getContext returns the wrapper, onGetLayoutInflater
 * clones the inflater into a wrapper, and the view-model factory is wrapped by Hilt, so all of
 * them expose Hilt-aware objects.
 */
package live.grip.presentation.notification.setting.view;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import notification.DiscoverItemModel;

import live.grip.presentation.base.view.GripLiveFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.flags.FragmentGetContextFix;

import androidx.viewbinding.ViewBinding;

public abstract class Hilt_GripLiveNotificationSettingFragment<VIEW_BINDING extends ViewBinding> extends GripLiveFragment<VIEW_BINDING> implements GeneratedComponentManager<Object> {
   public ContextWrapper contextWrapper;
   public boolean disableGetContextFix;
   /**
    * Held only to guard the one-time creation of componentManager; final, so every thread locks
    * the same object.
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
         DiscoverItemModel injector = (DiscoverItemModel) this.generatedComponent();
         GripLiveNotificationSettingFragment fragment = (GripLiveNotificationSettingFragment) this;
         injector.getClass();
      }
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper wrapper = this.contextWrapper;
      boolean sameActivity = wrapper == null || FragmentComponentManager.findActivity(this.contextWrapper) == activity;
      // Throws IllegalStateException with this message when the fragment is reattached to another
      // activity, since the stored wrapper still belongs to the first one.
      Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initializeContext();
      if (!this.injected) {
         this.injected = true;
         DiscoverItemModel injector = (DiscoverItemModel) this.generatedComponent();
         GripLiveNotificationSettingFragment fragment = (GripLiveNotificationSettingFragment) this;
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
      // Lets Hilt view models be created for this fragment while other view models still come from
      // the superclass factory.
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public final Object generatedComponent() {
      if (this.componentManager == null) {
         Object lock = this.componentLock;
         // The check is repeated under the lock because another thread may have created the
         // manager between the first check and taking the lock.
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
      return result.cloneInContext(wrapper);
   }

   public final void initializeContext() {
      // First call only: the wrapper and the disableGetContextFix flag are both taken from the
      // same host context and then kept.
      if (this.contextWrapper == null) {
         Context parentContext = super.getContext();
         this.contextWrapper = FragmentComponentManager.createContextWrapper(parentContext, this);
         this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

   }
}
