package app.usecase

import app.data.PlayStatsApi
import show.grip.domain.model.PlayType

class CommentUseCase2(private val commentRepository: PlayStatsApi, private val playType: PlayType) : CompletableUseCase<Long> {

    /**
     * The Long argument goes to loadPreviousComments alongside the playType fixed at construction.
     */
    override fun execute(params: Long) = commentRepository.loadPreviousComments(playType, params)
}
