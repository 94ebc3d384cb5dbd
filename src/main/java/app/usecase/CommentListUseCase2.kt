/*
 * Observes comment list info from PlayStatsApi for the playType fixed at construction; the Unit
 * argument is ignored.
 */
package app.usecase

import app.data.PlayStatsApi
import show.grip.domain.model.PlayType

class CommentListUseCase2(private val commentRepository: PlayStatsApi, private val playType: PlayType) : ObservableUseCase<Unit, Any> {

    override fun execute(unit: Unit) =
            commentRepository.observeCommentListInfo(playType)
}
