/*
 * Persists review list pages. Each item is handed to a ReviewSaveTask, built from this store, the
 * item index and the review, and run through the inherited transactionRunner. The DAOs and mappers
 * are public properties, which lets a task holding the store reach them.
 */
package app.bridge2

import app.cache.convert.Executor2
import app.data.dao.CommentEntryDao2
import app.data.dao.MoreListDao
import app.data.dao.ProductEntryDao
import app.data.dao.ReviewEntryDao2
import app.data.dao.UserEntryDao
import app.mapper2.MoreListEntityMapper
import app.mapper2.ProductEntryToEntity
import app.mapper2.ReviewEntryMapper
import app.mapper2.UserEntryMapper2
import moreList.MoreListWriter
import show.grip.data.api.responses.ReviewEntryResponse

class ReviewEntryStore(
    moreListDao: MoreListDao,
    moreListResponseToMoreListEntity: MoreListEntityMapper,
    entryDao: CommentEntryDao2,
    transactionRunner: Executor2,
    val reviewEntryDao: ReviewEntryDao2,
    val userEntryDao: UserEntryDao,
    val productEntryDao: ProductEntryDao,
    val reviewEntryResponseToReviewEntryEntity: ReviewEntryMapper,
    val userEntryResponseToUserEntryEntity: UserEntryMapper2,
    val productEntryResponseToProductEntryEntity: ProductEntryToEntity,
) : MoreListWriter<ReviewEntryResponse>(
    moreListDao,
    moreListResponseToMoreListEntity,
    entryDao,
    transactionRunner
) {

    /**
     * Only the index and the review reach the task. moreListId is not passed on.
     */
    override fun saveResponse(review: ReviewEntryResponse, moreListId: Long, index: Long) {
        val saveTask = ReviewSaveTask(this, index, review)
        transactionRunner.execute(saveTask)
    }
}
