/*
 * Declares the Retrofit calls that page a user's live content by cursor and size. Two more pin or
 * unpin a VOD by content id, using PUT and DELETE on the same path.
 */
package data.profile.remote

import co.dalleno.profile.data.source.remote.model.live.ProfileLiveResponse
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface ProfileLiveApi {
    @GET("/v2/profile/{userId}/content")
    suspend fun fetchLiveContent(
        @Path("userId") userId: String,
        @Query("cursor") cursor: Long,
        @Query("size") size: Int,
    ): ProfileLiveResponse

    @PUT("/v2/profile/vod/{contentId}/pin")
    suspend fun pinVod(@Path("contentId") contentId: String)

    @DELETE("/v2/profile/vod/{contentId}/pin")
    suspend fun unpinVod(@Path("contentId") contentId: String)
}
