/*
 * Turns a tapped highlight into a time-tag value and hands it to the shared comment view model. It
 * adds the highlight's start to the owner's current player position.
 */
package app.rentenix.viewmodel

import show.grip.domain.model.HighlightTimeRange
import show.grip.presentation.comment.CommentTimeTagSharedViewModel

class PlaybackTimeCallback(val owner: CampaignViewModel, val viewModel: CommentTimeTagSharedViewModel) : Function2<Any?, Any?, Any?> {
    override fun invoke(obj: Any?, obj2: Any?): Any?
        { obj as Unit; obj2 as HighlightTimeRange
        // A missing player time counts as 0. Example: start 5000 with positionMs 1200 gives
        // timeTagMs 6200; with no player time it gives 5000.
        val playerTime = this.owner.playerPosition.e(); val playerPositionMs = playerTime?.positionMs ?: 0L; val timeTagMs = obj2.start + playerPositionMs
        // The computed time goes to durationEvents, which receives one value per callback.
        this.viewModel.durationEvents.accept(timeTagMs)
            Unit
        }
}
