package app.feed3

import api.contentqna.DiscoverApi
import app.data.StatsApi
import app.data.dao.GripperRankingDao
import app.data.dao.MediaEntryDao
import app.data.dao.MediaTabDao
import app.data.dao.MoreListDao
import app.data.dao.PromotionEntryDao
import app.data.dao.CommentEntryDao2
import app.cache.KeyIdCache
import app.mapper.DiscoverEntryRelationMapper
import app.mapper.MediaEntryMapper
import app.mapper2.DiscoverAdditionalInfoMapper
import app.convert.orZero
import app.model7.DiscoverEntryType
import app.model7.MediaEntry
import app.model7.PageSection
import ranking.mapper.GripperRankingMapper
import moreList.EntryDataStore
import game.type.CurationType
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.functions.BiFunction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.rx3.asFlowable
import javax.inject.Inject
import show.grip.data.api.responses.DiscoverEntryResponse
import show.grip.data.api.responses.MoreListResponse
import show.grip.data.database.entities.GripperRankingEntity
import show.grip.domain.model.ranking.GripperRanking
import show.grip.data.api.responses.discover.promotion.PromotionMediaEntryResponse
import show.grip.data.database.entities.PromotionEntryEntity
import show.grip.data.database.model.DiscoverEntryRelation
import show.grip.data.database.model.MediaEntryRelation
import show.grip.data.api.responses.discover.carousel.MediaResponse
import show.grip.data.api.responses.ranking.RankingEntryResponse

class DiscoverRepository
@Inject constructor(
    val discoverApi: DiscoverApi,
    val moreListDao: MoreListDao,
    val entryDao: CommentEntryDao2,
    val gripperRankingDao: GripperRankingDao,
    val discoverEntryDataStore: EntryDataStore<DiscoverEntryResponse>,
    val discoverEntryRelationToDiscoverEntry: DiscoverEntryRelationMapper,
    val entryListIdGenerator: KeyIdCache,
    val discoverAdditionalInfoResponseToDiscoverAdditionalInfo: DiscoverAdditionalInfoMapper,
    val rankingEntryDataStore: EntryDataStore<RankingEntryResponse>,
    val gripperRankingEntityToGripperRanking: GripperRankingMapper,
    @JvmField val mediaEntryDataStore: EntryDataStore<MediaResponse>,
    @JvmField val mediaTabDao : MediaTabDao,
    val mediaDao : MediaEntryDao,
    val mediaEntryMapper: MediaEntryMapper,
    @JvmField val transactionRunner: app.cache.convert.Executor2,
    val promotionEntryDao : PromotionEntryDao,
) : StatsApi {
    override fun observeStats(): Single<Any> = discoverApi.getDiscoverAdditionalInfo().map { response -> discoverAdditionalInfoResponseToDiscoverAdditionalInfo.map(response) }

    // The tab's ranking is added as one entry of the list key (the ranking tab's entry).
    override fun fetchStatsSummary(key: Long, gripId: Long): Completable =
        discoverApi.getRankings(gripId).doOnSuccess(RankingEntryStoreFunction(this, key)::invoke).ignoreElement()

    // The three null arguments are passed as they stand; only key and size shape the request.
    // The tab's paging state and its media list (replaced) are stored under gripId in one transaction.
    override fun fetchStatsRange(size: Int, key: Long, gripId: Long): Completable =
        discoverApi.getMediaTab(key, null, null, null, size).doOnSuccess(MediaTabHandler(this, gripId)::invoke).ignoreElement()

    // The promotion key's stored media, keeping only shorts whose id equals shortsId, so the
    // result holds zero or more matches and is empty when nothing matches.
    override fun fetchStatsByKey(key: Long, shortsId: String): Flowable<Any> =
        (promotionEntryDao.observePromotionEntry(key) as Flow<PromotionEntryEntity>).asFlowable()
            .switchMap { promotion -> (mediaDao.observeMediaEntryById(promotion.entryId) as Flow<List<MediaEntryRelation>>).asFlowable() }
            .map { relations ->
                relations.map { relation -> mediaEntryMapper.toMediaEntry(relation) }.filter { media ->
                    media.shorts?.shortsId == shortsId
                }
            }

    // The seller ranking is stored as the one gripper ranking row.
    override fun statsCache(): Completable = discoverApi.getSellerRanking()
        .doOnSuccess { result ->
            gripperRankingDao.insert(GripperRankingEntity(lastUpdatedTime = result.standard, description = result.description, list = result.list))
        }.ignoreElement()

    override fun fetchStatsOverview(): Flowable<GripperRanking> = (gripperRankingDao.observeRankings() as Flow<GripperRankingEntity?>).filterNotNull().asFlowable()
        .map { rankings -> gripperRankingEntityToGripperRanking.map(rankings) }

    // Pages the whole discover list; its cursor is the "DiscoverContent" list's. The page is split
    // by saveDiscoverPage.
    override fun observeStatsFlag(gripId: Long, force: Boolean): Completable = observeFlag(entryListIdGenerator.idFor("DiscoverContent"), force)
        .flatMapCompletable(CursorFetchFunction2(this, gripId)::invoke)

    override fun observeStatsList(): Flowable<List<Any>> {
        val list1 = entryListIdGenerator.idFor("Discover")
        val list2 = entryListIdGenerator.idFor("DiscoverContent")
        // Emits only after both lists have emitted once, then re-emits the concatenation whenever
        // either changes; "Discover" sections always come before "DiscoverContent" ones.
        return Flowable.combineLatest(
            observeSections(list1), observeSections(list2),
            ListCombiner()
        )
    }

    // A category's contents page into the "DiscoverContent" list.
    override fun fetchStatsFlag(gripId: Long, force: Boolean): Completable {
        val list = entryListIdGenerator.idFor("DiscoverContent")
        return observeFlag(list, force).flatMapCompletable(CursorPageLoader2(this, gripId, list)::invoke)
    }

    override fun observeStatsDetail(key: Long, mediaType: CurationType): Flowable<List<MediaEntry>> =
        (mediaDao.observeMediaEntry(entryListIdGenerator.idFor("MediaPlayContent$key${mediaType.name}"), mediaType.name) as Flow<List<MediaEntryRelation>>)
            .asFlowable().map {
                it.map { relation -> mediaEntryMapper.toMediaEntry(relation) }
            }

    override fun fetchStatsDetail(key: Long, mediaType: CurationType): Flowable<List<MediaEntry>> =
        (mediaDao.observeMediaEntryById(entryListIdGenerator.idFor("PromotionPlayContent$key${mediaType.name}")) as Flow<List<MediaEntryRelation>>)
            .asFlowable().map {
                it.map { relation -> mediaEntryMapper.toMediaEntry(relation) }
            }

    override fun observeStatsWithFilter(
        key: Long,
        force: Boolean,
        filterValue: String?,
        mediaType: CurationType
    ): Completable {
        val list = entryListIdGenerator.idFor("PromotionPlayContent$key${mediaType.name}")
        // Same cursor rule as observeFlag; a forced load sends no cursor.
        return observeFlag(list, force).flatMapCompletable { cursor ->
            discoverApi.getPromotionEntry(key, if (force) null else cursor, filterValue, mediaType.name).doOnSuccess { response ->
                val promotion = response as PromotionMediaEntryResponse
                mediaEntryDataStore.saveMoreList(list, MoreListResponse(promotion.cursor, promotion.more, list = promotion.promotionList), cursor == 0L)
            }.ignoreElement()
        }
    }

    override fun fetchStatsWithFilter(
        key: Long,
        force: Boolean,
        filterValue: String?,
        mediaType: CurationType
    ): Completable {
        val list = entryListIdGenerator.idFor("MediaPlayContent$key${mediaType.name}")
        // A zero cursor is sent as none.
        return observeFlag(list, force).flatMapCompletable { cursor ->
            discoverApi.getMediaTab(key, if (cursor == 0L) null else cursor, filterValue, mediaType.name, null).doOnSuccess { response ->
                mediaEntryDataStore.saveMoreList(list, MoreListResponse(response.cursor, response.more, list = response.mediaList), cursor == 0L)
            }.ignoreElement()
        }
    }

    // Returns a cursor only when paging should continue: force always yields 0 so the fetch
    // restarts from the first page, otherwise an empty Maybe when more is false, and the caller
    // then completes without fetching.
    fun observeFlag(list: Long, force: Boolean): Maybe<Long> {
        return if (force) Maybe.just(0L) else moreListDao.findByEntryListId(list)
            .filter { moreList -> moreList.more }
            .map { moreList -> moreList.cursor }
    }

    fun observeSections(list: Long): Flowable<List<PageSection>> =
        (entryDao.observeEntryRank(list) as Flow<List<DiscoverEntryRelation>>).asFlowable().map { relations ->
            relations.mapIndexed { index, relation -> discoverEntryRelationToDiscoverEntry.map(index, relation) }
        }

    // Entries up to and including the first product category go to "Discover", the rest to
    // "DiscoverContent"; without a product category the whole page goes to the content list. A
    // zero cursor (first page) replaces both lists.
    fun saveDiscoverPage(response: MoreListResponse<DiscoverEntryResponse>, cursor: Long) {
        val productSectionEnd = response.list.indexOfFirst { it.viewType == DiscoverEntryType.PRODUCT_CATEGORY }
            .takeIf { it != -1 }?.plus(1)
        if (productSectionEnd != null) {
            discoverEntryDataStore.saveMoreList(
                entryListIdGenerator.idFor("Discover"),
                response.copy(list = response.list.subList(0, productSectionEnd), total = productSectionEnd.toLong()),
                cursor == 0L,
            )
        }
        val contentList = response.list.subList(productSectionEnd.orZero(), response.list.size)
        discoverEntryDataStore.saveMoreList(
            entryListIdGenerator.idFor("DiscoverContent"),
            response.copy(list = contentList, total = contentList.size.toLong()),
            cursor == 0L,
        )
    }

    /**
     * 두 목록을 하나의 리스트로 합침
     */
    class ListCombiner : BiFunction<List<PageSection>, List<PageSection>, List<Any>> {
        /**
         * Order is kept: every section of t1 comes before every section of t2.
         */
        override fun apply(t1: List<PageSection>, t2: List<PageSection>) = t1 + t2
    }
}
