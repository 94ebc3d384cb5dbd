/*
 * Declares the shorts HTTP endpoints for Retrofit, which generates the implementation: creating,
 * editing, deleting, closing, publishing and validating a shorts, reading one or several, liking,
 * pinning and reporting watches, plus the watch history. Every method is a suspend function, so
 * callers must run it in a coroutine. A non-2xx response makes the call throw instead of
 * returning, and functions without a return type discard the response body. List endpoints page by
 * a Long cursor that the caller passes back on each request.
 */
package app.shorts.remote

import co.dalleno.shorts.data.source.remote.model.GetHashtagShortsListRequest
import co.dalleno.shorts.data.source.remote.model.HashtagShortsListResponse
import co.dalleno.shorts.data.source.remote.model.MyShortsListResponse
import co.dalleno.shorts.data.source.remote.model.ProfileShortsListResponse
import co.dalleno.shorts.data.source.remote.model.QuickShortsListResponse
import co.dalleno.shorts.data.source.remote.model.SylaLinInfoResponse
import co.dalleno.shorts.data.source.remote.model.SylaLinRequest
import co.dalleno.shorts.data.source.remote.model.ShortsHistoryListResponse
import co.dalleno.shorts.data.source.remote.model.ShortsRegisterRequest
import co.dalleno.shorts.data.source.remote.model.ShortsRegisterResponse
import co.dalleno.shorts.data.source.remote.model.ShortsResponse
import co.dalleno.shorts.data.source.remote.model.TagShortsListResponse
import co.dalleno.shorts.data.source.remote.model.ValidateShortsResponse
import co.dalleno.shorts.data.source.remote.model.WatchShortsRequestBody
import co.dalleno.shorts.data.source.remote.model.YourShortsListResponse

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Paths that start with "/" resolve from the host root, so any path segment in the base URL is
 * dropped for them.
 */
interface ShortsApi {

    /**
     * Creates a shorts; the returned response carries what the server assigned to it.
     */
    @POST("/shorts")
    suspend fun registerShorts(
        @Body request: ShortsRegisterRequest
    ): ShortsRegisterResponse

    /**
     * Partial update of an existing shorts; callers that need the current values read them first
     * through getSylaLinInfo.
     */
    @PATCH("/shorts/{shortsId}")
    suspend fun editShorts(
        @Path("shortsId") shortsId: String,
        @Body request: SylaLinRequest
    )

    /**
     * Removes the shorts itself; closeShorts and deleteShortsHistory use different paths and leave
     * it in place.
     */
    @DELETE("/shorts/{shortsId}")
    suspend fun deleteShorts(
        @Path("shortsId") shortsId: String
    )

    @PATCH("/shorts/{shortsId}/close")
    suspend fun closeShorts(
        @Path("shortsId") shortsId: String
    )

    /**
     * Publishing is a PATCH on the same shorts, so the id must already exist, for example from
     * registerShorts.
     */
    @PATCH("/shorts/{shortsId}/publish")
    suspend fun publishShorts(
        @Path("shortsId") shortsId: String
    )

    /**
     * Asks the server whether the shorts passes its checks, without changing it.
     */
    @GET("/shorts/{shortsId}/validate")
    suspend fun validateShorts(
        @Path("shortsId") shortsId: String
    ) : ValidateShortsResponse

    @GET("/shorts/{shortsId}/modify")
    suspend fun getSylaLinInfo(
        @Path("shortsId") shortsId: String
    ): SylaLinInfoResponse

    /**
     * The signed-in user's own shorts, paged by cursor with the caller choosing size.
     */
    @GET("/profile/my/shorts")
    suspend fun getMyShortsList(
        @Query("cursor") cursor: Long,
        @Query("size") size: Int
    ): MyShortsListResponse

    /**
     * Reports a watch, with the details in the body rather than the URL.
     */
    @PATCH("/shorts/{shortsId}/watch")
    suspend fun watchShorts(
        @Path("shortsId") shortsId: String,
        @Body body: WatchShortsRequestBody
    )

    @GET("/shorts/{shortsId}")
    suspend fun getShorts(
        @Path("shortsId") shortsId: String
    ): ShortsResponse

    /**
     * Likes and unlikes share one path, and the HTTP verb chooses the action: POST adds the like
     * and DELETE removes it.
     */
    @POST("/shorts/{shortsId}/like")
    suspend fun likeShorts(
        @Path("shortsId") shortsId: String
    )

    @DELETE("/shorts/{shortsId}/like")
    suspend fun unlikeShorts(
        @Path("shortsId") shortsId: String
    )

    /**
     * Has no size parameter, so the server decides how large each page is.
     */
    @GET("/shorts/list/quick")
    suspend fun getQuickShortsList(
        @Query("cursor") cursor: Long
    ): QuickShortsListResponse

    /**
     * Has no leading slash, so the path resolves against the base URL including its path.
     */
    @GET("v2/profile/{userId}/shorts")
    suspend fun getProfileShorts(
        @Path("userId") userId: String,
        @Query("cursor") cursor: Long,
        @Query("size") size: Int
    ) : ProfileShortsListResponse

    /**
     * Pinning uses PUT and unpinning uses DELETE on the same path, so repeating a call should not
     * stack pins.
     */
    @PUT("/v2/profile/shorts/{shortsId}/pin")
    suspend fun pinProfileShorts(
        @Path("shortsId") shortsId: String
    )

    @DELETE("/v2/profile/shorts/{shortsId}/pin")
    suspend fun unpinProfileShorts(
        @Path("shortsId") shortsId: String
    )

    /**
     * Another user's shorts, with the user id passed as a query parameter rather than in the path.
     */
    @GET("/profile/your/shorts")
    suspend fun getYourShortsList(
        @Query("cursor") cursor: Long,
        @Query("size") size: Int,
        @Query("userId") userId: String
    ): YourShortsListResponse

    /**
     * Selects shorts by an Int tag sequence; the page size is left to the server.
     */
    @GET("/shorts/list")
    suspend fun getTagShortsList(
        @Query("tagSeq") tagSeq: Int,
        @Query("cursor") cursor: Long
    ): TagShortsListResponse

    /**
     * A read that uses POST, since its filters travel in a request body.
     */
    @POST("/shorts/hashtag")
    suspend fun getHashtagShortsList(
        @Body requestBody: GetHashtagShortsListRequest
    ): HashtagShortsListResponse

    @GET("/profile/my/shorts/history")
    suspend fun getShortsHistory(
        @Query("cursor") cursor: Long
    ): ShortsHistoryListResponse

    /**
     * Removes one entry from the user's watch history by shorts id.
     */
    @DELETE("/profile/my/shorts/history/{shortsId}")
    suspend fun deleteShortsHistory(
        @Path("shortsId") shortsId: String
    )
}
