/*
 * Picks one of three page callbacks by caseIndex. Cases 0 and 1 fetch the page at the given cursor
 * from their repository's api and pass that call, wrapped with a handler built from id and cursor,
 * through Zy.k_2 and then Uy.l_2. Any other index reads the stored entries for list id.
 */
package app.feed3

import app.booster.repository.BoosterRepositoryImpl
import app.callback4.CallbackAdapter
import app.rentenix.viewmodel.ActionHandler
import show.grip.data.database.entities.MoreListEntity

class CursorMapper(
    val caseIndex: Int,
    val id: Long,
    val owner: Any?,
) : Fz.l_2 {

    /**
     * The types of value and owner must match caseIndex, or a cast throws ClassCastException; for
     * example, case 0 needs a Long value and a ContentRepositoryImpl owner.
     */
    override fun invoke_2(value: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                val cursor = value as Long
                val repository = owner as ContentRepositoryImpl
                val apiCall = repository.api.getPage(cursor)
                val loader = MoreListPageLoaderB(repository, id, cursor)
                val flatMapped = Zy.k_2(apiCall, CallbackAdapter(3, loader))
                Uy.l_2(flatMapped)
            }

            1 -> {
                val cursor = value as Long
                val repository = owner as ProductRepositoryImpl
                val apiCall = repository.api.getPage(cursor)
                val saveAction = ProductTagEntryDao(repository, id, cursor, 0)
                val flatMapped = Zy.k_2(apiCall, ActionHandler(11, saveAction))
                Uy.l_2(flatMapped)
            }

            else -> {
                // The cast only checks the argument's type. Its contents are unused, and the list
                // is found by id alone.
                value as MoreListEntity
                (owner as BoosterRepositoryImpl).entryDao.entriesForList(id)
            }
        }
    }
}
