package app.usecase

import app.data.PlayStatsApi
import show.grip.domain.model.PlayType

class CommentUseCase2(private val commentRepository: PlayStatsApi, private val playType: PlayType) : CommentActionUseCase {

    override operator fun invoke(params: Long) = buildCompletable(params)

    /**
     * The Long argument goes to fetchPlayTotal alongside the playType fixed at construction.
     */
    override fun buildCompletable(params: Long) = commentRepository.fetchPlayTotal(playType, params)
}
