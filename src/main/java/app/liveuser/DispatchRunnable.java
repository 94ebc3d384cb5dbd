/*
 * Runs one of three actions chosen by the kind given at construction. The target must be of the
 * type that the chosen branch casts to.
 */
package app.liveuser;

import app.common2.EventUtils;

import show.grip.presentation.unfollowdialog.UnfollowDialogViewModel;

import show.grip.presentation.dortadex.liveuserprofile.LiveUserProfileViewModel;

/**
 * 🧡 Completion action; the kind selects what is run.
 */
public final class DispatchRunnable implements io.reactivex.rxjava3.functions.Action {
   /**
    * Values 0 and 1 select the two view models, and any other value selects logging.
    */
   public final int kind;
   public final Object target;

   public DispatchRunnable(Object object, int i) {
      this.kind = i;
      this.target = object;
   }

   @Override
   public final void run() {
      switch (this.kind) {
         case 0:
            EventUtils.emit(((LiveUserProfileViewModel) this.target).completeEvent);
            return;
         case 1:
            ((UnfollowDialogViewModel) this.target).onComplete.invoke();
            return;
         // Every kind other than 0 and 1, including negative values, takes this branch and never
         // touches target.
         default:
            kN.a_2.a_3 timber = kN.a_2.a;
            timber.k("ImageCropper");
            timber.a("doOnDispose");
            return;
      }
   }
}
