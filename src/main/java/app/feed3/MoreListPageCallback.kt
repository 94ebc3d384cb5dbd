/*
 * Saves a more-list response into the owner's block-user data store inside a transaction. The
 * replace flag is true only for a cursor of exactly 0, so null or 5, for example, give false.
 */
package app.feed3

import show.grip.data.api.responses.MoreListResponse

class MoreListPageCallback(
    private val owner: UserRepositoryImpl,
    private val listId: Long,
    private val cursor: Long?
) : (MoreListResponse) -> Unit
{
    override fun invoke(p1: MoreListResponse) {
        owner.transactionRunner.runTransaction {
            val shouldReplace = cursor != null && cursor == 0L
            owner.blockUserDataStore.save(listId, p1, shouldReplace)
        }
    }
}
