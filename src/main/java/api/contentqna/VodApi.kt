/*
 * Declares RxJava 3 Retrofit endpoints for one VOD, addressed by its string id: fetching it and
 * its highlights, creating and replacing highlights, editing the VOD and liking it. The highlights
 * call returns a plain List rather than a wrapper response.
 */
package api.contentqna

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import show.grip.data.api.apis.CreateHighlightRequestBody
import show.grip.data.api.apis.IncreaseVodLikeRequestBody
import show.grip.data.api.apis.ModifyVodRequestBody
import show.grip.data.api.responses.HighlightResponse
import show.grip.data.api.responses.VodResponse

interface VodApi {

    @GET("vod/{vodId}")
    fun getVod(@Path("vodId") vodId: String): Single<VodResponse>

    @GET("vod/{vodId}/highlight")
    fun getHighlights(@Path("vodId") vodId: String): Single<List<HighlightResponse>>

    @POST("vod/{vodId}/highlight")
    fun createHighlight(
        @Path("vodId") vodId: String,
        @Body body: CreateHighlightRequestBody
    ): Completable

    /**
     * Updating uses PUT on the highlight's sequence and reuses the create body type, so create and
     * update send the same fields.
     */
    @PUT("vod/{vodId}/highlight/{highlightSeq}")
    fun updateHighlight(
        @Path("vodId") vodId: String,
        @Path("highlightSeq") highlightSeq: Long,
        @Body body: CreateHighlightRequestBody
    ): Completable

    @PATCH("vod/{vodId}")
    fun modifyVod(
        @Path("vodId") vodId: String,
        @Body body: ModifyVodRequestBody
    ): Completable

    /**
     * Liking uses PUT with an IncreaseVodLikeRequestBody, mirroring the clip like call.
     */
    @PUT("vod/{vodId}/like")
    fun likeVod(
        @Path("vodId") vodId: String,
        @Body body: IncreaseVodLikeRequestBody
    ): Completable
}
