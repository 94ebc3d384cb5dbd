/*
 * Each navigation target is mapped to a string resource holding a deep-link route template, and
 * that template plus positional arguments becomes a NavDeepLinkRequest. A caller picks one of the
 * singleton subclasses and calls buildUriRequest with a Context. The method resolves the template,
 * strips its "/{name}" placeholder segments, then appends the arguments as path segments in the
 * order given. Two companion factories build NavOptions for slide and fade transitions, to be
 * passed alongside the request.
 */
package app.shorts.navigation

import android.content.Context
import androidx.core.net.toUri
import androidx.navigation.NavOptions
import androidx.navigation.NavDeepLinkRequest as DeepLinkRequest
import show.grip.R

/**
 * Being sealed, all subclasses are declared in this file, so a when over Destination can be
 * exhaustive without an else branch.
 */
sealed class Destination {
    /**
     * String resource id whose text is the route template; it is read on every buildUriRequest
     * call rather than cached.
     */
    abstract val routeRes: Int

    /**
     * The arguments are appended after the stripped route, not substituted in place, so the output
     * matches the template only when its placeholders form the trailing part of the path and args
     * follow their order.
     */
    fun buildUriRequest(context: Context, vararg args: Any?): DeepLinkRequest {
        // getString throws Resources.NotFoundException if routeRes does not name a string
        // resource.
        val routeTemplate = context.getString(routeRes)
        // Remove all placeholder segments like "/{param}"
        val route = Regex("/\\{[^}]+\\}").replace(routeTemplate, "")
        // The regex needs at least one character between the braces, so "/{}" survives, and
        // placeholders not preceded by a slash, such as "?id={id}", are left in the route
        // unchanged.
        val builder = route.toUri().buildUpon()
        args.forEach {
            // appendEncodedPath does not escape its input, so callers must pass already-encoded
            // text; a "/" inside an argument adds extra segments. A null argument becomes the
            // literal segment "null" through Kotlin's Any?.toString().
            builder.appendEncodedPath(it.toString())
        }
        val uri = builder.build()
        // Action and MIME type are null, so navigation matches this request on its URI alone.
        return DeepLinkRequest(uri, null, null)
    }

    companion object {
        // Separate animations for enter, exit, pop-enter and pop-exit
        @JvmStatic
        fun createSlideOptions(): NavOptions =
            NavOptions.Builder()
                .setEnterAnim(2130772066)
                .setExitAnim(2130772067)
                .setPopEnterAnim(2130772061)
                .setPopExitAnim(2130772062)
                .build()

        // Pop-enter reuses the enter animation and pop-exit the exit animation
        @JvmStatic
        fun createFadeOptions(): NavOptions =
            NavOptions.Builder()
                .setEnterAnim(2130772068)
                .setExitAnim(2130772060)
                .setPopEnterAnim(2130772068)
                .setPopExitAnim(2130772060)
                .build()
    }

    /**
     * Each data object is a stateless singleton that only supplies routeRes, and data object gives
     * it a toString equal to its name, which is useful in logs.
     */
    data object AlmeLiaDialog : Destination() {
        override val routeRes: Int = R.string.deep_link_dialog_sign_select
    }

    data object InviteAlmeLia : Destination() {
        override val routeRes: Int = R.string.deep_link_invite_sign_select
    }

    data object SellerProfile : Destination() {
        override val routeRes: Int = R.string.deep_link_seller_profile
    }

    data object FeedShortsList : Destination() {
        override val routeRes: Int = R.string.deep_link_feed_short_list
    }

    data object FeedShortsPlayer : Destination() {
        override val routeRes: Int = R.string.deep_link_feed_shorts_list_play
    }

    data object FeedStoryList : Destination() {
        override val routeRes: Int = R.string.deep_link_feed_story_list
    }

    data object HashtagShortsListPlay : Destination() {
        override val routeRes: Int = R.string.deep_link_hash_tag_shorts_list_play
    }

    data object HashtagShortsList : Destination() {
        override val routeRes: Int = R.string.deep_link_hash_tag_shorts_list
    }

    data object HashtagStoryList : Destination() {
        override val routeRes: Int = R.string.deep_link_hash_tag_story_list
    }

    data object CategoryHome : Destination() {
        override val routeRes: Int = R.string.deep_link_category_home
    }

    data object CategoryContent : Destination() {
        override val routeRes: Int = R.string.deep_link_category_content
    }

    data object ProfileShortsListPlay : Destination() {
        /**
         * Unlike its siblings this id is an integer literal, yet it is still resolved through
         * getString, so it must name a string resource in the running app or buildUriRequest
         * throws.
         */
        override val routeRes: Int = 2132018704
    }

    data object JalteTix : Destination() {
        override val routeRes: Int = R.string.deep_link_shorts_maker
    }

    data object ShortsUpload : Destination() {
        override val routeRes: Int = R.string.deep_link_shorts_upload
    }

    data object ShortsHistoryListPlay : Destination() {
        override val routeRes: Int = R.string.deep_link_shorts_history_list_play
    }

    data object CreateStory : Destination() {
        override val routeRes: Int = R.string.deep_link_create_story
    }

    data object CreateStreaming : Destination() {
        override val routeRes: Int = R.string.deep_link_create_streaming
    }

    data object StreamerPermissions : Destination() {
        override val routeRes: Int = R.string.deep_link_streamer_permissions
    }

    data object ConnectLiveReservation : Destination() {
        override val routeRes: Int = R.string.deep_link_connect_live_reservation
    }

    data object CreateReservation : Destination() {
        override val routeRes: Int = R.string.deep_link_create_reservation
    }

    data object TagShortsListPlay : Destination() {
        override val routeRes: Int = R.string.deep_link_tag_shorts_list_play
    }

    data object TagShortsList : Destination() {
        override val routeRes: Int = R.string.deep_link_tag_shorts_list
    }

    data object MediaShortsPlayer : Destination() {
        override val routeRes: Int = R.string.deep_link_media_shorts_player
    }

    data object PromotionShortsPlayer : Destination() {
        override val routeRes: Int = R.string.deep_link_promotion_shorts_player
    }

    data object CalviRaListPlay : Destination() {
        override val routeRes: Int = R.string.deep_link_user_shorts_list_play
    }

    data object WebBrowser : Destination() {
        override val routeRes: Int = R.string.deep_link_web_browser
    }

    data object WebCallbackShortsListPlay : Destination() {
        override val routeRes: Int =
            R.string.deep_link_web_callback_shorts_list_play
    }

    data object QuickShortsListPlay : Destination() {
        override val routeRes: Int = R.string.deep_link_quick_shorts_list
    }

    data object InstargramShare : Destination() {
        override val routeRes: Int = R.string.deep_link_instargram_share
    }

    data object ImageViewer : Destination() {
        override val routeRes: Int = R.string.deep_link_image_viewer
    }

    data object SylaLin : Destination() {
        override val routeRes: Int = R.string.deep_link_shorts_edit
    }

    data object Report : Destination() {
        override val routeRes: Int = R.string.deep_link_report
    }

    data object StoryList : Destination() {
        override val routeRes: Int = R.string.deep_link_story_list
    }

    data object StoryComment : Destination() {
        override val routeRes: Int = R.string.deep_link_story_comment
    }

    data object StoryDetail : Destination() {
        override val routeRes: Int = R.string.deep_link_story_detail
    }

    data object StoryProductSelection : Destination() {
        override val routeRes: Int = R.string.deep_link_story_product_selection
    }

    data object StoryProductDialog : Destination() {
        override val routeRes: Int = R.string.deep_link_story_product_dialog
    }

    data object ShortsCouponDialog : Destination() {
        override val routeRes: Int = R.string.deep_link_shorts_coupon_dialog
    }

    data object ContentTag : Destination() {
        override val routeRes: Int = R.string.deep_link_content_tag
    }

    data object ProductTag : Destination() {
        override val routeRes: Int = R.string.deep_link_product_tag
    }

    data object ProductSelection : Destination() {
        override val routeRes: Int = R.string.deep_link_product_selection
    }

    data object MediaTransform : Destination() {
        override val routeRes: Int = R.string.deep_link_media_transform
    }

    /**
     * A new destination needs a data object here with its own string resource; existing exhaustive
     * when expressions over Destination will then fail to compile until they handle it.
     */
    data object PopularContent : Destination() {
        override val routeRes: Int = R.string.deep_link_popular_content
    }

}
