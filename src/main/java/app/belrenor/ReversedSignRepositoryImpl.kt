/*
 * Reports, as a one-item Flowable, whether the first stored access token is present and not blank;
 * a null or blank token gives false.
 */
package app.belrenor

import io.reactivex.Flowable
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.rx2.rxSingle
import token.datastore.TokenDataStore

class ReversedSignRepositoryImpl(
    val tokenDataStore: TokenDataStore
) : ShowUserRepository {
    override fun wasBelreNor(): Flowable<Boolean> {
        return rxSingle {
            val accessToken = tokenDataStore.accessTokenFlow().firstOrNull()
            !accessToken.isNullOrBlank()
        }.toFlowable()
    }
}
