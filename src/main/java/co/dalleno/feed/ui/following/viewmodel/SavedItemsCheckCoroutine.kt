/*
 * Emits whether any given id is in savedItemIds. An empty list emits false.
 */
package co.dalleno.feed.ui.following.viewmodel

class SavedItemsCheckCoroutine(
    private val model: RallaVexListViewModel
) {
    suspend fun invoke(ids: List<String>) = model.hasSavedItems.emit(
        ids.any(model.savedItemIds::contains)
    )
}
