/*
 * Ties a view-binding fragment to a Hilt fragment component without injecting any members. On
 * attach it wraps the host context and, a single time, builds the component and casts it to
 * MarkerInterface. Both onAttach overloads share the injected flag and the context wrapper, so
 * whichever runs first does the work and the other skips it. getContext and onGetLayoutInflater
 * hand out contexts wrapped around this fragment.
 */
package show.grip.presentation.beltefen.control;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import co.dalleno.common.ui.fragment.BindingFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import app.marker4.MarkerInterface;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.flags.FragmentGetContextFix;

import androidx.viewbinding.ViewBinding;

/**
 * Base for BelteFenControlFragment that builds its component context and resolves its
 * component once, on first attach.
 */
public abstract class Hilt_BelteFenControlFragment<T extends ViewBinding> extends BindingFragment<T> implements GeneratedComponentManager<Object> {
   /**
    * Set once by initializeComponentContext and returned by getContext afterwards; a non-null
    * value also marks that the fragment has been attached before.
    */
   public ContextWrapper componentContextWrapper;
   /**
    * Read from the host context along with the wrapper; when true, getContext keeps returning the
    * wrapper after the base context has gone null.
    */
   public boolean disableGetContext;
   public volatile FragmentComponentManager componentManager;
   public final Object componentManagerLock = new Object();
   public boolean injected = false;

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.initializeComponentContext();
      // The flag is set first, so only the first attach builds the component here; the cast throws
      // ClassCastException if the component does not implement MarkerInterface.
      if (!this.injected) {
         this.injected = true;
         // Nothing is injected into this fragment; the component is only resolved.
         ((MarkerInterface)this.generatedComponent()).getClass();
      }

   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      boolean sameActivity = true;
      ContextWrapper contextWrapper = this.componentContextWrapper;
      // The first attach has no wrapper yet and always passes; a reattach whose activity differs
      // from the one the stored wrapper resolves to makes checkState throw.
      if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity) {
         sameActivity = false;
      }

      Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initializeComponentContext();
      if (!this.injected) {
         this.injected = true;
         // Nothing is injected into this fragment; the component is only resolved.
         ((MarkerInterface)this.generatedComponent()).getClass();
      }

   }

   @Override
   public final Context getContext() {
      // Example: after detach super.getContext() is null, so this returns null when the fix flag
      // is false and the old wrapper when it is true.
      if (super.getContext() == null && !this.disableGetContext) {
         return null;
      } else {
         this.initializeComponentContext();
         return this.componentContextWrapper;
      }
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Hilt's fragment factory is layered over the inherited default factory, which is passed in
      // as its delegate.
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public final Object generatedComponent() {
      // Double-checked creation of the component manager.
      if (this.componentManager == null) {
         synchronized (this.componentManagerLock) {
            // The second check under the lock stops two threads from each creating a manager; the
            // volatile field lets the unlocked check see a fully published instance.
            if (this.componentManager == null) {
               this.componentManager = new FragmentComponentManager(this);
            }
         }
      }

      return this.componentManager.generatedComponent();
   }

   public final void initializeComponentContext() {
      // Runs only once, so later calls from getContext keep the first wrapper even if the base
      // context changes.
      if (this.componentContextWrapper == null) {
         this.componentContextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // Views inflated through this clone see a context wrapped around this fragment instead of
      // the bare host context.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }
}
