package show.grip.domain.model

import androidx.annotation.Keep

/**
 * The tab a user page opens on. The code is the value of the deep link's tab parameter.
 */
@Keep
enum class UserPageTabType(val code: String) {
    HOME("home"),
    PRODUCT("product"),
    LIVE("live"),
    SHORTS("shorts"),
    STORY("story"),
    ;

    companion object {
        /**
         * A missing or unmatched value opens the HOME tab.
         */
        @JvmStatic
        fun fromValue(value: String?): UserPageTabType = entries.find { it.code == value } ?: HOME
    }
}
