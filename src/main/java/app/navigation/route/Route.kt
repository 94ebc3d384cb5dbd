/*
 * Lists each app-link route as an ordered run of segments, with fixed names and key placeholders.
 * segments() hands them out in that order, and schemes gives the web schemes any route accepts.
 */
package app.navigation.route

import app.navigation.route.ContentKey2.CategoryKey.CategorySeqKey
import app.navigation.route.ContentKey2.ChatKey.ChatIdKey
import app.navigation.route.ContentKey2.CommentKey2.CommentSeqKey
import app.navigation.route.ContentKey2.CommentKey2.ContentIdKey
import app.navigation.route.ContentKey2.ExhibitionKey.ExhibitionSeqKey
import app.navigation.route.ContentKey2.HashtagKey.HashtagValueKey
import app.navigation.route.ContentKey2.ProductKey2.ProductIdKey
import app.navigation.route.ContentKey2.ReservationKey.ReservationIdKey
import app.navigation.route.ContentKey2.ShortsKey.ShortsCommentSeqKey
import app.navigation.route.ContentKey2.ShortsKey.ShortsIdKey
import app.navigation.route.ContentKey2.StoryCommentKey.StoryCommentSeqKey
import app.navigation.route.ContentKey2.StoryCommentKey.StoryStoryIdKey
import app.navigation.route.ContentKey2.StoryKey.StoryIdKey
import app.navigation.route.ContentKey2.TagKey.TagSeqKey
import app.navigation.route.ContentKey2.TagReviewKey.ReviewCommentSeqKey
import app.navigation.route.ContentKey2.TagReviewKey.TagReviewValueKey
import app.navigation.route.ContentKey2.UserKey2.UserIdKey

/**
 * The app links (`https://<deep link host>/<segments>`) the app opens itself. A route's segments
 * are fixed names ([Destination.Path]) and placeholders ([ContentKey2] keys) that take the value
 * standing at their place; each group of keys in [ContentKey2] is one kind of link.
 */
enum class Route(private vararg val pathSegments: Destination) {
    /**
     * CONTENT takes its id key from the CommentKey2 group, the same key CONTENT_COMMENT uses.
     */
    CONTENT(Destination.Path("content"), ContentIdKey.instance),
    /**
     * content/123/comment/45 has four segments: ContentIdKey takes 123 and CommentSeqKey takes 45.
     * Only the extra comment pair sets it apart from CONTENT.
     */
    CONTENT_COMMENT(Destination.Path("content"), ContentIdKey.instance, Destination.Path("comment"), CommentSeqKey.instance),
    PRODUCT(Destination.Path("product"), ProductIdKey.instance),
    SHORTS(Destination.Path("shorts"), ShortsIdKey.instance),
    /**
     * Shorts comments reuse the shorts id key from SHORTS, adding only ShortsCommentSeqKey after
     * the comment name.
     */
    SHORTS_COMMENT(Destination.Path("shorts"), ShortsIdKey.instance, Destination.Path("comment"), ShortsCommentSeqKey.instance),
    STORY(Destination.Path("story"), StoryIdKey.instance),
    /**
     * Unlike SHORTS_COMMENT, the story id here is StoryStoryIdKey from the story-comment group,
     * not StoryKey's StoryIdKey.
     */
    STORY_COMMENT(Destination.Path("story"), StoryStoryIdKey.instance, Destination.Path("comment"), StoryCommentSeqKey.instance),
    RESERVATION(Destination.Path("reservation"), ReservationIdKey.instance),
    PROFILE(Destination.Path("profile"), UserIdKey.instance),
    CHAT(Destination.Path("chat"), ChatIdKey.instance),
    HASHTAG(Destination.Path("hashtag"), HashtagValueKey.instance),
    TAG(Destination.Path("tag"), TagSeqKey.instance),
    CATEGORY(Destination.Path("category"), CategorySeqKey.instance),
    EXHIBITION(Destination.Path("exhibition"), ExhibitionSeqKey.instance),
    /**
     * A review is named by TagReviewValueKey under review, and the comment sequence follows the
     * comment name, as in review/<value>/comment/<seq>.
     */
    REVIEW_COMMENT(Destination.Path("review"), TagReviewValueKey.instance, Destination.Path("comment"), ReviewCommentSeqKey.instance),
    ;

    /** App links come as web addresses. */
    val schemes: List<String> get() = listOf("https", "http")

    /**
     * Returns a new list built from the vararg array, so callers cannot change a route's segments
     * through it.
     */
    fun segments(): List<Destination> = pathSegments.toList()
}
