package app.badge

/**
 * The service the app runs as: Grip Show (Korea) or Grip Live (everywhere else). The stored service
 * code is the constant's name.
 */
enum class BadgeKind {
    SHOW,
    LIVE;

    fun serviceCode(): String = name

    companion object {
        /** "KR" selects Grip Show; any other country Grip Live. */
        @JvmStatic
        fun fromCountryCode(countryCode: String): BadgeKind =
            if (countryCode.equals("KR", ignoreCase = true)) SHOW else LIVE
    }
}
