package app.domain

/** The tabs of a profile screen; [code] is the server's tab code. */
enum class ProfileTabType(val code: String) {
    UNKNOWN(""),
    HOME("home"),
    PRODUCT("product"),
    LIVE("live"),
    SHORTS("shorts"),
    STORY("story"),
    INFO("info");

    companion object {
        /** An unknown code gives [UNKNOWN]. */
        fun fromCode(code: String): ProfileTabType = entries.firstOrNull { it.code == code } ?: UNKNOWN
    }
}
