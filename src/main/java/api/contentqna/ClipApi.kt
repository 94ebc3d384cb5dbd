/*
 * Declares Retrofit endpoints for reading, editing and liking one clip, keyed by its string id in
 * the path. Unlike BlockApi, it imports RxJava 2 types (io.reactivex), so callers must use that Rx
 * version.
 */
package api.contentqna

import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.PUT
import retrofit2.http.Path
import show.grip.data.api.apis.IncreaseClipLikeRequestBody
import show.grip.data.api.apis.ModifyClipRequestBody
import show.grip.data.api.responses.ClipResponse

interface ClipApi {

    @GET("clip/{clipId}")
    fun getClip(@Path("clipId") clipId: String): Single<ClipResponse>

    @PATCH("clip/{clipId}")
    fun modifyClip(
        @Path("clipId") clipId: String,
        @Body body: ModifyClipRequestBody
    ): Completable

    @PUT("clip/{clipId}/like")
    fun likeClip(
        @Path("clipId") clipId: String,
        @Body body: IncreaseClipLikeRequestBody
    ): Completable
}
