/*
 * Handles two more-list callbacks, chosen by kind. Kind 0 forwards an item click with a converted
 * time value and the title. Any other kind saves a fetched MoreListResponse page to the review
 * cache.
 */
package app.morelist

import app.feed3.ReviewCache
import show.grip.data.api.responses.MoreListResponse

class MoreListClickHandler(
    private val kind: Int,
    private val itemId: Long,
    private val holder: Any,
    private val pageTitle: Any?,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {

0 -> {
    // itemId is taken as a number of seconds and converted before being passed on.
    (holder as MoreListViewHolder).clickListener.invoke(
        YA.a_2.i(YA.c_2.h(itemId, YA.d_2.SECONDS)),
        pageTitle as String
    )
    Unit
}

else -> {
    // Only a pageTitle of exactly 0 marks the first page; null or any other value counts as a
    // later page.
    val isFirstPage = (pageTitle as Long?) == 0L
    val response = p1 as MoreListResponse
    val reviewCache = holder as ReviewCache
    reviewCache.moreListStore
        .save(
            id = itemId,
            data = response,
            isFirstPage = isFirstPage
        )
    Unit
}
}
}
