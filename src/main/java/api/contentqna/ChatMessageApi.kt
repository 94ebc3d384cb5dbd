/*
 * Fetches a live session's chat messages through a suspending Retrofit call that returns the
 * parsed list directly.
 */
package api.contentqna

import retrofit2.http.GET
import retrofit2.http.Path

import show.grip.data.api.responses.ListResponse
import show.grip.data.api.responses.MessageResponse

interface ChatMessageApi {
    @GET("corebroadcast/chat/{liveId}/messages")
    suspend fun getChatMessages(@Path("liveId") liveId: String): ListResponse<MessageResponse>
}
