package app.main.navigation

/**
 * Why a list page is loaded. The view models branch on the ordinal: INITIAL and REFRESH load
 * from the start (loadUnit(true)), MORE appends the next page (loadUnit(false)).
 */
enum class LoadMoreType {
    INITIAL,
    MORE,
    REFRESH,
}
