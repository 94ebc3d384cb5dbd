/*
 * Stores PlaybackEntity values in the ItemCache items map under Long keys. insertEntity draws its
 * key from the nextId counter, while putEntity writes under a key the caller chooses.
 */
package app.cache2

import app.model6.PlaybackEntity
import cache.ItemCache

class CacheRepositoryImpl(val cacheDao: ItemCache) :
    ProfileRepository {
    override fun findEntity(id: Long): PlaybackEntity? {
        return cacheDao.items.get(id)
    }

    override fun putEntity(id: Long, entity: PlaybackEntity) {
        cacheDao.items.put(id, entity)
    }

    override fun insertEntity(entity: PlaybackEntity): Long {
        val id = cacheDao.nextId.getAndIncrement()
        cacheDao.items.put(id, entity)
        return id
    }

}
