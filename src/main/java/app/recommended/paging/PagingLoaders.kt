/*
 * Groups injected content use cases behind one object and forwards each call unchanged to a single
 * use case: suspend methods trigger loading, while Flow-returning methods expose stored results
 * for observation. The empty constructor is marked for injection, and every use case then arrives
 * by field injection, so calling a member before injection finishes fails with an uninitialized
 * lateinit error. Tab state for one content id goes through loadHome: getTabs and
 * getSelectedTabSeq observe it, and loadTabs loads a given tab sequence.
 */
package app.recommended.paging

import recommended.content.usecase.GetMoreContentButtonInfo
import recommended.content.usecase.ContentSourceUseCase as LoadBannerUseCase
import recommended.content.usecase.ContentUseCase as LoadContentsUseCase
import recommended.content.usecase.RepositoryUseCase as LoadFeaturedUseCase
import recommended.content.usecase.RecommendedUseCase as LoadHomeUseCase
import recommended.content.usecase.RecommendedContentUseCase as LoadPopularContentsUseCase
import recommended.content.usecase.RecommendedRepositoryUseCase as LoadRelatedUseCase
import recommended.content.usecase.ContentRepositoryUseCase as LoadTrendingUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import recommend.domain.RecommendedContentDomain
import recommend.domain.RecommendedContentTabDomain

class PagingLoaders @Inject constructor() {

    @Inject
    lateinit var loadBanner: LoadBannerUseCase

    @Inject
    lateinit var loadRelated: LoadRelatedUseCase

    @Inject
    lateinit var loadTrending: LoadTrendingUseCase

    @Inject
    lateinit var loadPopularContents: LoadPopularContentsUseCase

    @Inject
    lateinit var loadFeatured: LoadFeaturedUseCase

    @Inject
    lateinit var loadRecent: GetMoreContentButtonInfo

    @Inject
    lateinit var loadHome: LoadHomeUseCase

    @Inject
    lateinit var loadContents: LoadContentsUseCase

    suspend fun fetchContents(
        showId: Long,
        contentKey: String,
        isRefreshing: Boolean
    ) {
        loadContents.fetch(showId, contentKey, isRefreshing)
    }

    suspend fun fetchPopularContents(
        isLoadFirst: Boolean
    ) {
        // Always fetches the fixed tab "popular", whatever tab a caller later passes to
        // popularContents.
        loadPopularContents.fetch("popular", isLoadFirst)
    }

    fun popularContents(tab: String): Flow<List<RecommendedContentDomain>> = loadPopularContents.observe(tab)

    fun getTabs(contentId: String): Flow<List<RecommendedContentTabDomain>> = loadHome.getTabs(contentId)

    /**
     * Suspends until loadHome finishes; its return type is whatever loadHome.loadTabs returns.
     */
    suspend fun loadTabs(contentId: String, tabSeq: Long) = loadHome.loadTabs(contentId, tabSeq)

    fun getSelectedTabSeq(contentId: String): Flow<Long> = loadHome.getSelectedTabSeq(contentId)
}
