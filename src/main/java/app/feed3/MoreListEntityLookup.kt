/*
 * Ignores the incoming entity and returns the entry DAO's lookup for the stored id.
 */
package app.feed3

import show.grip.data.database.entities.MoreListEntity

class MoreListEntityLookup(private val repository: MoreListRepositoryImpl, private val id: Long) : Function1<MoreListEntity, Any?> {
  override fun invoke(it: MoreListEntity): Any {
    return this.repository.entryDao.findById(this.id)
  }
}
