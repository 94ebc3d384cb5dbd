package app.preview

import co.dalleno.auto.play.data.source.remote.model.WatchContentPreviewBody
import co.dalleno.auto.play.data.source.remote.model.WatchShortsPreviewBody
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Reports what the feed's auto-play previews showed: one body per batch of watched shorts or
 * contents, each with its view time.
 */
interface PreviewWatchApi {

    @POST("shorts/watch/preview")
    suspend fun watchShortsPreview(@Body body: WatchShortsPreviewBody)

    @POST("content/watch/preview")
    suspend fun watchContentPreview(@Body body: WatchContentPreviewBody)
}
