package app.usecase

import app.data.PlayStatsApi
import javax.inject.Provider
import show.grip.domain.model.PlayType

/**
 * Makes the comment-count use case of one content: the comment list info stream of the play type
 * it is created for. The repository is read from its provider on each create.
 */
class CommentCountFactory(private val commentRepositoryProvider: Provider<PlayStatsApi>) {

    fun create(playType: PlayType): CommentListUseCase2 =
        CommentListUseCase2(commentRepositoryProvider.get(), playType)
}
