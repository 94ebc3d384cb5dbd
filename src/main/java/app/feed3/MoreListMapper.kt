/*
 * Maps an input to a query chosen by kind. Kind 0 reads stored entries for tagId from a
 * MessageRepositoryImpl owner; any other kind fetches the next profile page at a Long cursor from
 * a ProfileRepositoryImpl owner. The owner's type must match the kind, or the cast throws.
 */
package app.feed3

import app.convert.toIndexedListMapper
import app.imagepicker.NavigationRefFunction
import show.grip.data.database.entities.MoreListEntity

class MoreListMapper(
    val kind: Int,
    val tagId: Long,
    val owner: Any
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any {
        return when (kind) {
            0 -> {
                // The entity is only type-checked; the entries are looked up by tagId alone.
                p1 as MoreListEntity
                (owner as MessageRepositoryImpl).run {
                    val entries = entryDao.findEntries(tagId)
                    val mapper = NavigationRefFunction(discoverEntryMapper.toIndexedListMapper())
                    Vy.P_2(entries, TaggedMapFunction(1, mapper))
                }
            }
            else -> {
                val cursor = p1 as Long
                val repository = owner as ProfileRepositoryImpl
                val request = repository.profileApi.fetchPage(cursor)
                // The handler gets the same cursor the page was requested with.
                val handler = CursorResponseHandler(repository, tagId, cursor, 1)
                val adapter = TaggedFlatMapFunction(4, handler)
                Uy.l_2(Zy.k_2(request, adapter))
            }
        }
    }
}
