package app.usecase

import app.data.PlayStatsApi
import javax.inject.Provider
import show.grip.domain.model.PlayType

/**
 * Makes one of the comment list's use cases for the play type the list shows (each comment use
 * case is bound to a play type at construction, see [CommentCountFactory]). The repository is read
 * from its provider on each create.
 */
class CommentUseCaseFactory<T>(
    private val commentRepositoryProvider: Provider<PlayStatsApi>,
    private val constructor: (PlayStatsApi, PlayType) -> T,
) {
    fun create(playType: PlayType): T = constructor(commentRepositoryProvider.get(), playType)
}
