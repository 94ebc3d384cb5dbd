/*
 * Maps an app link whose destination needs no server lookup to a NavDestination, using the route's
 * placeholder keys and the link's path segments, which sit at the same positions.
 * DeepLinkParser.parse sends it every route it does not handle itself, after checking that each
 * placeholder has a non-blank segment. The share-origin and referrer-id query parameters are read
 * once per link. The result is always a Single that already holds its value: a destination, an
 * InvalidParameter, or Undefined.
 */
package app.deeplink.link

import android.net.Uri
import app.deeplink.BaseQueryParam
import app.navigation.route.ContentKey2
import app.navigation.route.ContentKey2.CategoryKey.CategorySeqKey
import app.navigation.route.ContentKey2.ExhibitionKey.ExhibitionSeqKey
import app.navigation.route.ContentKey2.HashtagKey.HashtagValueKey
import app.navigation.route.ContentKey2.ProductKey2.ProductIdKey
import app.navigation.route.ContentKey2.StoryCommentKey.StoryCommentSeqKey
import app.navigation.route.ContentKey2.StoryCommentKey.StoryStoryIdKey
import app.navigation.route.ContentKey2.StoryKey.StoryIdKey
import app.navigation.route.ContentKey2.TagKey.TagSeqKey
import app.navigation.route.ContentKey2.TagReviewKey.ReviewCommentSeqKey
import app.navigation.route.ContentKey2.TagReviewKey.TagReviewValueKey
import app.navigation.route.Destination
import app.navigation.route.Route
import app.navigation5.NavDestination
import io.reactivex.rxjava3.core.Single
import show.grip.domain.model.Referrer

/**
 * The app links that open a screen straight from their path values, with no lookup: products,
 * stories, hashtags, tags, categories, exhibitions and review comments. A number placeholder that
 * is no number gives [NavDestination.InvalidParameter] naming the placeholder.
 */
class ContentLinkParser {

    /**
     * keys and values must be index-aligned: the route's segments and the link's path segments in
     * the same order.
     */
    fun parse(uri: Uri, route: Route, keys: List<Destination>, values: List<String>): Single<NavDestination> {
        // Finds a value by its key's position among the route's segments. With keys [k0,
        // ProductIdKey] and segments [s0, 42], ProductIdKey reads 42. The key asked for must be
        // one of the current route's segments.
        fun value(key: ContentKey2): String = values[keys.indexOf(key)]
        // toLongOrNull returns null for anything that is not a plain decimal long, such as 12a,
        // 1.5 or a number beyond Long.MAX_VALUE. The branches below turn that null into an early
        // invalid() result.
        fun number(key: ContentKey2): Long? = value(key).toLongOrNull()
        // Both parameters are read for every route, though only the product, story and
        // story-comment destinations take them.
        val sharedFrom = BaseQueryParam.SharedFromParam.getIntValue(uri)
        val referrerUniqueId = BaseQueryParam.ReferrerUniqueIdParam.resolve(uri)
        // Each numeric branch uses return inside the when, so a bad number leaves parse at once
        // and destination is never assigned.
        val destination = when (route) {
            // Product ids and story ids are passed on as text, with no number check.
            Route.PRODUCT -> NavDestination.ProductDetail(value(ProductIdKey.instance), Referrer.None, sharedFrom, referrerUniqueId)
            Route.STORY -> NavDestination.StoryDetail(value(StoryIdKey.instance), sharedFrom, referrerUniqueId)
            // The story id stays text, but the comment number must parse. A comment segment of 5
            // opens that comment; x5 returns InvalidParameter for StoryCommentSeqKey.
            Route.STORY_COMMENT -> NavDestination.StoryDetailComment(
                value(StoryStoryIdKey.instance),
                number(StoryCommentSeqKey.instance) ?: return invalid(StoryCommentSeqKey.instance),
                sharedFrom,
                referrerUniqueId,
            )
            // The hashtag is passed exactly as the path segment holds it.
            Route.HASHTAG -> NavDestination.HashtagStoryList(value(HashtagValueKey.instance))
            // Tag, category and exhibition ids must be numeric: 12 gives ContentTag(12), while 12x
            // gives InvalidParameter named by TagSeqKey.
            Route.TAG -> NavDestination.ContentTag(number(TagSeqKey.instance) ?: return invalid(TagSeqKey.instance))
            Route.CATEGORY -> NavDestination.CategoryDetail(number(CategorySeqKey.instance) ?: return invalid(CategorySeqKey.instance))
            Route.EXHIBITION -> NavDestination.ProductExhibition(number(ExhibitionSeqKey.instance) ?: return invalid(ExhibitionSeqKey.instance))
            // The review value is parsed before the comment number, so when both are bad the error
            // names TagReviewValueKey.
            Route.REVIEW_COMMENT -> NavDestination.ReviewDetail(
                number(TagReviewValueKey.instance) ?: return invalid(TagReviewValueKey.instance),
                number(ReviewCommentSeqKey.instance) ?: return invalid(ReviewCommentSeqKey.instance),
            )
            else -> NavDestination.Undefined(route.name)
        }
        // Wrapped once here, so every branch that did not return early shares the same success
        // path.
        return Single.just(destination)
    }

    /**
     * The key's toString() names the parameter. DeepLinkParser builds its own parameter errors the
     * same way.
     */
    private fun invalid(key: ContentKey2): Single<NavDestination> =
        Single.just(NavDestination.InvalidParameter(key.toString()))
}
