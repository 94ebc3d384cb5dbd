/*
 * Maps a tag link to the tag's content destination, in a Single that emits at once.
 */
package di

import android.net.Uri
import app.deeplink.BaseQueryParam
import app.navigation5.NavDestination
import io.reactivex.rxjava3.core.Single

/** Deep link to the contents of one tag (`tagSeq`). */
class DiscoverTagParser {
    fun parse(uri: Uri): Single<NavDestination> {
        // getIntValue yields an Int or null; null gives InvalidParameter, while an Int such as 7
        // is widened to the Long 7.
        val tagSeq = BaseQueryParam.TagSeqParam.getIntValue(uri)
            ?: return Single.just(NavDestination.InvalidParameter(BaseQueryParam.TagSeqParam.key))
        return Single.just(NavDestination.ContentTag(tagSeq.toLong()))
    }
}
