package recommendedcontent.api

import co.dalleno.recommended.content.data.source.remote.api.response.RecommendedContentMoreButtonInfoResponse
import co.dalleno.recommended.content.data.source.remote.api.response.RecommendedContentTabsResponse
import co.dalleno.recommended.content.data.source.remote.api.response.RecommendedContentsResponse

/**
 * The recommended-content service, as `RecommendedContentRepositoryImpl` calls it. No code names its paths,
 * so it is no Retrofit interface; the root gives [Unavailable].
 */
internal interface RecommendedContentApi {
    suspend fun getDiscoveryTab(msType: String): RecommendedContentMoreButtonInfoResponse

    suspend fun getDiscoveryTabs(tab: String, cursor: Long): RecommendedContentTabsResponse

    suspend fun getDiscoveryTabItems(tabSeq: Long, tab: String, cursor: Long): RecommendedContentsResponse

    suspend fun getRecommendedContents(tab: String, cursor: Long, filter: String): RecommendedContentsResponse

    /** Every call fails: the service's endpoints stand nowhere in the code. */
    object Unavailable : RecommendedContentApi {
        override suspend fun getDiscoveryTab(msType: String) = unavailable()

        override suspend fun getDiscoveryTabs(tab: String, cursor: Long) = unavailable()

        override suspend fun getDiscoveryTabItems(tabSeq: Long, tab: String, cursor: Long) = unavailable()

        override suspend fun getRecommendedContents(tab: String, cursor: Long, filter: String) = unavailable()

        private fun unavailable(): Nothing = throw UnsupportedOperationException("recommended content service not available")
    }
}
