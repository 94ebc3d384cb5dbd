/*
 * Maps a more-list entity to a result built from the entry media observed for the stored more-list
 * id. The media go through the repository's card-entry mapper, wrapped as an indexed-list mapper.
 */
package app.feed3

import app.callbacks5.ForwardingFunction
import app.convert.toIndexedListMapper
import app.mapping.DelegatingFunctionAdapter
import show.grip.data.database.entities.MoreListEntity

class MoreListTransform(
    @JvmField val repository: CardRepositoryImpl,
    @JvmField val moreListId: Long
) : Fz.l_2<Any?, Any> {

    override fun invoke_2(p1: Any?): Any {
        // Only the type of the argument is checked here. None of its fields are read, since the id
        // comes from the constructor.
        p1 as MoreListEntity
        return Vy.P_2(
            repository.entryDao.observeEntryMedia(moreListId),
            DelegatingFunctionAdapter(
                29,
                ForwardingFunction(repository.cardEntryViewWithRelationToCard.toIndexedListMapper())
            )
        )
    }
}
