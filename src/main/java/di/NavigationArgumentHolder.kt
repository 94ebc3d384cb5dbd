package di

import android.net.Uri
import app.deeplink.BaseQueryParam
import app.feed.argument.ArgumentStore
import app.model5.TagShortsListPlayDomain
import app.navigation5.NavDestination
import io.reactivex.rxjava3.core.Single

/** The shorts-by-tag link: the shorts of the tag `tagSeq` names, stored as the player's argument and played. */
class NavigationArgumentHolder(
    val navigationArgument: ArgumentStore
) {
    fun parse(uri: Uri): Single<NavDestination> {
        val tagSeq = BaseQueryParam.TagSeqParam.getIntValue(uri)
            ?: return Single.just(NavDestination.InvalidParameter(BaseQueryParam.TagSeqParam.key))
        val navId = navigationArgument.setTagShortsListPlayForResult(
            TagShortsListPlayDomain(initialShortsId = null, coverUrl = null, tagSeq = tagSeq, openProduct = false)
        )
        return Single.just(NavDestination.PlayShortsByTag(navId))
    }
}
