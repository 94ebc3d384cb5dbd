/*
 * Caches a more-list response in ContentRepositoryImpl under listId. The replace flag is true only
 * when the cursor is exactly 0, so null or any other cursor gives false.
 */
package app.feed3

import show.grip.data.api.responses.MoreListResponse

class MoreListLoadCallback(
    private val owner: ContentRepositoryImpl,
    private val listId: Long,
    private val cursor: Long?
) : (MoreListResponse) -> Unit
{
    override fun invoke(p1: MoreListResponse) {
        val shouldReplace = cursor != null && cursor == 0L
        owner.cacheMoreList(listId, p1, shouldReplace)
    }
}
