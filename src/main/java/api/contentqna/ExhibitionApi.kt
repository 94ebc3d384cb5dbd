/*
 * Declares read-only Retrofit endpoints, all returning an RxJava 3 Single, for content and product
 * exhibitions, store and content tags, and the content category list. Exhibitions and tags are
 * looked up by a numeric sequence in the path. The category call takes no argument and wraps its
 * entries in a ListResponse.
 */
package api.contentqna

import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET
import retrofit2.http.Path
import show.grip.data.api.responses.ContentCategoryEntryResponse
import show.grip.data.api.responses.ContentExhibitionResponse
import show.grip.data.api.responses.ContentTagResponse
import show.grip.data.api.responses.ListResponse
import show.grip.data.api.responses.ProductExhibitionResponse
import show.grip.data.api.responses.ProductTagDetailResponse

interface ExhibitionApi {

    @GET("exhibition/content/{exhibitionSeq}")
    fun getContentExhibition(@Path("exhibitionSeq") exhibitionSeq: Long): Single<ContentExhibitionResponse>

    @GET("exhibition/product/{exhibitionSeq}")
    fun getProductExhibition(@Path("exhibitionSeq") exhibitionSeq: Long): Single<ProductExhibitionResponse>

    /**
     * Product tag detail sits under "store/tag", while content tags use "tag/content" below.
     */
    @GET("store/tag/{tagSeq}")
    fun getProductTagDetail(@Path("tagSeq") tagSeq: Long): Single<ProductTagDetailResponse>

    @GET("content/category")
    fun getContentCategories(): Single<ListResponse<ContentCategoryEntryResponse>>

    @GET("tag/content/{tagSeq}")
    fun getContentTag(@Path("tagSeq") tagSeq: Long): Single<ContentTagResponse>
}
