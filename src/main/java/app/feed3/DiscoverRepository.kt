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
import app.model7.PageSection
import ranking.mapper.GripperRankingMapper
import moreList.EntryDataStore
import game.type.CurationType
import io.reactivex.Single
import io.reactivex.Flowable
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.functions.BiFunction
import javax.inject.Inject
import show.grip.data.api.responses.DiscoverEntryResponse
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
    val mediaEntryDataStore: EntryDataStore<MediaResponse>,
    val mediaTabDao : MediaTabDao,
    val mediaDao : MediaEntryDao,
    val mediaEntryMapper: MediaEntryMapper,
    val transactionRunner: app.cache.convert.Executor2,
    val promotionEntryDao : PromotionEntryDao,
) : StatsApi {
    override fun observeStats() = discoverApi.getDiscoverAdditionalInfo().map { response -> discoverAdditionalInfoResponseToDiscoverAdditionalInfo.mapToEntity(response) }
    override fun fetchStatsSummary(key: Long, gripId: Long) = discoverApi.getRankings(gripId).doOnSuccess { rankings ->
        rankingEntryDataStore.insertEntries(key, rankings)
    }.ignoreElement()
    // The three null arguments are passed as they stand; only key and size shape the request.
    override fun fetchStatsRange(size: Int, key: Long, gripId: Long) =
        discoverApi.getMediaTab(key, null, null, null, size).doOnSuccess { response ->
            mediaEntryDataStore.insertEntries(gripId, response)
        }.ignoreElement()


    override fun fetchStatsByKey(key: Long, shortsId: String) = promotionEntryDao.observePromotionEntry(key)
        .flatMap { entries -> promotionEntryDao.observeShorts(entries) }
        .map { relations -> mediaEntryMapper.mapPromotion(relations) }
        .map{
            // The filter keeps only shorts whose id equals shortsId, so the result holds zero or
            // more matches and is empty when nothing matches.
            val list = if (it.shorts().isNotEmpty()) {
                it.shorts().filter { shorts ->
                    shorts.id() == shortsId
                }
            } else emptyList()
            list
        }



    override fun statsCache() = discoverApi.getSellerRanking()
        .doOnSuccess { result ->
            entryDao.transaction {
                entryDao.insertList(result.sellers().map { seller ->
                    seller.asUserEntry()
                })
                entryDao.insertList(result.products().map { product ->
                    product.asProductEntry()
                })
                gripperRankingDao.insert(result.asRankingEntity())
            }
        }.ignoreElement()

    override fun observeStatsOverview() = gripperRankingDao.observeRankings().map { rankings -> gripperRankingEntityToGripperRanking.map(rankings) }

    // Uses the "DiscoverContent" list id for the cursor, but reads entries keyed by gripId.
    override fun observeStatsFlag(gripId: Long, force: Boolean): Completable = observeFlag(entryListIdGenerator.idFor("DiscoverContent"), force)
        .flatMapCompletable { lastRetrieve -> mediaEntryDataStore.observeEntries(gripId, lastRetrieve = lastRetrieve, cursor = null).ignoreElement() }
    override fun observeStatsList(): Flowable<List<PageSection>> {
        val list1 = entryListIdGenerator.idFor("Discover")
        val list2 = entryListIdGenerator.idFor("DiscoverContent")
        // Emits only after both lists have emitted once, then re-emits the concatenation whenever
        // either changes; "Discover" sections always come before "DiscoverContent" ones.
        return Flowable.combineLatest(
            moreListDao.findByEntryListId(list1).toSingle().flatMapPublisher { moreList ->
                entryDao.observeDiscoverEntries(list1).map { relations -> discoverEntryRelationToDiscoverEntry.map(relations) }
            }, moreListDao.findByEntryListId(
                list2
            ).toSingle().flatMapPublisher { moreList ->
                entryDao.observeDiscoverEntries(list2).map { relations -> discoverEntryRelationToDiscoverEntry.map(relations) }
            },
            ListCombiner()
        )
    }
    override fun fetchStatsFlag(gripId: Long, force: Boolean): Completable {
        val list = entryListIdGenerator.idFor("DiscoverContent")
        return observeFlag(list, force).flatMapCompletable { cursor ->
            discoverEntryDataStore.fetchEntries(gripId, list, cursor)
        }
    }
    override fun observeStatsDetail(key: Long, mediaType: CurationType) =
        mediaDao.observeMediaEntry(entryListIdGenerator.idFor("MediaPlayContent$key${mediaType.name}"),mediaType.name).map{
            mediaEntryMapper.map(it)
        }

    override fun fetchStatsDetail(key: Long, mediaType: CurationType) =
        mediaDao.observePromotionMedia(entryListIdGenerator.idFor("PromotionPlayContent$key${mediaType.name}")).map {
            mediaEntryMapper.map(it)
        }

    override fun observeStatsWithFilter(
        key: Long,
        force: Boolean,
        filterValue: String?,
        mediaType: CurationType
    ): Completable {
        val list = entryListIdGenerator.idFor("PromotionPlayContent$key${mediaType.name}")
        // Same cursor rule as observeFlag: force starts at 0, and a stored list with hasMore false
        // gives an empty Maybe, so no fetch runs.
        val delegate = (
            if (force) Maybe.just(0L) else moreListDao.findByEntryListId(list).toSingle()
                .filter { moreList -> moreList.hasMore }
                .map { moreList -> moreList.cursor }
            ).flatMapCompletable { cursor ->
                mediaEntryDataStore.fetchPromotionEntries(key, force, filterValue, mediaType, list, cursor)
            }
        return delegate

    }

    override fun fetchStatsWithFilter(
        key: Long,
        force: Boolean,
        filterValue: String?,
        mediaType: CurationType
    ): Completable {
        val list = entryListIdGenerator.idFor("MediaPlayContent$key${mediaType.name}")
        // Unlike the promotion path, this reads the cursor from the media tab linked to the entry;
        // firstOrError takes one snapshot of the observed stream and errors if it ends without
        // emitting.
        val delegate = (
            if (force) Single.just(0L) else entryDao.observeEntry(list)
                .flatMap { entry -> mediaTabDao.observeMediaTab(entry) }
                .firstOrError()
                .map { mediaTab -> mediaTab.cursor }
            ).flatMapCompletable { cursor ->
                mediaEntryDataStore.fetchMediaEntries(key, filterValue, mediaType, list, cursor)
            }
        return delegate
    }

    // Returns a cursor only when paging should continue: force always yields 0 so the fetch
    // restarts from the first page, otherwise an empty Maybe when hasMore is false, and the caller
    // then completes without fetching.
    fun observeFlag(list: Long, force: Boolean): Maybe<Long> {
        return if (force) Maybe.just(0L) else moreListDao.findByEntryListId(list).toSingle()
            .filter { moreList -> moreList.hasMore }
            .map { moreList -> moreList.cursor }
    }

    /**
     * 두 목록을 하나의 리스트로 합침
     */
    class ListCombiner : BiFunction<List<PageSection>, List<PageSection>, List<PageSection>> {
        /**
         * Order is kept: every section of t1 comes before every section of t2.
         */
        override fun apply(t1: List<PageSection>, t2: List<PageSection>) = t1 + t2
    }
}
