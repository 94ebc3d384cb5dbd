/*
 * Kind 0 takes a player state and a live state, republishes the player state and sends a
 * ContentPlayingInfo for this content to the shared play-status subject. Any other kind maps a
 * user's seller grade type and converts the result.
 */
package live.viewmodel2

import app.content.mapping.ContentPlayingInfo
import common.SellerGradeConverter
import co.dalleno.common.ui.widget.player.VideoPlayerView
import app.model7.LiveState
import show.grip.domain.model.LiveStateType
import show.grip.domain.model.User

/** Case 0 publishes the player state and the play info; otherwise maps a user's seller grade. */
class PlayStateOrSellerGradeHandler(private val viewModel: LiveViewModel, val kind: Int) : (Any?) -> Any? {
    override fun invoke(x: Any?): Any? {
        return when (kind) {

            0 -> {
                x as Pair<VideoPlayerView.PlayerState, LiveState>
                viewModel.playerStateSubject.onNext(x.first)
                // Buffering counts as playing, so a stall does not report the content as stopped.
                val isPlaying =
                    x.first == VideoPlayerView.PlayerState.PLAYING || x.first == VideoPlayerView.PlayerState.BUFFERING

                // Only OFF_AIR marks the live as ended; every other state leaves it false.
                val isLiveEnded = x.second.state == LiveStateType.OFF_AIR

                viewModel.contentsPlaySharedViewModel.statusSubject.onNext(
                    ContentPlayingInfo(
                        viewModel.contentId,
                        viewModel.contentType,
                        isPlaying,
                        isLiveEnded
                    )
                )

            }
            else -> {
                x as User
                SellerGradeConverter.convert(viewModel.sellerGradeMapper(x.sellerGradeType))
            }
        }
    }
}
