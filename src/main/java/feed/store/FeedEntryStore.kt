/*
 * Writes remote shorts and story responses into local entry tables, keyed by the given entry id.
 * FeedEntryStore only bundles the DAOs and a transaction runner. The two extension functions map a
 * response to entities, insert the main row, then add its user and, if present, its product. These
 * functions do not use transactionRunner, so each insert is a separate DAO call.
 */
package feed.store

import app.cache.convert.TransactionRunner
import app.feed.dao.CategoryEntryDao
import app.feed.dao.ContentEntryDao
import app.feed.dao.EntryDao
import app.feed.dao.FeedEntryEntityDao
import app.feed.dao.FollowingViewModeEntryDao
import app.feed.dao.LabelEntryDao
import app.feed.dao.MoreListDao
import app.feed.dao.ProductEntryHandler
import app.feed.dao.ValnoLioEntryHandler
import app.feed.dao.ShortsEntryDao
import app.feed.dao.StoryEntryDao
import app.feed.dao.UserEntryDao
import co.dalleno.feed.data.source.local.model.entity.ProductEntryEntity
import co.dalleno.feed.data.source.local.model.entity.ReservationEntryEntity
import co.dalleno.feed.data.source.local.model.entity.ShortsEntryEntity
import co.dalleno.feed.data.source.local.model.entity.StoryEntryEntity
import co.dalleno.feed.data.source.local.model.entity.UserEntryEntity
import co.dalleno.feed.data.source.remote.model.ProductResponse
import co.dalleno.feed.data.source.remote.model.ShortsResponse
import co.dalleno.feed.data.source.remote.model.UserResponse
import co.dalleno.story.data.source.remote.api.model.StoryResponse

/**
 * Holds one instance of each feed DAO plus the transaction runner, with no behavior of its own;
 * saving is done by the extension functions below.
 */
class FeedEntryStore(
    val moreListDao: MoreListDao,
    val entryDao: EntryDao,
    val feedEntryDao: FeedEntryEntityDao,
    val categoryEntryDao: CategoryEntryDao,
    val contentEntryDao: ContentEntryDao,
    val userEntryDao: UserEntryDao,
    val productEntryDao: ProductEntryHandler,
    val shortsEntryDao: ShortsEntryDao,
    val storyEntryDao: StoryEntryDao,
    val valnoLioEntryDao: ValnoLioEntryHandler,
    val followingViewModeEntryDao: FollowingViewModeEntryDao,
    val labelEntryDao: LabelEntryDao,
    val transactionRunner: TransactionRunner
)

/**
 * Stores one shorts response under entryId: the shorts row first, then the owner and activated
 * product rows, each only when the response has it.
 */
fun FeedEntryStore.saveShorts(entryId: Long, response: ShortsResponse) {
    val shorts = ShortsEntryEntity(
        entryId = entryId,
        shortsId = response.shortsId,
        description = response.description,
        playbackUrl = response.playbackUrl,
        coverUrl = response.coverUrl,
        createdAt = response.createdAt,
        viewCount = response.viewCount,
        reservation = response.reservation?.let { ReservationEntryEntity.fromResponse(it) },
    )
    shortsEntryDao.insertShortsEntry(shorts)

    /**
     * A null owner is skipped, so no user row is written for this entry.
     */
    response.owner?.let {
        userEntryDao.insertUserEntry(
            UserEntryEntity.fromResponse(
                entryId = entryId,
                response = it,
            )
        )
    }
    response.activatedProduct?.let {
        productEntryDao.handle(
            ProductEntryEntity.fromResponse(
                entryId = entryId,
                response = it
            )
        )
    }
}

/**
 * Stores one story response under entryId: the story row, then its user, which is always written,
 * then the product if present.
 */
fun FeedEntryStore.saveStory(entryId: Long, response: StoryResponse) {
    val story = StoryEntryEntity(
        entryId = entryId,
        storyId = response.storyId,
        images = response.images,
        productIdList = response.productIdList,
        likeCount = response.likeCount,
        commentCount = response.commentCount,
        isLike = response.like,
        description = response.description,
        publishType = response.publishType,
        isAllowComment = response.allowComment,
        createdAt = response.createdAt,
        tags = response.tags,
        // The story API's reservation has the feed reservation's fields, under its own class.
        reservation = response.reservation?.let {
            // The fields are passed by position, so their order must match the parameter order of
            // the ReservationEntryEntity constructor.
            ReservationEntryEntity(it.reservationId, it.hasContent, it.contentId, it.contentType,
                it.scheduledAt, it.formattedScheduledTime, it.formattedScheduledDay)
        },
    )
    storyEntryDao.insertStoryEntry(story)

    val user = UserEntryEntity.fromResponse(
        entryId = entryId,
        response.user.let {
            // The story user is copied field by field into a feed UserResponse, so the same
            // UserEntryEntity.fromResponse mapping serves both feeds.
            UserResponse(userId = it.userId, userName = it.userName, profileUrl = it.profileUrl,
                live = it.live, sellerGrade = it.sellerGrade, followed = it.followed)
        })
    userEntryDao.insertUserEntry(user)
    response.product?.let {
        // The story product is also rebuilt as a feed ProductResponse, with positional arguments
        // in that constructor's order.
        productEntryDao.handle(
            ProductEntryEntity.fromResponse(
                entryId = entryId,
                response = ProductResponse(it.productId, it.name, it.imageUrl, it.price, it.discountRate)
            )
        )
    }
}
