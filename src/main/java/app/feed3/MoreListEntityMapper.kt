/*
 * Turns a more-list entity into a stream of the channel's entries, each emission run through an
 * indexed-list mapper.
 */
package app.feed3

import show.grip.data.database.entities.MoreListEntity

class MoreListEntityMapper(
    private val repository: DiscoverRepository,
    private val channelId: Long
) : Function1<Any, Any> {

    override fun invoke(entity: Any): Any {
        // Input that is not a MoreListEntity throws ClassCastException; after this, only channelId
        // is used.
        entity as MoreListEntity
        val discoverContentEntities = repository.entryDao.observeEntries(channelId)
        val mapper = IndexedEntryMapper(repository.discoverEntryRelationMapper.toIndexedListMapper())
        return discoverContentEntities.map(FunctionWrapper(11, mapper))
    }
}
