/*
 * Handles live-screen events by kind. Kind 0 sends a chat message and reports failures. Kind 1
 * moves the player to the live edge or withdraws that request. Other kinds route an error to the
 * view model's API-error handler or to its general handler.
 */
package live.viewmodel2

import app.callbacks.LiveCallback
import apierror.ApiException
import app.model7.ChatMessage
import app.usecase.SendMessageParam
import co.dalleno.common.ui.widget.player.VideoPlayerView

class LiveEventHandler(
    val owner: LiveViewModel,
    val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val viewModel = owner
        when (kind) {
            0 -> {
                val message = p1 as ChatMessage
                val liveId = viewModel.liveId
                val sending = viewModel.sendLiveMessageUseCase(SendMessageParam(liveId, message))
                val onError = LiveCallback(viewModel, 19)
                // Errors reach LiveCallback kind 19 first and are then swallowed, so the send
                // completes instead of failing the outer stream.
                return sending
                    .doOnError { onError(it) }
                    .onErrorComplete()
            }
            1 -> {
                if (!(p1 as Boolean)) {
                    viewModel.seekToLiveRequested.onNext(false)
                } else {
                    // Jump to the live edge before resuming.
                    viewModel.playerSeek.postValue(VideoPlayerView.SeekTo(null, Long.MAX_VALUE))
                    viewModel.seekToLiveRequested.onNext(true)
                }
                return Unit
            }
            else -> {
                val error = p1 as Throwable?
                if (error is ApiException) {
                    // ApiException goes to the dedicated handler; every other throwable goes to
                    // handleError.
                    viewModel.handleApiError(error)
                } else {
                    viewModel.handleError(error!!)
                }
                return Unit
            }
        }
    }
}
