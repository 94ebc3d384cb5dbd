/*
 * One Function2 that serves two composables, chosen by classId. A value of 0 calls VideoContent
 * with first as the PlayerManager and second as the PlayerState2. Any other value calls
 * CaptionText with first as the text and second as the Modifier. Both branches pass the captured
 * changed flags with the lowest bit set, through Cz.b_2.j.
 */
package app.video.player2;

import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

import playerstate.PlayerState2;

import kotlin.Unit;

import app.home.reservation.VideoListItems;

import player2.PlayerManager;

public final class SwitchableContent implements Function2 {
   public final int $$changed;
   /**
    * classId must agree with the types stored in first and second, or the casts in invoke throw
    * ClassCastException.
    */
   public final int classId;
   public final Object first;
   public final Object second;

   public SwitchableContent(Object first, int changed, int classId, Object second) {
      this.classId = classId;
      this.first = first;
      this.second = second;
      this.$$changed = changed;
   }

   @Override
   public final Object invoke(Object composerObject, Object changedObject) {
      int classId = this.classId;
      w0.k_2 composer = (w0.k_2) composerObject;
      Integer changedFlags = (Integer) changedObject;
      // One class serves two composable calls, chosen by classId.
      switch (classId) {
         case 0:
            {
               changedFlags.intValue();
               int changed = Cz.b_2.j(this.$$changed | 1);
               VideoPlayerV2Kt.VideoContent((PlayerManager) this.first, (PlayerState2) this.second, composer, changed);
               return Unit.INSTANCE;
            }
         default:
            {
               changedFlags.getClass();
               int changed = Cz.b_2.j(this.$$changed | 1);
               String text = (String) this.first;
               // CaptionText takes the flags first and the composer last, unlike VideoContent.
               VideoListItems.CaptionText(changed, (Modifier) this.second, text, composer);
               return Unit.INSTANCE;
            }
      }
   }
}
