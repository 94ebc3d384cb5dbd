/*
 * Fetches the review page at a cursor, then saves it with pageSize through the owner's savePage,
 * emitting no value.
 */
package app.feed3

import kotlin.jvm.functions.Function1

class MediaCursorFetcher(val owner: ReviewRepositoryImpl, val contentId: String,
    val startPage: Boolean,
    val pageSize: Long) : Function1<Long, Any> {
    override fun invoke(cursor: Long) = owner.reviewApi.fetchPage(contentId, startPage, cursor).doOnSuccess { response ->
        owner.savePage(pageSize, cursor, response)
    }.ignoreElement()
}
