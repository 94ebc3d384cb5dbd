/*
 * Sends player events from button bindings to the control view model through the action
 * dispatcher. The view model is read from the video-player item binding passed as callback.
 */
package app.listeners;

import app.lifecycle3.ActionDispatcher;

import app.player.ButtonBindings;

import app.ui.binding.VideoPlayerItemBinding;

import app.ui.contract.ControlViewModel;

import co.dalleno.common.ui.widget.player.VideoPlayerView;

public final class VideoPlayerAdapter implements ButtonBindings.EventListener {
   public final VideoPlayerAdapter.Callback callback;

   public VideoPlayerAdapter(VideoPlayerAdapter.Callback callback) {
      this.callback = callback;
   }

   @Override
   public final void onEvent(VideoPlayerView.PlayerEvent event) {
      // The cast throws unless the callback is a VideoPlayerItemBinding; events are dropped while
      // no view model is bound.
      ControlViewModel viewModel = ((VideoPlayerItemBinding)this.callback).viewModel;
      if (viewModel != null) {
         ActionDispatcher.dispatch(viewModel.playerEvents(), event);
      }
   }

   public interface Callback {
   }
}
