/*
 * Declares user-related Retrofit endpoints on RxJava 3: user search, block and recommended-channel
 * lists, optional terms agreement, and following and follower lists. Every list call is
 * cursor-paged. Search returns SearchPagingResponse, while the other lists return
 * MoreListResponse. The terms paths begin with "/", so they resolve from the host root, unlike the
 * relative paths.
 */
package api.contentqna

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.Path
import retrofit2.http.Query
import show.grip.data.api.responses.BlockUserEntryResponse
import show.grip.data.api.responses.FollowerUserEntryResponse
import show.grip.data.api.responses.MoreListResponse
import show.grip.data.api.responses.RecommendUserEntryResponse
import show.grip.data.api.responses.SearchPagingResponse
import show.grip.data.api.responses.ServiceTermsResponse
import show.grip.data.api.responses.UserEntryResponse

interface UserApi {

    @GET("search/user/v2")
    fun searchUsers(
        @Query("query") query: String,
        @Query("cursor") cursor: Long
    ): Single<SearchPagingResponse<UserEntryResponse>>

    @GET("block/list")
    fun getBlockList(@Query("cursor") cursor: Long): Single<MoreListResponse<BlockUserEntryResponse>>

    @GET("recommend/channels")
    fun getRecommendedChannels(@Query("cursor") cursor: Long): Single<MoreListResponse<RecommendUserEntryResponse>>

    /**
     * agreed goes as a query parameter, not a body, and the same terms path serves both this PATCH
     * update and the GET below.
     */
    @PATCH("/user/optional/terms/{termsType}")
    fun updateTermsAgreement(
        @Path("termsType") termsType: Int,
        @Query("agreed") agreed: Boolean
    ): Completable

    @GET("/user/optional/terms/{termsType}")
    fun getTermsAgreement(@Path("termsType") termsType: Int): Single<ServiceTermsResponse>

    /**
     * A null sort is dropped from the query. The following and follower lists differ only in their
     * last path segment and entry type.
     */
    @GET("follow/{userId}/list/following")
    fun getFollowingList(
        @Path("userId") userId: String, @Query("sort") sort: String?,
        @Query("cursor") cursor: Long
    ): Single<MoreListResponse<UserEntryResponse>>

    @GET("follow/{userId}/list/follower")
    fun getFollowerList(
        @Path("userId") userId: String, @Query("sort") sort: String?,
        @Query("cursor") cursor: Long
    ): Single<MoreListResponse<FollowerUserEntryResponse>>
}
