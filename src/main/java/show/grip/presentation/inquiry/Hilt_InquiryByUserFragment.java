/*
 * Base for the user inquiry screen, built on GripWebFragment. It wraps the host context once and,
 * on first attach, passes this fragment, cast to InquiryByUserFragment, to bindFragment on the
 * component cast to InquiryByUserCallback. Both onAttach overloads lead into initComponentContext
 * and then inject. The injected flag keeps bindFragment to one call per instance.
 */
package show.grip.presentation.inquiry;

import dagger.hilt.internal.Preconditions;

import app.nav.args.InquiryByUserCallback;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import show.grip.presentation.web.fullscreen.GripWebFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;

 public abstract class Hilt_InquiryByUserFragment extends GripWebFragment {
    public ContextWrapper componentContext;
    public boolean disableGetContextFix;
   public boolean injected = false;
    public Hilt_InquiryByUserFragment() {
    }
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
         // The wrapper is set up before inject runs; the Activity overload keeps the same order.
         inject();
     }

     @Override
     public final void onAttach(Activity activity) {
         super.onAttach(activity);
         ContextWrapper fragmentContextWrapper = componentContext;
         boolean z = true;
         if (fragmentContextWrapper != null && FragmentComponentManager.findActivity(fragmentContextWrapper) != activity) {
             z = false;
         }
         Preconditions.checkState(z, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
         initComponentContext();
          inject();
     }

   @Override
    public final Context getContext() {
        // Example: after detach the superclass context is null. With disableGetContextFix false
        // this returns null; with it true, it returns the wrapper cached at the earlier attach.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initComponentContext();
        return componentContext;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void inject() {
        // Called from both onAttach overloads, so this guard is what stops a second bindFragment
        // call. The flag is set before the call is made.
        if (!injected) {
              injected = true;
             ((InquiryByUserCallback) generatedComponent()).bindFragment((InquiryByUserFragment)this);
          }
    }

    public final void initComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
