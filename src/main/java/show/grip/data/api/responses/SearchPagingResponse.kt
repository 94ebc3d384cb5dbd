/*
 * Wraps one page of search results of any element type, with a cursor and a more flag for
 * requesting the next page, plus per-category totals and optional keywords.
 */
package show.grip.data.api.responses

import androidx.annotation.Keep

@Keep
data class SearchPagingResponse<T> (
    val cursor: Long,
    val more: Boolean,
    val list: List<T>,
    val totalUser: Int,
    val totalProduct: Int,
    val totalReview: Int,
    val totalContent: Int,
    val keywordList: List<SearchRegistrableKeywordResponse>?
) {
    /**
     * Unlike list, keywordList defaults to null rather than empty.
     */
    constructor(): this(
            cursor = 0L,
            more = false,
            list = emptyList(),
            totalUser = 0,
            totalProduct = 0,
            totalReview = 0,
            totalContent = 0,
            keywordList = null
    )
}
