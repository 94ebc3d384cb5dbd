package app.recommended.paging

import recommended.content.usecase.GetMoreContentButtonInfo
import app.recommended.content.usecase.LoadBannerUseCase
import app.recommended.content.usecase.LoadContentsUseCase
import app.recommended.content.usecase.LoadFeaturedUseCase
import app.recommended.content.usecase.LoadHomeUseCase
import app.recommended.content.usecase.LoadPopularContentsUseCase
import app.recommended.content.usecase.LoadRelatedUseCase
import app.recommended.content.usecase.LoadTrendingUseCase
import javax.inject.Inject

/**
 * Use cases are field-injected, so each lateinit property throws if read before injection has run.
 */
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
        id: Long,
        contentId: String,
        force: Boolean
    ) {
        // Delegates directly; any exception from the fetch propagates to the caller of this
        // suspend function.
        loadContents.fetch(id, contentId, force)
    }

    suspend fun fetchPopularContents(
        force: Boolean
    ) {
        // The tab key is fixed to "popular"; a PopularContentsPlayPagingUseCase built with another
        // tab would observe different data.
        loadPopularContents.fetch("popular", force)
    }
}
