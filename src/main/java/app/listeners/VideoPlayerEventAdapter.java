/*
 * Dispatches player progress updates onto the control view model's progress events. The view model
 * comes from the video-player item binding that serves as callback.
 */
package app.listeners;

import app.lifecycle3.ActionDispatcher;

import app.player.ButtonBindings;

import app.ui.binding.VideoPlayerItemBinding;

import app.ui.contract.ControlViewModel;

import co.dalleno.common.ui.widget.player.VideoPlayerView;

public final class VideoPlayerEventAdapter implements ButtonBindings.ProgressListener {
   public final VideoPlayerEventAdapter.Callback callback;

   public VideoPlayerEventAdapter(VideoPlayerEventAdapter.Callback callback) {
      this.callback = callback;
   }

   @Override
   public final void onProgress(VideoPlayerView.PlayerProgress progress) {
      // Read on each update, so a view model bound later is used; a null view model drops the
      // update.
      ControlViewModel viewModel = ((VideoPlayerItemBinding)this.callback).viewModel;
      if (viewModel != null) {
         ActionDispatcher.dispatch(viewModel.progressEvents(), progress);
      }
   }

   public interface Callback {
   }
}
