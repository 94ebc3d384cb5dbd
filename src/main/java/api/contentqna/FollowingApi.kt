/*
 * Manages the user's followings. A following is added with a body and removed by user id, its live
 * push setting can be changed, and the full list can be fetched.
 */
package api.contentqna

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.Completable
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path

import show.grip.data.api.apis.AddFollowingRequestBody
import show.grip.data.api.apis.LivePushSubscriptionRequestBody
import show.grip.data.api.responses.FollowingsResponse

interface FollowingApi {
    @POST("follow/following")
    fun addFollowing(@Body body: AddFollowingRequestBody): Completable

    @DELETE("follow/{userId}/following")
    fun removeFollowing(@Path("userId") userId: String): Completable

    /**
     * Shares its path with removeFollowing, so only the PATCH method separates changing push
     * settings from unfollowing.
     */
    @PATCH("follow/{userId}/following")
    fun updateFollowingPush(@Path("userId") userId: String, @Body body: LivePushSubscriptionRequestBody): Completable

    @GET("follow/following")
    fun getFollowings(): Single<FollowingsResponse>
}
