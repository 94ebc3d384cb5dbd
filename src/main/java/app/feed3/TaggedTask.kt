/*
 * Runs one of two deferred updates, chosen by the constructor that built it. Kind 0 writes new
 * content to a review comment entry; kind 1 publishes a sponsorship list with one entry changed.
 * The action and handler fields hold different types for each kind.
 */
package app.feed3

import app.booster.dao.HistoryState
import app.model7.CommentType
import booster.dto.RaldaNixData

class TaggedTask private constructor(
    val kind: Int,
    val tagId: Long,
    val action: Any,
    val handler: Any
) : io.reactivex.rxjava3.functions.Action {

    constructor(repository: ReviewCommentRepository, tagId: Long, content: String) : this(
        0, tagId, repository, content
    )

    constructor(items: List<RaldaNixData>, state: HistoryState, tagId: Long) : this(
        1, tagId, items, state
    )

    override fun run() {
        when (kind) {
            0 -> (action as ReviewCommentRepository).run {
                // The comment is looked up by tagId with CommentType.REVIEW, and handler holds the
                // new content.
                commentEntryDao.updateCommentEntryContent(tagId, CommentType.REVIEW, handler as String)
            }
            else -> {
                // Replaces the first entry with a matching sponsorship by a copy without message
                val items = action as List<RaldaNixData>
                // If no entry matches, nothing is published.
                val itemToUpdate = items.firstOrNull { it.sponsorshipSeq == tagId } ?: return
                val updatedItem = itemToUpdate.copy(message = "")
                // Removing and re-adding at the same index keeps the entry's position. For
                // example, matching tagId 7 in [a(5), b(7)] gives [a(5), b'(7)]. The input list
                // stays unchanged, because toMutableList works on a copy.
                val i = items.indexOf(itemToUpdate)
                val updatedList = items.toMutableList()
                updatedList.removeAt(i)
                updatedList.add(i, updatedItem)
                (handler as HistoryState).tags.accept(updatedList)
            }
        }
    }
}
