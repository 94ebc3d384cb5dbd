/*
 * Stores one decoded feed response under a caller-supplied entityId, choosing the tables to write
 * by the response's concrete subtype. Every branch except the unknown one first writes a
 * FeedEntryEntity header row for entityId. Single-item variants then write their content, user,
 * product, label, shorts or story rows directly under entityId. List variants clear the old child
 * entries, create one Entry row per item and key each item's row by the key insertEntry returns,
 * then reset the more-list row. Within a list branch, clearEntry must run before the item inserts,
 * and the more-list reset comes last.
 */
package feed.store

import co.dalleno.feed.data.source.local.model.entity.CategoryEntryEntity
import co.dalleno.feed.data.source.local.model.entity.ContentEntryEntity
import co.dalleno.feed.data.source.local.model.entity.Entry
import co.dalleno.feed.data.source.local.model.entity.FeedEntryEntity
import co.dalleno.feed.data.source.local.model.entity.FollowingViewModeEntryEntity
import co.dalleno.feed.data.source.local.model.entity.LabelEntryEntity
import co.dalleno.feed.data.source.local.model.entity.MoreListEntity
import co.dalleno.feed.data.source.local.model.entity.ProductEntryEntity
import co.dalleno.feed.data.source.local.model.entity.ValnoLioEntryEntity
import co.dalleno.feed.data.source.local.model.entity.UserEntryEntity
import co.dalleno.feed.data.source.remote.model.FeedResponse

/**
 * [FeedResponse] 를 [entityId] 기준으로 로컬 테이블에 저장.
 * 리스트형 응답은 기존 하위 entry 를 지운 뒤 다시 넣고 more-list 상태를 초기화.
 */
internal suspend fun FeedEntryStore.save(response: FeedResponse, entityId: Long) {
    // Each branch builds the header row from the shared viewId, viewType and feedId plus only the
    // optional fields its variant carries, so all other header fields keep their constructor
    // defaults.
    when (response) {
        is FeedResponse.FeedUnknownResponse -> return
        is FeedResponse.FollowingEmptyResponse ->
            feedEntryDao.insertFeedEntry(
                FeedEntryEntity(entityId, response.viewId, response.viewType, response.feedId, response.text)
            )

        is FeedResponse.FeedCategoryResponse -> {
            feedEntryDao.insertFeedEntry(
                FeedEntryEntity(entityId, response.viewId, response.viewType, response.feedId, selectedTagSeq = response.selectedTagSeq)
            )
            // Clearing first keeps entries from an earlier response from mixing with the new ones;
            // an empty list still clears, which leaves the category with no entries.
            entryDao.clearEntry(entityId)
            // Each tag gets a fresh Entry row, and the key returned by insertEntry (not entityId)
            // keys its category row; for example, three tags give three Entry keys, each owning
            // one CategoryEntryEntity.
            response.list.forEach { item ->
                val pk = entryDao.insertEntry(Entry(entityId))
                categoryEntryDao.insertCategoryEntry(
                    CategoryEntryEntity(pk, item.tagSeq, item.desc, item.live, item.badgeType)
                )
            }
            // The more-list row for entityId is set back to 0 and false only after the new entries
            // exist, so the list restarts from the first page of this response.
            moreListDao.upsert(MoreListEntity(entityId, 0, false))
        }
        is FeedResponse.FeedContentResponse -> {
            feedEntryDao.insertFeedEntry(
                FeedEntryEntity(
                    entityId,
                    response.viewId,
                    response.viewType,
                    response.feedId,
                    gameType = response.gameType,
                    accUserCount = response.accUserCount,
                    welcomeMessage = response.welcomeMessage,
                    isRecommend = response.recommend,
                )
            )
            // Content, user, product and label rows all use entityId itself as their key; no Entry
            // rows are created and nothing is cleared beforehand.
            val feed = response.feed
            contentEntryDao.insertContentEntry(ContentEntryEntity.fromResponse(entityId, feed))
            userEntryDao.insertUserEntry(UserEntryEntity.fromResponse(entityId, feed.user))
            // When the feed has no product, the product write is skipped entirely rather than
            // storing an empty row.
            feed.product?.let { productEntryDao.handle(ProductEntryEntity.fromResponse(entityId, it)) }
            // The label's two background colors, image, text and text color are copied field by
            // field into a single row for entityId.
            feed.label?.let {
                labelEntryDao.upsert(
                    LabelEntryEntity(
                        entityId,
                        it.labelBgColor1,
                        it.labelBgColor2,
                        it.labelImage,
                        it.labelText,
                        it.labelTextColor
                    )
                )
            }
        }
        is FeedResponse.FeedShortsResponse -> {
            feedEntryDao.insertFeedEntry(FeedEntryEntity(entityId, response.viewId, response.viewType, response.feedId, isRecommend = response.recommend))
            // The shorts payload hangs directly off entityId here; the horizontal shorts branch
            // reuses saveShorts with per-item Entry keys instead.
            saveShorts(entityId, response.feed)
        }
        is FeedResponse.FeedStoryResponse -> {
            feedEntryDao.insertFeedEntry(FeedEntryEntity(entityId, response.viewId, response.viewType, response.feedId, isRecommend = response.recommend))
            // Works like the shorts branch, with saveStory writing the story payload under
            // entityId.
            saveStory(entityId, response.feed)
        }
        is FeedResponse.FollowingUserResponse -> {
            // Only the scheme is added to the header; the followed users are stored below as child
            // entries.
            feedEntryDao.insertFeedEntry(FeedEntryEntity(entityId, response.viewId, response.viewType, response.feedId, scheme = response.scheme))
            entryDao.clearEntry(entityId)
            response.list.forEach { item ->
                val pk = entryDao.insertEntry(Entry(entityId))
                // The same UserEntryEntity type used for a content author is keyed here by the
                // Entry key, so each followed user is a separate child of entityId.
                userEntryDao.insertUserEntry(UserEntryEntity.fromResponse(pk, item))
            }
            moreListDao.upsert(MoreListEntity(entityId, 0, false))
        }
        is FeedResponse.FeedEmptyResponse -> {
            feedEntryDao.insertFeedEntry(
                FeedEntryEntity(
                    entityId,
                    response.viewId,
                    response.viewType,
                    response.feedId,
                    typeSeq = response.typeSeq,
                    selectedTagSeq = response.selectedTagSeq
                )
            )
        }
        is FeedResponse.FeedRecommendBannerResponse ->
            feedEntryDao.insertFeedEntry(
                FeedEntryEntity(entityId, response.viewId, response.viewType, response.feedId, scheme = response.scheme, imageUrl = response.imageUrl)
            )

        is FeedResponse.FeedValnoLioResponse -> {
            // The header carries no optional fields for this variant; all of its data lives in the
            // child rows below.
            feedEntryDao.insertFeedEntry(FeedEntryEntity(entityId, response.viewId, response.viewType, response.feedId))
            entryDao.clearEntry(entityId)
            response.list.forEach { item ->
                val pk = entryDao.insertEntry(Entry(entityId))
                // Each row copies ten fields from the item and is keyed by its Entry key, so the
                // list order follows the order of insertEntry calls.
                valnoLioEntryDao.handle(
                    ValnoLioEntryEntity(
                        pk,
                        item.userId,
                        item.userTag,
                        item.userName,
                        item.profileUrl,
                        item.introduction,
                        item.scheme,
                        item.mainVideoUrl,
                        item.mainVideoCoverUrl,
                        item.sellerGrade
                    )
                )
            }
            // As in the other list branches, the more-list state is reset only after the entries
            // are replaced.
            moreListDao.upsert(MoreListEntity(entityId, 0, false))
        }
        is FeedResponse.RallaVexGridContentResponse -> {
            feedEntryDao.insertFeedEntry(
                FeedEntryEntity(
                    entityId,
                    response.viewId,
                    response.viewType,
                    response.feedId,
                    gameType = response.gameType,
                    accUserCount = response.accUserCount,
                    welcomeMessage = response.welcomeMessage,
                    isRecommend = response.recommend,
                )
            )
            // This branch performs the same writes as the content branch, and both fill the same
            // header fields.
            val feed = response.feed
            contentEntryDao.insertContentEntry(ContentEntryEntity.fromResponse(entityId, feed))
            userEntryDao.insertUserEntry(UserEntryEntity.fromResponse(entityId, feed.user))
            feed.product?.let { productEntryDao.handle(ProductEntryEntity.fromResponse(entityId, it)) }
            feed.label?.let {
                labelEntryDao.upsert(
                    LabelEntryEntity(
                        entityId,
                        it.labelBgColor1,
                        it.labelBgColor2,
                        it.labelImage,
                        it.labelText,
                        it.labelTextColor
                    )
                )
            }
        }
        is FeedResponse.RallaVexHorizontalShortsResponse -> {
            feedEntryDao.insertFeedEntry(
                FeedEntryEntity(entityId, response.viewId, response.viewType, response.feedId, title = response.title, more = response.more)
            )
            entryDao.clearEntry(entityId)
            // Unlike the other list branches, each Entry also records the item's own feedId, and
            // saveShorts receives the Entry key, so every short's rows hang off its entry rather
            // than off entityId.
            response.list.forEach { item ->
                val pk = entryDao.insertEntry(Entry(entityId, item.feedId))
                saveShorts(pk, item.feed)
            }
            moreListDao.upsert(MoreListEntity(entityId, 0, false))
        }
        is FeedResponse.RallaVexHorizontalStoryResponse -> {
            feedEntryDao.insertFeedEntry(
                FeedEntryEntity(entityId, response.viewId, response.viewType, response.feedId, title = response.title, more = response.more)
            )
            // Story items follow the same clear, insert and key-per-entry pattern as the
            // horizontal shorts list.
            entryDao.clearEntry(entityId)
            response.list.forEach { item ->
                val pk = entryDao.insertEntry(Entry(entityId, item.feedId))
                saveStory(pk, item.feed)
            }
            moreListDao.upsert(MoreListEntity(entityId, 0, false))
        }
        is FeedResponse.RallaVexViewModeResponse -> {
            feedEntryDao.insertFeedEntry(
                FeedEntryEntity(entityId, response.viewId, response.viewType, response.feedId, selectedViewMode = response.selectedViewMode)
            )
            // The header stores the selected view mode, and each selectable mode becomes one child
            // entry.
            entryDao.clearEntry(entityId)
            response.list.forEach { item ->
                val pk = entryDao.insertEntry(Entry(entityId))
                // Upsert keyed by the fresh Entry key writes one view-mode row per item, in list
                // order.
                followingViewModeEntryDao.upsert(FollowingViewModeEntryEntity(pk, item.viewMode))
            }
            // The more-list row is reset last here too, matching every other list branch.
            moreListDao.upsert(MoreListEntity(entityId, 0, false))
        }
    }
}
