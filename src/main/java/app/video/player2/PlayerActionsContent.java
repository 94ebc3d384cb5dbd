/*
 * Function2 given to Compose that, when called with a composer, calls VideoActions again with the
 * captured view model, state and action callback. The flags for that call are the captured changed
 * value with its lowest bit set, passed through Cz.b_2.j.
 */
package app.video.player2;

import kotlin.jvm.functions.Function2;

import playerstate.PlayerState2;

import kotlin.Unit;

import player2.PlayerManager;

public final class PlayerActionsContent implements Function2 {
   public final int $$changed;
   public final kotlin.jvm.functions.Function0 $onAction;
   public final PlayerState2 $state;
   public final PlayerManager $viewModel;

   public PlayerActionsContent(PlayerManager viewModel, PlayerState2 state, kotlin.jvm.functions.Function0 onAction, int changed) {
      this.$viewModel = viewModel;
      this.$state = state;
      this.$onAction = onAction;
      this.$$changed = changed;
   }

   @Override
   public final Object invoke(Object composerObject, Object changedObject) {
      w0.k_2 composer = (w0.k_2) composerObject;
      ((Integer) changedObject).intValue();
      int changed = Cz.b_2.j(this.$$changed | 1);
      VideoPlayerV2Kt.VideoActions(this.$viewModel, this.$state, this.$onAction, composer, changed);
      return Unit.INSTANCE;
   }
}
