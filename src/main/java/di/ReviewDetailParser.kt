/*
 * Maps a review link to that review's detail with no comment selected, in a Single that emits at
 * once.
 */
package di

import android.net.Uri
import app.deeplink.BaseQueryParam
import app.navigation5.NavDestination
import io.reactivex.rxjava3.core.Single

/** Deep link to one review (`reviewSeq`). */
class ReviewDetailParser {
    fun parse(uri: Uri): Single<NavDestination> {
        // A missing or non-numeric reviewSeq gives InvalidParameter; "42" gives ReviewDetail(42,
        // null).
        val reviewSeq = BaseQueryParam.ReviewSeqParam.resolve(uri)?.toLongOrNull()
            ?: return Single.just(NavDestination.InvalidParameter(BaseQueryParam.ReviewSeqParam.key))
        return Single.just(NavDestination.ReviewDetail(reviewSeq, null))
    }
}
