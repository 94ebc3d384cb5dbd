/*
 * Names deep-link query parameters as singleton objects, each pairing a URI query key with a
 * fallback value, and reads them from an Android Uri. A caller picks an object and calls resolve
 * from QueryParam for a string, getBooleanValue for a flag or getIntValue for a number. Each
 * reader tries the query first and falls back to defaultValue. No state is shared: every object is
 * a fixed key and default. Several keys repeat across objects, so the object a caller picks, not
 * the key, decides the fallback.
 */
package app.deeplink

import android.net.Uri

sealed class BaseQueryParam : QueryParam {

    // bool 타입
    fun getBooleanValue(uri: Uri): Boolean {
        return uri.getBooleanQueryParameter(key, (defaultValue?.toString() ?: "false").toBoolean())
    }

    // int 타입
    fun getIntValue(uri: Uri): Int? {
        return uri.getQueryParameter(key)?.toIntOrNull() ?: defaultValue?.toString()?.toIntOrNull()
    }

    data object FeedTabParam : BaseQueryParam() {
        override val key: String = "tab"
        override val defaultValue: Any? = "recommend"
        /**
         * Compile-time copy of defaultValue for places that need a constant. Changing one without
         * the other lets resolve and callers of the constant disagree.
         */
        const val DEFAULT_VALUE = "recommend"
    }

    data object LiveTypeParam : BaseQueryParam() {
        override val key: String = "type"
        override val defaultValue: Any? = "live"
        const val DEFAULT_VALUE = "live"
    }

    data object ViewModeParam : BaseQueryParam() {
        override val key: String = "viewMode"
        override val defaultValue: Any? = "feed"
        const val DEFAULT_VALUE = "feed"
    }

    data object StoryTypeParam : BaseQueryParam() {
        override val key: String = "type"
        /**
         * Reads the same "type" key as LiveTypeParam but has no fallback. When the key is absent,
         * resolve gives null here, where LiveTypeParam would give "live".
         */
        override val defaultValue: Any? = null
    }

    data object CampaignIdParam : BaseQueryParam() {
        override val key: String = "campaignId"
        override val defaultValue: Any? = null
    }

    data object SharedFromParam : BaseQueryParam() {
        override val key: String = "sf"
        override val defaultValue: Any? = null
    }

    data object InviteCodeParam : BaseQueryParam() {
        override val key: String = "inviteCode"
        override val defaultValue: Any? = null
    }

    data object ReferrerIdParam : BaseQueryParam() {
        override val key: String = "referrerId"
        override val defaultValue: Any? = null
    }

    data object ReferrerUniqueIdParam : BaseQueryParam() {
        override val key: String = "rfr_uid"
        override val defaultValue: Any? = null
    }

    data object ReferrerTypeParam : BaseQueryParam() {
        override val key: String = "referrerType"
        override val defaultValue: Any? = null
    }

    data object UrlParam : BaseQueryParam() {
        override val key: String = "url"
        override val defaultValue: Any? = null
    }

    /**
     * Shares "tab" with FeedTabParam. Without the key, this one resolves to null while
     * FeedTabParam resolves to "recommend".
     */
    data object TabParam : BaseQueryParam() {
        override val key: String = "tab"
        override val defaultValue: Any? = null
    }

    data object IndexParam : BaseQueryParam() {
        override val key: String = "index"
        override val defaultValue: Any? = null
    }

    data object UserIdParam : BaseQueryParam() {
        override val key: String = "userId"
        override val defaultValue: Any? = null
    }

    data object TagSeqParam : BaseQueryParam() {
        override val key: String = "tagSeq"
        override val defaultValue: Any? = null
    }

    data object SortParam : BaseQueryParam() {
        override val key: String = "sort"
        override val defaultValue: Any? = null
    }

    data object ThemeParam : BaseQueryParam() {
        override val key: String = "theme"
        override val defaultValue: Any? = null
    }

    data object ProductIdParam : BaseQueryParam() {
        override val key: String = "productId"
        override val defaultValue: Any? = null
    }

    data object ContentIdParam : BaseQueryParam() {
        override val key: String = "contentId"
        override val defaultValue: Any? = null
    }

    data object ReservationIdParam : BaseQueryParam() {
        override val key: String = "reservationId"
        override val defaultValue: Any? = null
    }

    data object StoryIdParam : BaseQueryParam() {
        override val key: String = "storyId"
        override val defaultValue: Any? = null
    }

    data object ShortsIdParam : BaseQueryParam() {
        override val key: String = "shortsId"
        override val defaultValue: Any? = null
    }

    data object ReviewSeqParam : BaseQueryParam() {
        override val key: String = "reviewSeq"
        override val defaultValue: Any? = null
    }

    data object CommentSeqParam : BaseQueryParam() {
        override val key: String = "commentSeq"
        override val defaultValue: Any? = null
    }

    data object CategorySeqParam : BaseQueryParam() {
        override val key: String = "categorySeq"
        override val defaultValue: Any? = null
    }

    data object ExhibitionSeqParam : BaseQueryParam() {
        override val key: String = "exhibitionSeq"
        override val defaultValue: Any? = null
    }

    data object UserTagParam : BaseQueryParam() {
        override val key: String = "userTag"
        override val defaultValue: Any? = null
    }

    data object ChatIdParam : BaseQueryParam() {
        override val key: String = "chatId"
        override val defaultValue: Any? = null
    }

    data object HashtagParam : BaseQueryParam() {
        override val key: String = "hashtag"
        override val defaultValue: Any? = null
    }

    /**
     * Flag parameters from here down default to Boolean false. When the key is absent,
     * getBooleanValue gives false and resolve gives the string "false" rather than null.
     */
    data object CheckPushParam : BaseQueryParam() {
        override val key: String = "checkPush"
        override val defaultValue: Any? = false
    }

    data object ShareParam : BaseQueryParam() {
        override val key: String = "share"
        override val defaultValue: Any? = false
    }

    data object FullViewParam : BaseQueryParam() {
        override val key: String = "fullView"
        override val defaultValue: Any? = false
    }

    data object CloseParam : BaseQueryParam() {
        override val key: String = "close"
        override val defaultValue: Any? = false
    }

    data object AfterLoginParam : BaseQueryParam() {
        override val key: String = "afterLogin"
        override val defaultValue: Any? = false
    }

    data object LoginParam : BaseQueryParam() {
        override val key: String = "login"
        override val defaultValue: Any? = false
    }
}
