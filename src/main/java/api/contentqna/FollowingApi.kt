package api.contentqna

import io.reactivex.rxjava3.core.Single as A_2
import io.reactivex.rxjava3.core.Completable as b_2
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path

import show.grip.data.api.apis.AddFollowingRequestBody
import show.grip.data.api.apis.LivePushSubscriptionRequestBody
import show.grip.data.api.responses.FollowingsResponse

/**
 * Follow management; a followed user is addressed by userId in the path.
 */
interface FollowingApi {
    /**
     * Following is added with the target in the body, but removed and updated through the path
     * userId.
     */
    @POST("follow/following")
    fun addFollowing(@Body body: AddFollowingRequestBody): b_2

    @DELETE("follow/{userId}/following")
    fun removeFollowing(@Path("userId") userId: String): b_2

    /**
     * Changes only the live push subscription for an existing following.
     */
    @PATCH("follow/{userId}/following")
    fun updateFollowingPush(@Path("userId") userId: String, @Body body: LivePushSubscriptionRequestBody): b_2

    @GET("follow/following")
    fun getFollowings(): A_2<FollowingsResponse>
}
