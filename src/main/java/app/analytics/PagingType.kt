package app.analytics

/** Why a page of a list is loaded: the first load, a pull-to-refresh, or the next page. */
enum class PagingType {
    INITIAL,
    REFRESH,
    MORE,
}
