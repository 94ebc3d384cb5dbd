package app.api

import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET
import retrofit2.http.Query
import show.grip.data.api.responses.ListResponse
import show.grip.data.api.responses.ProductTagEntryResponse
import show.grip.data.api.responses.SearchPrepareResponse
import show.grip.data.api.responses.SearchRelatedGripperResponse
import show.grip.data.api.responses.SearchSuggestResponse

/**
 * The search service of `app.feed3.SearchRepositoryImpl`: the search home's lists, the grippers related to a
 * query, the product categories and the suggestions for typed text. Its paths sit beside the other `search/`
 * routes (`search/content/v2`, `search/user/v2`, `search/product/v2`).
 */
interface SearchApi {
    /** The search home: recommended grippers, product categories, recently viewed products and banners. */
    @GET("search/prepare")
    fun fetchRecommendGrippers(): Single<SearchPrepareResponse>

    @GET("search/related/gripper")
    fun fetchSearchRelatedGrippers(@Query("query") query: String): Single<ListResponse<SearchRelatedGripperResponse>>

    @GET("search/product/category")
    fun fetchProductCategories(): Single<ListResponse<ProductTagEntryResponse>>

    @GET("search/suggest")
    fun fetchSearchSuggest(@Query("query") query: String): Single<ListResponse<SearchSuggestResponse>>
}
