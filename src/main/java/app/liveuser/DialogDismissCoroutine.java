/*
 * A suspend lambda that dismisses the dialog fragment directly hosting the given profile fragment.
 * It does nothing when that parent is missing or is not a dialog. It finishes in one step without
 * suspending and returns Unit. create makes a new instance bound to the same fragment for each
 * run, and invoke creates one and runs its body at once.
 */
package app.liveuser;

import kotlin.jvm.functions.Function2;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import app.common2.DialogFragmentKt;

import kotlin.Unit;
import rz.u_2;

import show.grip.presentation.dortadex.liveuserprofile.LiveUserProfileFragment;

import kotlin.coroutines.Continuation;

import wz.a_2;

import xz.f_2;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * 🧡 Dismisses the dialog that hosts the live user profile screen.
 */
@f_2(
   c = "show.grip.presentation.dortadex.liveuserprofile.LiveUserProfileFragment$observeData$1$5",
   f = "LiveUserProfileFragment.kt",
   l = {},
   m = "invokeSuspend"
)
public final class DialogDismissCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   // The fragment is kept across create calls so every new instance dismisses the same host.
   public final LiveUserProfileFragment fragment;

   public DialogDismissCoroutine(LiveUserProfileFragment fragment, Continuation<? super DialogDismissCoroutine> completion) {
      super(2, (Continuation) completion);
      this.fragment = fragment;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      return (Continuation<Unit>) (Continuation)(new DialogDismissCoroutine(this.fragment, (Continuation) completion));
   }

   @Override
   public final Object invoke(Object value, Object completion) {
      // The incoming value is cast to Unit, and the body always starts with Unit.INSTANCE as its
      // result.
      return ((DialogDismissCoroutine) (Object) this.create((Unit) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      a_2 suspended = a_2.COROUTINE_SUSPENDED;
      u_2.b(result);

      Fragment parentFragment = this.fragment.getParentFragment();
      DialogFragment dialogFragment;
      // Only the immediate parent is checked, so a dialog higher in the hierarchy stays open.
      if(parentFragment instanceof DialogFragment) {
         dialogFragment = (DialogFragment)parentFragment;
      } else {
         dialogFragment = null;
      }

      if(dialogFragment != null) {
         DialogFragmentKt.dismissSafely(dialogFragment);
      }

      // The body has no suspension point, so it never returns the suspended marker.
      return Unit.INSTANCE;
   }
}
