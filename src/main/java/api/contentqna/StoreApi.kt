/*
 * Declares one cursor-paged store list endpoint that returns an RxJava 3 Single of store entries
 * in a MoreListResponse; the path keeps its trailing slash.
 */
package api.contentqna

import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET
import retrofit2.http.Query
import show.grip.data.api.responses.MoreListResponse
import show.grip.data.api.responses.StoreEntryResponse

interface StoreApi {

    @GET("store/")
    fun getStoreList(@Query("cursor") cursor: Long): Single<MoreListResponse<StoreEntryResponse>>
}
