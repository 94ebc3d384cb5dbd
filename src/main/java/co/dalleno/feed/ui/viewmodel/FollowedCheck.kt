/*
 * Sets refreshingFlow to true if any given id is pending and to false otherwise, including for an
 * empty list.
 */
package co.dalleno.feed.ui.viewmodel

internal class FollowedCheck(private val model: FeedListViewModel) :
    suspend (List<String>) -> Unit {
    override suspend fun invoke(p1: List<String>) {
        model.refreshingFlow.value = p1.any {
            it in model.pendingItems
        }
    }
}
