package app.liveuser;

import Fz.p_2;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import app.common2.DialogFragmentKt;

import rz.I_2;
import rz.u_2;

import show.grip.presentation.dortadex.liveuserprofile.LiveUserProfileFragment;

import vz.d_2;

import wz.a_2;

import xz.f_2;
import xz.j_2;

/**
 * 🧡 Dismisses the dialog that hosts the live user profile screen.
 */
@f_2(
   c = "show.grip.presentation.dortadex.liveuserprofile.LiveUserProfileFragment$observeData$1$5",
   f = "LiveUserProfileFragment.kt",
   l = {},
   m = "invokeSuspend"
)
public final class DialogDismissCoroutine extends j_2 implements p_2 {
   public final LiveUserProfileFragment fragment;

   public DialogDismissCoroutine(LiveUserProfileFragment fragment, d_2<? super DialogDismissCoroutine> completion) {
      super(2, (d_2) completion);
      this.fragment = fragment;
   }

   @Override
   public final d_2<I_2> create(Object value, d_2<?> completion) {
      // Each invocation gets a fresh instance bound to the same fragment.
      return (d_2<I_2>) (d_2)(new DialogDismissCoroutine(this.fragment, (d_2) completion));
   }

   @Override
   public final Object invoke(Object value, Object completion) {
      return ((DialogDismissCoroutine) (Object) this.create((I_2) value, (d_2) completion)).invokeSuspend(I_2.a);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      a_2 suspended = a_2.COROUTINE_SUSPENDED;
      // Rethrows a failure carried in the result before any work, so a failed resume never
      // dismisses the dialog.
      u_2.b(result);

      // The fragment may sit outside a dialog; only a DialogFragment parent is dismissed,
      // otherwise nothing happens.
      Fragment parentFragment = this.fragment.getParentFragment();
      DialogFragment dialogFragment;
      if(parentFragment instanceof DialogFragment) {
         dialogFragment = (DialogFragment)parentFragment;
      } else {
         dialogFragment = null;
      }

      if(dialogFragment != null) {
         // Dismissal goes through dismissSafely rather than dismiss, so the call is routed through
         // the shared helper for every dialog.
         DialogFragmentKt.dismissSafely(dialogFragment);
      }

      return I_2.a;
   }
}
