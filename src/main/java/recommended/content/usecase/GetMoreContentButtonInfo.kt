/*
 * Fetches a tab's more-content button info from the repository and copies its title, background
 * color and tab sequence into a domain object.
 */
package recommended.content.usecase

import recommend.domain.RecommendedContentMoreButtonInfoDomain
import app.recommended.content.ContentRepository

class GetMoreContentButtonInfo(
    private val repository: ContentRepository
) {
    suspend fun invoke(tabId: String): RecommendedContentMoreButtonInfoDomain {
        val abLog = repository.getMoreContentButtonInfo(tabId)
        return RecommendedContentMoreButtonInfoDomain(
            title = abLog.title,
            bgColor = abLog.bgColor,
            tabSeq = abLog.tabSeq
        )
    }
}
