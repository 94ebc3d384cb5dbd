/*
 * Maps a more-list entity to the stream of entry authors for the list id fixed at construction.
 * The entity's own contents are ignored, so it only triggers the switch.
 */
package app.feed3

import io.reactivex.rxjava3.core.Flowable
import show.grip.data.database.entities.MoreListEntity

class MoreListEntityHandler(
    private val owner: ClassificationRepositoryImpl,
    private val listId: Long
) : (MoreListEntity) -> Flowable<*> {

    override fun invoke(p1: MoreListEntity): Flowable<*> {
        return owner.entryDao.observeEntryAuthor(listId)
    }
}
