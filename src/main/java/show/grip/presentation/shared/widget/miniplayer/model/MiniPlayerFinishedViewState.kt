package show.grip.presentation.shared.widget.miniplayer.model

import app.content.mapping.ContentPlayingInfo

/**
 * Whether the content shown in the mini player has finished playing.
 */
data class MiniPlayerFinishedViewState(val isFinished: Boolean) {
    companion object {
        fun of(info: ContentPlayingInfo): MiniPlayerFinishedViewState = MiniPlayerFinishedViewState(info.isFinished)
    }
}
