/*
 * Turns a paging cursor into the request for that page, with type choosing between two repository
 * kinds. Both branches fetch with key and the cursor, then hand the response, along with window
 * and cursor, to a callback wrapped in an adapter. The content branch then drops the value, and
 * the comment branch keeps it.
 */
package app.feed3

import app.dispatch2.FunctionAdapter
import app.rentenix.viewmodel.ForwardingAdapter

class CursorPageMapper(
    private val repository: Any,
    private val key: String,
    private val window: Long,
    private val type: Int,
) : Function1<Long, Any> {
    // type 0 loads a content page as a Completable, any other type loads a comment page as a Single.
    override fun invoke(cursor: Long): Any {
        return when (this.type) {
            0 -> {
                val contentRepository = repository as ContentRepositoryImpl
                contentRepository.api.fetchMoreList(key, cursor)
                    .doOnSuccess(FunctionAdapter(28, MoreListLoadCallback(contentRepository, window, cursor)))
                    .ignoreElement()
            }
            else -> {
                val commentListSaver = repository as CommentListSaver
                commentListSaver.api.fetchComments(key, cursor)
                    .doOnSuccess(ForwardingAdapter(8, SearchResponseHandler(commentListSaver, window, cursor, key)))
            }
        }
    }
}
