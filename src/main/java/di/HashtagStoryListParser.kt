/*
 * Maps a hashtag link to that hashtag's story list, in a Single that emits at once.
 */
package di

import android.net.Uri
import app.deeplink.BaseQueryParam
import app.navigation5.NavDestination
import io.reactivex.rxjava3.core.Single

/** Deep link to the stories of one `hashtag`. */
class HashtagStoryListParser {
    fun parse(uri: Uri): Single<NavDestination> {
        // A missing, empty or blank hashtag gives InvalidParameter with the key; otherwise the
        // text is passed unchanged.
        val hashtag = BaseQueryParam.HashtagParam.resolve(uri)?.takeIf { it.isNotBlank() }
            ?: return Single.just(NavDestination.InvalidParameter(BaseQueryParam.HashtagParam.key))
        return Single.just(NavDestination.HashtagStoryList(hashtag))
    }
}
