/*
 * Reports feed and story view counts through suspend POST calls that send a body and return
 * nothing, so success is simply returning without an exception.
 */
package api.contentqna

import retrofit2.http.Body
import retrofit2.http.POST
import show.grip.data.api.apis.model.DisplayedFeedRequest
import show.grip.data.api.apis.model.StoryViewCountRequest

interface ViewCountApi {

    @POST("feeds/views/increase")
    suspend fun increaseFeedViews(@Body body: DisplayedFeedRequest)

    @POST("stories/views/increase")
    suspend fun increaseStoryViews(@Body body: StoryViewCountRequest)
}
