/*
 * Ignores the MoreListEntity it receives and returns the deletion of the entry whose id was fixed
 * at construction.
 */
package app.feed3

import io.reactivex.rxjava3.core.Completable
import show.grip.data.database.entities.MoreListEntity

class MoreListDeleteFunction(
    val repository: ReviewRepositoryImpl,
    val id: Long
) : Function1<MoreListEntity, Completable> {

    override fun invoke(it: MoreListEntity): Completable =
        repository.entryDao.delete(
            id = id
        )
}
