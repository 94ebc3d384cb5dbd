/*
 * Ignores the entity it is given. With kind 0 it returns the score stream for entryId from
 * ContentRepositoryImpl. With any other kind it returns the status stream from UserRepositoryImpl.
 */
package app.feed3

import show.grip.data.database.entities.MoreListEntity

internal class MoreListLookup(
    private val kind: Int,
    private val entryId: Long,
    private val owner: Any
) : (MoreListEntity) -> Any {
    override fun invoke(p1: MoreListEntity): Any {
        when (this.kind) {
            0 -> {
                // The owner type must match the kind, or the cast throws ClassCastException.
                return (owner as ContentRepositoryImpl).entryDao.observeEntryScore(this.entryId)
            }
        }
        return (owner as UserRepositoryImpl).entryDao.observeEntryStatus(this.entryId)
    }
}
