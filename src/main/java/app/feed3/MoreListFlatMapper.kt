/*
 * Looks up the stored list for listId through the owner's moreListDao and converts what it finds
 * with toProfileEntries.
 */
package app.feed3

import kotlin.jvm.functions.Function1
import show.grip.data.database.entities.MoreListEntity

class MoreListFlatMapper(
    val owner: ProfileRepositoryImpl,
    val listId: Long
) : Function1<MoreListEntity, Any> {
    override fun invoke(moreListEntity: MoreListEntity): Any {
        return owner.moreListDao.findByEntryListId(listId).map { entries ->
            owner.toProfileEntries(entries)
        }
    }
}
