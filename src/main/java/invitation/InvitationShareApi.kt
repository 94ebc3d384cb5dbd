/*
 * Retrofit API that fetches the friend-invitation share description for the userId query
 * parameter, returned as an RxJava Single.
 */
package invitation

import co.dalleno.share.data.source.remote.InvitationShareResponse
import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET
import retrofit2.http.Query

interface InvitationShareApi {

    @GET("promotion/friend-invitation/share-description")
    fun fetchShareDescription(@Query("userId") userId: String): Single<InvitationShareResponse>
}
