package loadtype

/**
 * What a discover load asks for: the first page, the first page of a newly chosen category, or the
 * next page.
 */
enum class DiscoverConstants {
    INITIAL,
    INITIAL_CATEGORY,
    MORE,
}
