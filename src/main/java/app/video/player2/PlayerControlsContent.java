/*
 * Function2 given to Compose that calls VideoOverlay again with the captured state, title, click
 * callback, modifier and fraction, passing on the composer it receives. The flags handed on are
 * the captured changed value with its lowest bit set, passed through Cz.b_2.j.
 */
package app.video.player2;

import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

import playerstate.DisplayMode;
import playerstate.PlayerState2;

import kotlin.Unit;

public final class PlayerControlsContent implements Function2 {
   public final float $fraction;
   public final Modifier $modifier;
   public final kotlin.jvm.functions.Function0 $onClick;
   public final PlayerState2 $state;
   public final String $title;
   public final int $$changed;

   public PlayerControlsContent(PlayerState2 state, String title, kotlin.jvm.functions.Function0 onClick, Modifier modifier, float fraction, int changed) {
      DisplayMode mode = DisplayMode.AUTO;
      this.$state = state;
      this.$title = title;
      this.$onClick = onClick;
      this.$modifier = modifier;
      this.$fraction = fraction;
      this.$$changed = changed;
   }

   @Override
   public final Object invoke(Object composerObject, Object changedObject) {
      w0.k_2 composer = (w0.k_2) composerObject;
      ((Integer) changedObject).getClass();
      int changed = Cz.b_2.j(this.$$changed | 1);
      Modifier modifier = this.$modifier;
      float fraction = this.$fraction;
      VideoPlayerV2Kt.VideoOverlay(this.$state, this.$title, this.$onClick, modifier, fraction, composer, changed);
      return Unit.INSTANCE;
   }
}
