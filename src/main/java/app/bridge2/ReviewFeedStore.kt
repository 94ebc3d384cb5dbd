/*
 * Persists review feed list pages. Every item is saved by a ReviewFeedSaveTask, given this store,
 * the item index and the response, and run through the inherited transactionRunner. The task reads
 * the user, product and review DAOs and mappers, and the feed DAO, from this store through its
 * public properties.
 */
package app.bridge2

import app.cache.convert.Executor2
import app.data.dao.CommentEntryDao2
import app.data.dao.MoreListDao
import app.data.dao.ProductEntryDao
import app.data.dao.ReviewEntryDao2
import app.data.dao.ReviewFeedDao
import app.data.dao.UserEntryDao
import app.mapper2.MoreListEntityMapper
import app.mapper2.ProductEntryToEntity
import app.mapper2.ReviewEntryMapper
import app.mapper2.ReviewFeedEntryMapper
import app.mapper2.UserEntryMapper2
import moreList.MoreListWriter
import show.grip.data.api.responses.ReviewFeedEntryResponse

class ReviewFeedStore(
    moreListDao: MoreListDao,
    moreListResponseToMoreListEntity: MoreListEntityMapper,
    entryDao: CommentEntryDao2,
    transactionRunner: Executor2,
    val reviewFeedEntryDao: ReviewFeedDao,
    val reviewEntryDao: ReviewEntryDao2,
    val productEntryDao: ProductEntryDao,
    val userEntryDao: UserEntryDao,
    val reviewEntryResponseToReviewEntryEntity: ReviewEntryMapper,
    val productEntryResponseToProductEntryEntity: ProductEntryToEntity,
    val reviewFeedEntryResponseToReviewFeedEntryEntity: ReviewFeedEntryMapper,
    val userEntryResponseToUserEntryEntity: UserEntryMapper2
) : MoreListWriter<ReviewFeedEntryResponse>(
    moreListDao,
    moreListResponseToMoreListEntity,
    entryDao,
    transactionRunner
) {

    override fun saveResponse(response: ReviewFeedEntryResponse, moreListId: Long, index: Long) {
        // The index becomes the task's parentRowId, which the user, feed, product and review rows
        // it writes all share. moreListId is not forwarded.
        transactionRunner.execute(ReviewFeedSaveTask(this, index, response))
    }
}
