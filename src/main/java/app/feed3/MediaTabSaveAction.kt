/*
 * Inserts a new Entry whose type is id, then links the tab response to that saved entry, then
 * stores the tab's media list under id.
 */
package app.feed3

import show.grip.data.api.responses.discover.carousel.MediaTabResponse
import show.grip.data.database.entities.Entry
import show.grip.data.database.entities.MediaTabEntryEntity

class MediaTabSaveAction(
    val id: Long,
    val repository: DiscoverRepository,
    val response: MediaTabResponse?
) : () -> Unit {

    override fun invoke() {
        val saveEntry = repository.entryDao.insert(
            entity = Entry(
                type = id
            )
        )
        // A null response throws here, after the Entry row has already been inserted, so that row
        // stays without a tab.
        val mediaTab = response!!
        repository.mediaTabDao.insert(
            entity = MediaTabEntryEntity.from(saveEntry, mediaTab)
        )
        repository.mediaEntryDataStore.save(id, false, mediaTab.mediaList)
    }
}
