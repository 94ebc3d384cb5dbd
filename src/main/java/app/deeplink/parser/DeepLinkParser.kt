/*
 * Turns an app link already matched to a Route into a screen destination, delivered as a Single.
 * parse() first checks that every placeholder of the route has a path segment. It then resolves
 * content, comment, reservation and shorts links itself through the injected lookups, hands
 * profile and chat links to UserLinkParser, and passes every other route to ContentLinkParser.
 * Destinations built here carry the share-origin and referrer-id query parameters and log the full
 * link as their referrer.
 */
package app.deeplink.parser

import android.net.Uri
import app.deeplink.BaseQueryParam
import app.deeplink.link.BooleanOperator
import app.deeplink.link.ContentLinkParser
import app.deeplink.link.UserLinkParser
import app.model5.QuickShortsListPlayDomain
import app.navigation.route.ContentKey2
import app.navigation.route.ContentKey2.CommentKey2.CommentSeqKey
import app.navigation.route.ContentKey2.CommentKey2.ContentIdKey
import app.navigation.route.ContentKey2.ReservationKey.ReservationIdKey
import app.navigation.route.ContentKey2.ShortsKey.ShortsCommentSeqKey
import app.navigation.route.ContentKey2.ShortsKey.ShortsIdKey
import app.navigation.route.Route
import app.navigation5.NavDestination
import applink.parse.AppLinkShareMapper
import applink.parse.ContentKeyGetterHolder
import applink.parse.ContentKeyProviderHolder
import applink.parse.ShortsContentKeyGetterWrapper
import applink.parse.ShortsParseDependencies
import applink.parse.UserIdProviderHolder
import applink.parse.validateShorts
import co.dalleno.common.grip.logger.model.PageLogReferrer
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.rx3.rxSingle
import show.grip.domain.model.ContentKeyWithCover
import show.grip.domain.model.ShareData

/**
 * Parses an app link (`https://<deep link host>/<segments>`) that [app.deeplink2.UriRouteMatcher]
 * matched to a [Route] into a [NavDestination]. The route's segments are the keys, the link's path
 * segments the values at the same places; shared links are logged as [PageLogReferrer.AppLink].
 */
class DeepLinkParser(
    val userPageTagParser: UserIdProviderHolder,
    val hasAllValues: BooleanOperator,
    val contentPlayerParser: ContentKeyProviderHolder,
    val contentPlayerCommentSeqParser: ContentKeyGetterHolder,
    val reservedLivePlayerParser: ShortsContentKeyGetterWrapper,
    val contentLinkParser: ContentLinkParser,
    val userLinkParser: UserLinkParser,
    val shortsParser: ShortsParseDependencies,
) {

    fun parse(uri: Uri, route: Route): Single<NavDestination> {
        // Keys and values line up by position: the i-th route segment is the key and the i-th path
        // segment is its value. orEmpty turns a missing segment list into an empty one.
        val keys = route.segments()
        // An empty list makes every placeholder missing, so the check below rejects any route that
        // has one.
        val values = uri.pathSegments.orEmpty()
        // Any placeholder whose segment is missing or blank stops parsing here. The error joins
        // all of the route's placeholder keys with commas, not only the missing ones.
        if (!hasAllValues(keys, values)) {
            return Single.just(NavDestination.InvalidParameter(keys.filterIsInstance<ContentKey2>().joinToString()))
        }
        // Looks a key up by its position in the route. Each branch below asks only for keys of its
        // own route, and the check above has made those non-blank.
        fun value(key: ContentKey2): String = values[keys.indexOf(key)]
        return when (route) {
            Route.CONTENT -> {
                // AppLinkShareMapper is built per link and applied as a function to the content
                // key the lookup returns. Its result is widened to NavDestination.
                val toQuickPlay = AppLinkShareMapper(uri, 0)
                contentPlayerParser.getContentKey(value(ContentIdKey.instance)).map { toQuickPlay(it) as NavDestination }
            }
            Route.CONTENT_COMMENT -> {
                // Same destination as ContentShareClickMapper's app link branch (which stays out
                // with the feed view holders its other branches use).
                val commentSeq = value(CommentSeqKey.instance).toLongOrNull()
                // A comment number that does not parse becomes null, so the content still opens
                // without a comment; unlike SHORTS_COMMENT, no InvalidParameter is returned. A
                // comment segment of 17 opens comment 17, and 17a opens the content alone.
                contentPlayerCommentSeqParser.getContentKey(value(ContentIdKey.instance)).map { contentKey ->
                    quickPlay(uri, contentKey, commentSeq, ShareData.ShareType.CONTENT)
                }
            }
            // The reservation lookup's key is cast to ContentKeyWithCover, and the destination
            // carries no comment number.
            Route.RESERVATION -> reservedLivePlayerParser.getContentKey(value(ReservationIdKey.instance)).map { contentKey ->
                quickPlay(uri, contentKey as ContentKeyWithCover, null, ShareData.ShareType.LIVE_RESERVATION)
            }
            // Both shorts routes share one path: only SHORTS_COMMENT additionally needs a valid
            // comment number.
            Route.SHORTS, Route.SHORTS_COMMENT -> {
                val shortsId = value(ShortsIdKey.instance)
                // For SHORTS_COMMENT the comment number must parse, and a bad one returns
                // InvalidParameter from parse before any shorts lookup starts. Plain SHORTS
                // carries null.
                val commentSeq = if (route == Route.SHORTS_COMMENT) {
                    value(ShortsCommentSeqKey.instance).toLongOrNull()
                        ?: return Single.just(NavDestination.InvalidParameter(ShortsCommentSeqKey.instance.toString()))
                } else {
                    null
                }
                // rxSingle runs the suspend block only when the Single is subscribed, and again on
                // each new subscription.
                rxSingle {
                    // A null from validateShorts is reported against the shorts id key, and no
                    // navigation argument is stored.
                    val shorts = shortsParser.validateShorts(shortsId)
                        ?: return@rxSingle NavDestination.InvalidParameter(ShortsIdKey.instance.toString())
                    // The play arguments are stored before the destination is built, and the
                    // destination carries only the returned id. The player screen therefore finds
                    // cover, owner and comment number by that id rather than receiving them
                    // directly.
                    val navId = shortsParser.navigationArgument.setQuickShortsListPlayForResult(
                        QuickShortsListPlayDomain(shortsId, shorts.coverUrl, shorts.userId, commentSeq)
                    )
                    NavDestination.QuickPlayShorts(
                        navId,
                        shortsId,
                        BaseQueryParam.SharedFromParam.getIntValue(uri),
                        BaseQueryParam.ReferrerUniqueIdParam.resolve(uri),
                    )
                }
            }
            // Both routes are passed on with the full key and value lists; UserLinkParser picks
            // its own key from them.
            Route.PROFILE, Route.CHAT -> userLinkParser.parse(uri, route, keys, values)
            else -> contentLinkParser.parse(uri, route, keys, values)
        }
    }

    /**
     * Shared by the comment and reservation branches. The full link text becomes the AppLink log
     * referrer, and share origin and referrer id are read from the link's query parameters.
     */
    private fun quickPlay(
        uri: Uri,
        contentKey: ContentKeyWithCover,
        commentSeq: Long?,
        shareType: ShareData.ShareType,
    ): NavDestination = NavDestination.QuickPlay(
        contentKey,
        PageLogReferrer.AppLink(uri.toString()),
        commentSeq,
        sharedFrom = BaseQueryParam.SharedFromParam.getIntValue(uri),
        referrerUniqueId = BaseQueryParam.ReferrerUniqueIdParam.resolve(uri),
        shareType = shareType,
    )
}
