/*
 * Declares Retrofit endpoints for blocking, returning RxJava 3 types: one call lists blocked
 * users, and the other two share the "block/{userId}" path.
 */
package api.contentqna

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import show.grip.data.api.responses.BlockingsResponse

interface BlockApi {

    @GET("block/list/blocked")
    fun getBlockedUsers(): Single<BlockingsResponse>

    /**
     * POST here blocks and DELETE below unblocks the same path, and neither reads a response body.
     */
    @POST("block/{userId}")
    fun blockUser(@Path("userId") userId: String): Completable

    @DELETE("block/{userId}")
    fun unblockUser(@Path("userId") userId: String): Completable
}
