package app.usecase

import app.data.ContentFeedApi
import show.grip.domain.model.WebDestination

/**
 * The page of a user's product categories to filter by (ContentFeedApi.observeFeedByOwner): one
 * use case per user and selected category.
 */
class CategoryFilterWebDestinationFactory(private val webRepository: ContentFeedApi) {
    fun create(userId: String, categorySeq: Long): SingleUseCase<Unit, WebDestination> =
        object : SingleUseCase<Unit, WebDestination> {
            override fun execute(param: Unit) =
                webRepository.observeFeedByOwner(categorySeq, userId).map { it as WebDestination }
        }
}
