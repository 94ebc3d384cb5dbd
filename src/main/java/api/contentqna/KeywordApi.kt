/*
 * Reads, adds and deletes the user's saved keywords. A keyword is added from a string body but
 * deleted by a numeric keywordSeq.
 */
package api.contentqna

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.Completable
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

import show.grip.data.api.apis.StringValueRequestBody
import show.grip.data.api.responses.KeywordResultResponse
import show.grip.data.api.responses.KeywordsResponse

interface KeywordApi {
    @GET("user/keyword")
    fun getKeywords(): Single<KeywordsResponse>

    /**
     * Callers must hold the Long keywordSeq to delete a keyword; the string sent to addKeyword is
     * not enough.
     */
    @DELETE("user/keyword/{keywordSeq}")
    fun deleteKeyword(@Path("keywordSeq") keywordSeq: Long): Completable

    /**
     * Adding returns a result payload, while deleting returns Completable only.
     */
    @POST("user/keyword")
    fun addKeyword(@Body body: StringValueRequestBody): Single<KeywordResultResponse>
}
