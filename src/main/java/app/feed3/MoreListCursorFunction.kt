/*
 * One lambda with two modes, chosen by which secondary constructor built it. Kind 1, from the
 * BoosterRepositoryImpl constructor, treats its input as a MoreListResponse, saves it inside the
 * target's transaction runner and returns Unit. Kind 0, from the ContentRepositoryImpl
 * constructor, treats its input as the next cursor and returns the searchContents source for the
 * stored query. That source saves each page through SearchPageSaver when it succeeds.
 */
package app.feed3

import app.booster.repository.BoosterRepositoryImpl
import app.booster.repository.MoreListSaveTask
import show.grip.data.api.responses.MoreListResponse

class MoreListCursorFunction(
    private val kind: Int,
    private val listId: Long,
    private val target: Any,
    private val extra: Any?
) : (Any?) -> Any? {

    constructor(
        listId: Long,
        target: ContentRepositoryImpl,
        extra: String
    ) : this(0, listId, target, extra)

    constructor(
        target: BoosterRepositoryImpl,
        listId: Long,
        extra: Long?
    ) : this(1, listId, target, extra)

    override fun invoke(response: Any?): Any? {
        when (kind) {
            1 -> {
                val moreListResponse = response as MoreListResponse
                val cursor = extra as Long?
                val shouldReplace = cursor != null && cursor == 0L
                target as BoosterRepositoryImpl
                target.transactionRunner.runTransaction(
                    MoreListSaveTask(
                        target,
                        listId,
                        moreListResponse,
                        shouldReplace
                    )
                )

                return Unit
            }

            else -> {
                // Any kind other than 1 lands here, so the input must be a Long and extra a
                // String, or the casts throw ClassCastException.
                val nextCursor = response as Long
                val query = extra as String
                target as ContentRepositoryImpl
                // The returned source is not subscribed here. The save runs only after the caller
                // subscribes and the search succeeds.
                return target.api.searchContents(query, nextCursor)
                    .doOnSuccess(
                        SearchPageSaver(
                            target,
                            listId,
                            nextCursor,
                            query
                        )
                    )
            }
        }
    }
}
