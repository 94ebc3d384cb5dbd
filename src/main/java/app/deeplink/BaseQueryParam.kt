package app.deeplink

import android.net.Uri

/**
 * Every subclass is a data object with one key and a fallback used when the URI lacks that key.
 */
sealed class BaseQueryParam : QueryParam {

    // bool 타입
    fun getBooleanValue(uri: Uri): Boolean {
        // A null default becomes "false", and a non-boolean default string such as "recommend"
        // also becomes false through toBoolean().
        return uri.getBooleanQueryParameter(key, (defaultValue?.toString() ?: "false").toBoolean())
    }

    // int 타입
    fun getIntValue(uri: Uri): Int? {
        // An absent or non-numeric value falls back to the default, and the result is null when
        // that is also null or not an integer.
        return uri.getQueryParameter(key)?.toIntOrNull() ?: defaultValue?.toString()?.toIntOrNull()
    }

    data object FeedTab : BaseQueryParam() {
        override val key: String = "tab"
        override val defaultValue: Any? = "recommend"
        /**
         * DEFAULT_VALUE repeats defaultValue as a compile-time constant and must be kept equal to
         * it.
         */
        const val DEFAULT_VALUE = "recommend"
    }

    /**
     * LiveType and StoryType both read "type", so one URI value serves both.
     */
    data object LiveType : BaseQueryParam() {
        override val key: String = "type"
        override val defaultValue: Any? = "live"
        const val DEFAULT_VALUE = "live"
    }

    data object ViewMode : BaseQueryParam() {
        override val key: String = "viewMode"
        override val defaultValue: Any? = "feed"
        const val DEFAULT_VALUE = "feed"
    }

    data object StoryType : BaseQueryParam() {
        override val key: String = "type"
        override val defaultValue: Any? = null
    }

    data object CampaignId : BaseQueryParam() {
        override val key: String = "campaignId"
        override val defaultValue: Any? = null
    }

    data object SharedFrom : BaseQueryParam() {
        override val key: String = "sf"
        override val defaultValue: Any? = null
    }

    data object InviteCode : BaseQueryParam() {
        override val key: String = "inviteCode"
        override val defaultValue: Any? = null
    }

    data object ReferrerId : BaseQueryParam() {
        override val key: String = "referrerId"
        override val defaultValue: Any? = null
    }

    data object ReferrerUniqueId : BaseQueryParam() {
        override val key: String = "rfr_uid"
        override val defaultValue: Any? = null
    }

    data object ReferrerType : BaseQueryParam() {
        override val key: String = "referrerType"
        override val defaultValue: Any? = null
    }

    data object Url : BaseQueryParam() {
        override val key: String = "url"
        override val defaultValue: Any? = null
    }

    /**
     * Shares "tab" with FeedTab, but its default is null instead of "recommend".
     */
    data object Tab : BaseQueryParam() {
        override val key: String = "tab"
        override val defaultValue: Any? = null
    }

    data object Index : BaseQueryParam() {
        override val key: String = "index"
        override val defaultValue: Any? = null
    }

    data object UserId : BaseQueryParam() {
        override val key: String = "userId"
        override val defaultValue: Any? = null
    }

    data object TagSeq : BaseQueryParam() {
        override val key: String = "tagSeq"
        override val defaultValue: Any? = null
    }

    data object Sort : BaseQueryParam() {
        override val key: String = "sort"
        override val defaultValue: Any? = null
    }

    data object Theme : BaseQueryParam() {
        override val key: String = "theme"
        override val defaultValue: Any? = null
    }

    /**
     * The false defaults make getBooleanValue return false when these keys are missing.
     */
    data object CheckPush : BaseQueryParam() {
        override val key: String = "checkPush"
        override val defaultValue: Any? = false
    }

    data object Share : BaseQueryParam() {
        override val key: String = "share"
        override val defaultValue: Any? = false
    }

    data object FullView : BaseQueryParam() {
        override val key: String = "fullView"
        override val defaultValue: Any? = false
    }

    data object Close : BaseQueryParam() {
        override val key: String = "close"
        override val defaultValue: Any? = false
    }

    data object AfterLogin : BaseQueryParam() {
        override val key: String = "afterLogin"
        override val defaultValue: Any? = false
    }

    data object Login : BaseQueryParam() {
        override val key: String = "login"
        override val defaultValue: Any? = false
    }
}
