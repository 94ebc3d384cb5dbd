/*
 * Manages Q&A for a live session. The list is read and questions are created per liveId. A single
 * answer is deleted or edited by its liveId, question seq and answerSeq.
 */
package api.contentqna

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.Completable
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

import show.grip.data.api.apis.CreateContentQnARequestBody
import show.grip.data.api.apis.ModifyQnARequestBody
import show.grip.data.api.responses.ContentQnAResponse
import show.grip.data.api.responses.ListResponse

interface LiveQnaApi {

    @GET("live/{liveId}/qna")
    fun getQnas(@Path("liveId") liveId: String): Single<ListResponse<ContentQnAResponse>>

    @POST("live/{liveId}/qna")
    fun createQna(@Path("liveId") liveId: String, @Body bodyContent: CreateContentQnARequestBody): Completable

    @DELETE("live/{liveId}/qna/{seq}/answer/{answerSeq}")
    fun deleteQnaAnswer(@Path("liveId") liveId: String, @Path("seq") seq: Long, @Path("answerSeq") answerSeq: Long): Completable

    /**
     * Shares the delete path but uses PUT with a ModifyQnARequestBody, and all three path values
     * must point to the same answer.
     */
    @PUT("live/{liveId}/qna/{seq}/answer/{answerSeq}")
    fun modifyQnaAnswer(@Path("liveId") liveId: String, @Path("seq") seq: Long, @Path("answerSeq") answerSeq: Long, @Body body: ModifyQnARequestBody): Completable

}
