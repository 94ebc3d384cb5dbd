/*
 * Persists a server card response into the local store by writing one card row and, for most card
 * kinds, the card's nested items. CardEntryCache plugs into MoreListWriter by overriding
 * saveResponse, which receives the response with the ids of its parent and of its entry. The
 * card's viewType picks the branch. The response is cast to the matching subtype, a
 * CardEntryEntity keyed by entryId is inserted through cardEntryDao, and then the nested list or
 * single item goes to one of the typed EntryDataStore instances. These writes are called directly
 * on cardEntryDao and the stores, not through transactionRunner.
 */
package app.bridge2

import app.cache.convert.Executor2
import app.data.dao.CardEntryDao
import app.data.dao.CommentEntryDao2
import app.data.dao.MoreListDao
import app.mapper2.CardEntryContentGridMapper
import app.mapper2.CardEntryHorizontalBannersMapper
import app.mapper2.CardEntryHorizontalSellersMapper
import app.mapper2.CardEntryReviewMapper
import app.mapper2.CardEntryStoryMapper
import app.mapper2.CardEntryTextToEntity
import app.mapper2.CardEntryUserToEntity
import app.mapper2.MoreListEntityMapper
import moreList.EntryDataStore
import moreList.MoreListWriter
import show.grip.data.api.responses.BannerEntryResponse
import show.grip.data.api.responses.CardEntryContentGridResponse
import show.grip.data.api.responses.CardEntryHorizontalBannersResponse
import show.grip.data.api.responses.CardEntryHorizontalSellersResponse
import show.grip.data.api.responses.CardEntryResponse
import show.grip.data.api.responses.CardEntryReviewResponse
import show.grip.data.api.responses.CardEntryStoryResponse
import show.grip.data.api.responses.CardEntryTextResponse
import show.grip.data.api.responses.CardEntryUserResponse
import show.grip.data.api.responses.ContentEntryResponse
import show.grip.data.api.responses.FollowingStoryEntryResponse
import show.grip.data.api.responses.ProductEntryResponse
import show.grip.data.api.responses.ReviewEntryResponse
import show.grip.data.api.responses.UserEntryResponse
import show.grip.data.database.entities.CardEntryEntity
import show.grip.domain.model.ViewType

/**
 * The first four constructor parameters are only forwarded to MoreListWriter; every other
 * parameter is kept as a private property of this cache.
 */
class CardEntryCache(
    moreListDao: MoreListDao,
    moreListResponseToMoreListEntity: MoreListEntityMapper,
    entryDao: CommentEntryDao2,
    transactionRunner: Executor2,
    private val cardEntryDao: CardEntryDao,
    private val cardHorizontalSellersResponseToCardEntryEntity: CardEntryHorizontalSellersMapper,
    private val cardTextResponseToCardEntryEntity: CardEntryTextToEntity,
    private val cardUserResponseToCardEntryEntity: CardEntryUserToEntity,
    private val cardContentGridResponseToCardEntryEntity: CardEntryContentGridMapper,
    private val cardHorizontalBannersResponseToCardEntryEntity: CardEntryHorizontalBannersMapper,
    private val cardReviewResponseToCardEntryEntity: CardEntryReviewMapper,
    private val cardFollowingStoryResponseToCardEntryEntity: CardEntryStoryMapper,
    private val contentDataStore: EntryDataStore<ContentEntryResponse>,
    private val productDataStore: EntryDataStore<ProductEntryResponse>,
    private val userDataStore: EntryDataStore<UserEntryResponse>,
    private val bannerDataStore: EntryDataStore<BannerEntryResponse>,
    private val reviewDataStore: EntryDataStore<ReviewEntryResponse>,
    private val followingStoryEntryDao: EntryDataStore<FollowingStoryEntryResponse>
) : MoreListWriter<CardEntryResponse>(
    moreListDao,
    moreListResponseToMoreListEntity,
    entryDao,
    transactionRunner
) {

    /**
     * Writes the card for entryId. parentId is passed on only to stores given a single nested item
     * (USER, CONTENT_GRID, REVIEW), while the list-based branches key their items by entryId
     * alone.
     */
    override fun saveResponse(
        response: CardEntryResponse,
        parentId: Long,
        entryId: Long
    ) {
        // Each cast below relies on viewType agreeing with the concrete response class. A
        // mismatch, for example a TEXT viewType on a CardEntryUserResponse, makes the as-cast
        // throw ClassCastException before anything is inserted.
        when (response.viewType) {
            // unknown cards are not stored
            ViewType.UNKNOWN -> Unit
            // Sellers cards store only their scheme column. The sellers themselves are written
            // after the card row as a list of user entries under the same entryId.
            ViewType.HORIZONTAL_SELLERS -> {
                val sellersResponse = response as CardEntryHorizontalSellersResponse
                cardEntryDao.insert(
                    CardEntryEntity(
                        entryId = entryId,
                        viewId = sellersResponse.viewId,
                        viewType = sellersResponse.viewType,
                        text = null,
                        scheme = sellersResponse.scheme,
                        subtitle = null,
                        backgroundImageUrl = null,
                        more = false
                    )
                )
                userDataStore.persistEntries(entryId, true, sellersResponse.list)
            }
            // Text cards have no nested items, so the card row holding the text is the whole
            // write.
            ViewType.TEXT -> {
                val textResponse = response as CardEntryTextResponse
                cardEntryDao.insert(
                    CardEntryEntity(
                        entryId = entryId,
                        viewId = textResponse.viewId,
                        viewType = textResponse.viewType,
                        text = textResponse.text,
                        scheme = null,
                        subtitle = null,
                        backgroundImageUrl = null,
                        more = false
                    )
                )
            }
            // A user card keeps no columns of its own beyond ids and type. The single user item is
            // saved through the user store's own saveResponse with the caller's parentId and
            // entryId.
            ViewType.USER -> {
                val userResponse = response as CardEntryUserResponse
                cardEntryDao.insert(
                    CardEntryEntity(
                        entryId = entryId,
                        viewId = userResponse.viewId,
                        viewType = userResponse.viewType,
                        text = null,
                        scheme = null,
                        subtitle = null,
                        backgroundImageUrl = null,
                        more = false
                    )
                )
                userDataStore.saveResponse(userResponse.user, parentId, entryId)
            }
            // Banner cards store nothing beyond ids and type in the card row; the banners go to
            // bannerDataStore as a list under entryId.
            ViewType.HORIZONTAL_BANNERS -> {
                val bannerResponse = response as CardEntryHorizontalBannersResponse
                cardEntryDao.insert(
                    CardEntryEntity(
                        entryId = entryId,
                        viewId = bannerResponse.viewId,
                        viewType = bannerResponse.viewType,
                        text = null,
                        scheme = null,
                        subtitle = null,
                        backgroundImageUrl = null,
                        more = false
                    )
                )
                bannerDataStore.persistEntries(entryId, true, bannerResponse.list)
            }
            // Content-grid cards pass their one content item to contentDataStore.saveResponse with
            // the same parentId and entryId.
            ViewType.CONTENT_GRID -> {
                val gridResponse = response as CardEntryContentGridResponse
                cardEntryDao.insert(
                    CardEntryEntity(
                        entryId = entryId,
                        viewId = gridResponse.viewId,
                        viewType = gridResponse.viewType,
                        text = null,
                        scheme = null,
                        subtitle = null,
                        backgroundImageUrl = null,
                        more = false
                    )
                )
                contentDataStore.saveResponse(gridResponse.content, parentId, entryId)
            }
            // Review cards are the only branch that fills subtitle and backgroundImageUrl, and the
            // latter is taken from the response's bgImageUrl.
            ViewType.REVIEW -> {
                val reviewResponse = response as CardEntryReviewResponse
                cardEntryDao.insert(
                    CardEntryEntity(
                        entryId = entryId,
                        viewId = reviewResponse.viewId,
                        viewType = reviewResponse.viewType,
                        text = null,
                        scheme = null,
                        subtitle = reviewResponse.subtitle,
                        backgroundImageUrl = reviewResponse.bgImageUrl,
                        more = false
                    )
                )
                reviewDataStore.saveResponse(reviewResponse.review, parentId, entryId)
            }
            // Following-story cards reuse the text column for the title. They are also the only
            // branch whose more flag comes from the response; every other branch writes false.
            ViewType.FOLLOWING_STORY -> {
                val followingStoryResponse = response as CardEntryStoryResponse
                cardEntryDao.insert(
                    CardEntryEntity(
                        entryId = entryId,
                        viewId = followingStoryResponse.viewId,
                        viewType = followingStoryResponse.viewType,
                        text = followingStoryResponse.title,
                        scheme = null,
                        subtitle = null,
                        backgroundImageUrl = null,
                        more = followingStoryResponse.more
                    )
                )
                // followingStoryEntryDao is an EntryDataStore of FollowingStoryEntryResponse and
                // receives the story list keyed by entryId.
                followingStoryEntryDao.persistEntries(entryId, true, followingStoryResponse.list)
            }
        }
    }
}
