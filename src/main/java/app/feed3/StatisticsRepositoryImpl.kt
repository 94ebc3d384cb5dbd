package app.feed3

import api.contentqna.StatApi
import api.contentqna.ViewCountApi
import app.data.ShareApi
import app.data.dao.DisplayedFeedDao
import app.data.dao.DisplayedStoryDao
import app.model7.DisplayedFeedDomain
import app.model7.SwitchType
import app.usecase2.TagRepository
import io.reactivex.rxjava3.core.Completable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.rx3.await
import show.grip.data.api.apis.model.DisplayedFeedRequest
import show.grip.data.api.apis.model.DisplayedFeedRequestItem
import show.grip.data.api.apis.model.StoryViewCountRequest
import show.grip.data.database.entities.DisplayedFeedEntity
import show.grip.data.database.entities.DisplayedStoryEntity
import show.grip.domain.model.ShareData

/**
 * The statistics repository: launch and banner-click statistics, and the stories and feeds shown on
 * screen, stored until their view counts are sent. The displayed-story DAO's names are swapped against
 * its bodies: `insertAll` deletes, `updateAll` stores.
 */
class StatisticsRepositoryImpl(
    private val statApi: StatApi,
    private val viewCountApi: ViewCountApi,
    val displayedFeedDao: DisplayedFeedDao,
    val displayedStoryDao: DisplayedStoryDao,
) : ShareApi, TagRepository {

    override fun observeShares(): Completable = Completable.fromPublisher(statApi.launchStat().toFlowable<Unit>())

    override fun observeShare(id: String): Completable = Completable.fromPublisher(statApi.clickBanner(id).toFlowable<Unit>())

    override suspend fun syncShares(items: List<DisplayedFeedDomain>) = sendFeedStatistics(items)

    /** Records that a shared link was opened: the kind of thing shared (its ordinal, as `ShareUseCase` sends it), its id, where it was shared from, the referrer and the SDK user. */
    override fun createShare(device: ShareData.ShareType, set: String, date: Int, createdAt: String?, etag: String?): Completable =
        Completable.fromPublisher(statApi.recordInflow(device.ordinal, set, date, createdAt, etag).toFlowable<Unit>())

    override suspend fun deleteShares(ids: List<String>) = sendStoryStatistics(ids)

    /** Records a switch of the content's statistics. */
    override fun updateShare(key: String, set: SwitchType): Completable =
        Completable.fromPublisher(statApi.recordContentSwitch(key, set.code).toFlowable<Unit>())

    override suspend fun fetchShareHistory(): Any? = getDisplayedStories()

    override fun fetchShareRange(value: Int): ShareRangeFlow = ShareRangeFlow(getDisplayedStoriesWithBuffer(value))

    override suspend fun fetchShareCount(): Any? = getDisplayedFeeds()

    /** Records a share of the live [key] from the place [value] (`statistics/share/{liveId}/{sharedFrom}`). */
    override suspend fun fetchShareByIndex(value: Int, key: String): Any? =
        Completable.fromPublisher(statApi.recordShare(key, value).toFlowable<Unit>()).await()

    /** Stores a displayed feed. */
    override suspend fun saveShare(ts: DisplayedFeedDomain): Any? =
        displayedFeedDao.insertFeeds(DisplayedFeedEntity(ts.id, ts.categoryType))

    override fun fetchShareSlot(slot: Int): ShareSlotFlow = ShareSlotFlow(getDisplayedFeedsWithBuffer(slot))

    /** Stores the displayed stories' ids (ShareApi's and TagRepository's member alike). */
    override suspend fun removeShares(tags: List<String>) {
        displayedStoryDao.updateAll(*tags.map { DisplayedStoryEntity(it) }.toTypedArray())
    }

    override fun getDisplayedStoriesWithBuffer(bufferCount: Int): Flow<List<String>> =
        displayedStoryDao.pagingSource(bufferCount)
            .onEach(DisplayedStoriesBufferSuspend(this))
            .map { stories -> stories.map { it.storyId } }

    override fun getDisplayedFeedsWithBuffer(bufferCount: Int): Flow<List<DisplayedFeedDomain>> =
        displayedFeedDao.getFlow(bufferCount)
            .onEach(DisplayedFeedsSuspendLambda(this))
            .map { feeds -> feeds.map { it.toDomain() } }

    /** The stored stories, taken out of the table. */
    override suspend fun getDisplayedStories(): List<String>? {
        val stories = displayedStoryDao.getAll()
        displayedStoryDao.deleteAll(*stories.toTypedArray())
        return stories.map { it.storyId }
    }

    /** The stored feeds, taken out of the table. */
    override suspend fun getDisplayedFeeds(): List<DisplayedFeedDomain>? {
        val feeds = displayedFeedDao.getByKey()
        displayedFeedDao.deleteFeeds(*feeds.toTypedArray())
        return feeds.map { it.toDomain() }
    }

    override suspend fun sendStoryStatistics(storyIds: List<String>) {
        viewCountApi.increaseStoryViews(StoryViewCountRequest(storyIds))
    }

    override suspend fun sendFeedStatistics(feeds: List<DisplayedFeedDomain>) {
        viewCountApi.increaseFeedViews(DisplayedFeedRequest(feeds.map { DisplayedFeedRequestItem(it.id, it.categoryType) }))
    }
}
