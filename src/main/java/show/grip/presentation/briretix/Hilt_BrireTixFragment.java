/*
 * Base fragment that connects BrireTixFragment to its Hilt fragment component. On the first attach
 * it builds a context wrapper bound to this fragment, then asks the component, cast to
 * BrireTixCallback, to bindFragment this instance once. getContext and the layout inflater both
 * hand out that wrapper instead of the host's context, and the ViewModel factory is routed through
 * Hilt's defaults. The wrapper must exist before injection or getContext can use it, which is why
 * both attach paths call initComponentContext first.
 */
package show.grip.presentation.briretix;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;

import briretix.BrireTixCallback;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import androidx.viewbinding.ViewBinding;

import co.dalleno.common.ui.fragment.NavDestFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_BrireTixFragment<T extends ViewBinding> extends NavDestFragment<T> implements GeneratedComponentManager<Object> {
   /**
    * Created at most once by initComponentContext and never cleared, so this fragment keeps the
    * first wrapper it receives for its whole life.
    */
   public ContextWrapper componentContext;
   // true when the fragment getContext fix is disabled for this context
   public boolean disableGetContextFix;
   /**
    * Volatile so that the unlocked null check in generatedComponent sees a fully built manager
    * once another thread has published it.
    */
   public volatile FragmentComponentManager componentManager;
   public final Object componentLock = new Object();
   /**
    * Set before bindFragment runs, so the onAttach(Context) and onAttach(Activity) paths together
    * bind this instance only once.
    */
   public boolean injected = false;

   @Override
   public final void onAttach(Context context) {
      // Calling super first ensures super.getContext() is non-null when initComponentContext wraps
      // it.
      super.onAttach(context);
      this.initComponentContext();
      if(!this.injected) {
         this.injected = true;
         ((BrireTixCallback)this.generatedComponent()).bindFragment((BrireTixFragment)this);
      }

   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper wrapper = this.componentContext;
      // A second attach is allowed only to the same activity as the existing wrapper. A different
      // activity throws IllegalStateException, because the stored wrapper would otherwise keep
      // pointing at the old host.
      Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initComponentContext();
      if(!this.injected) {
         this.injected = true;
         ((BrireTixCallback)this.generatedComponent()).bindFragment((BrireTixFragment)this);
      }

   }

   @Override
   public final Context getContext() {
      Context context;
      // While detached this returns null unless the fix is disabled. In that case it returns the
      // wrapper already built, so a fragment detached after its first attach still returns its old
      // component context.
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

   /**
    * The first check avoids taking the lock once the manager exists, and the second check inside
    * the lock stops two threads that both saw null from each creating a manager.
    */
   @Override
   public final Object generatedComponent() {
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

   /**
    * This reads super.getContext() rather than getContext(), because this class's getContext calls
    * back into here and would recurse while the wrapper is still null.
    */
   public final void initComponentContext() {
      if(this.componentContext == null) {
         this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
      LayoutInflater inflater = super.onGetLayoutInflater(bundle);
      // Each inflater request is cloned into a new wrapper around the parent's inflater, so views
      // inflated for this fragment resolve through this fragment's component.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }
}
