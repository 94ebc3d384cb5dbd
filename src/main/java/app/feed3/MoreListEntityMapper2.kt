/*
 * Turns a MoreListEntity into a Flowable of entry-link rows from entryDao, selected by the load
 * time set at construction.
 */
package app.feed3

import io.reactivex.rxjava3.core.Flowable
import show.grip.data.database.entities.MoreListEntity

class MoreListEntityMapper2(private val classificationRepositoryImpl: ClassificationRepositoryImpl,private val newLoadTime:Long):(MoreListEntity)->Flowable<List<EntlabUserMapViewEntity>?>{
        override fun invoke(t: MoreListEntity): Flowable<List<EntlabUserMapViewEntity>?> {
            // Rows are chosen by newLoadTime, not by the entity's contents.
            return classificationRepositoryImpl.entryDao.observeEntryLink(newLoadTime)
            }

    }
