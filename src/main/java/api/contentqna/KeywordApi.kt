package api.contentqna

import io.reactivex.rxjava3.core.Single as A_2
import io.reactivex.rxjava3.core.Completable as b_2
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

import show.grip.data.api.apis.StringValueRequestBody
import show.grip.data.api.responses.KeywordResultResponse
import show.grip.data.api.responses.KeywordsResponse

/**
 * User keyword registrations, keyed by keywordSeq.
 */
interface KeywordApi {
    @GET("user/keyword")
    fun getKeywords(): A_2<KeywordsResponse>

    @DELETE("user/keyword/{keywordSeq}")
    fun deleteKeyword(@Path("keywordSeq") keywordSeq: Long): b_2

    /**
     * Adding returns a result payload, while deleting returns b_2 only.
     */
    @POST("user/keyword")
    fun addKeyword(@Body body: StringValueRequestBody): A_2<KeywordResultResponse>
}
