/*
 * Posts a chat message to a live session by liveId and emits a SentMessageResponse for it.
 */
package api.contentqna

import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

import show.grip.data.api.apis.MessageRequestBody
import show.grip.data.api.responses.SentMessageResponse

interface LiveMessageApi {

    @POST("live/{liveId}/message")
    fun sendMessage(@Path("liveId") liveId: String,
                    @Body body: MessageRequestBody) : Single<SentMessageResponse>

}
