/*
 * Retrofit interface that fetches products for a content id from content/{contentId}/products,
 * with count as a query parameter, returning an RxJava Single.
 */
package productapi

import io.reactivex.rxjava3.core.Single
import live.grip.data.product.model.response.GripLiveGetProductsResponse
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface ContentProductsApi {

    @GET("content/{contentId}/products")
    fun fetchProducts(
        @Path("contentId") contentId: String,
        @Query("count") count: Int
    ): Single<GripLiveGetProductsResponse>

}
