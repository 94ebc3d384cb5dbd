/*
 * Maps an indexed content-and-user entry to a pair of its index and its content, dropping the user
 * part.
 */
package usercontents

import app.model7.ContentAndUserEntry
import show.grip.domain.model.ContentEntry

class ContentEntryPairMapper : (Int, ContentAndUserEntry) -> Pair<Int, ContentEntry> {

    override fun invoke(
        index: Int,
        contentAndUser: ContentAndUserEntry
    ): Pair<Int, ContentEntry> {
        return Pair(index, contentAndUser.content)
    }
}
