/*
 * Immutable search request in which every field has a default. withEmptyProfileUrl returns a new
 * copy rather than changing the original, so callers must use its result.
 */
package app.model7

import show.grip.domain.model.SearchType

data class SearchQuery constructor(
        val query: String = "",
        val searchType: SearchType = SearchType.UNKNOWN,
        val profileUrl: String? = null,
        val userId: String = "",
        val pageUrl: String? = null
) {
    val isQueryEmpty: Boolean
        get() = query.isEmpty()

    /**
     * A userId of "u1" with a null profileUrl yields a copy whose profileUrl is "". An empty
     * userId, or a non-empty profileUrl, returns this instance unchanged.
     */
    fun withEmptyProfileUrl(): SearchQuery {
        if (userId.isNotEmpty() && (profileUrl == null || profileUrl.isEmpty())) {
            return this.copy(profileUrl = "")
        }
        return this
    }
}
