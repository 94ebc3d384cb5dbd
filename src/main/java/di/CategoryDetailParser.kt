/*
 * Maps a category deep link to its destination, in a Single that emits at once.
 */
package di

import android.net.Uri
import app.deeplink.BaseQueryParam
import app.navigation5.NavDestination
import io.reactivex.rxjava3.core.Single

/** Deep link to one category (`categorySeq`). */
class CategoryDetailParser {
    fun parse(uri: Uri): Single<NavDestination> {
        // A missing value or a non-numeric one such as "12a" gives InvalidParameter naming the
        // key; "12" gives CategoryDetail(12).
        val categorySeq = BaseQueryParam.CategorySeqParam.resolve(uri)?.toLongOrNull()
            ?: return Single.just(NavDestination.InvalidParameter(BaseQueryParam.CategorySeqParam.key))
        return Single.just(NavDestination.CategoryDetail(categorySeq))
    }
}
