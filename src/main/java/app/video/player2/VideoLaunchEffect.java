/*
 * No-argument function that builds a new LaunchEffectBody on each invocation from the captured
 * view model, target and action. It hands that body, together with the captured $coroutine, to
 * cB.h_2.c and returns Unit.
 */
package app.video.player2;

import cB.L_2;

import playerstate.PlayerTarget;

import kotlin.Unit;

import player2.PlayerManager;

public final class VideoLaunchEffect implements kotlin.jvm.functions.Function0 {
   public final PlayerTarget $state;
   public final kotlin.jvm.functions.Function0 $videoAction;
   public final L_2 $coroutine;
   public final PlayerManager $viewModel;

   /**
    * The constructor takes an hB.f_2 and stores it in the L_2 field.
    */
   public VideoLaunchEffect(hB.f_2 coroutine, PlayerManager viewModel, PlayerTarget state, kotlin.jvm.functions.Function0 videoAction) {
      this.$coroutine = coroutine;
      this.$viewModel = viewModel;
      this.$state = state;
      this.$videoAction = videoAction;
   }

   @Override
   public final Object invoke() {
      PlayerTarget state = this.$state;
      kotlin.jvm.functions.Function0 videoAction = this.$videoAction;
      PlayerManager viewModel = this.$viewModel;
      LaunchEffectBody body = new LaunchEffectBody(viewModel, state, videoAction, null);
      cB.h_2.c(this.$coroutine, null, null, body, 3);
      return Unit.INSTANCE;
   }
}
