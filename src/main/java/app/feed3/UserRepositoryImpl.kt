/*
 * Loads paged user lists (search, following, follower, block, recommended) from the user API into
 * local stores, and exposes stored entries as streams. It also handles terms agreement and the
 * saved short address. A loader and its reader meet through the Long id that entryListIdGenerator
 * returns for the same key string, so both sides must build that string identically. With the
 * refresh flag set, a loader always requests page 0. Otherwise it resumes from the cursor stored
 * in moreListDao, and does nothing when no further page is marked. Terms agreement results go to
 * velroToCacheDao, and the short address goes to personalInfoPrefs.
 */
package app.feed3

import api.contentqna.UserApi
import app.datastore.VelroToHolder
import app.datastore.SearchResultCountCache
import co.dalleno.common.type.VelroToType
import app.mapper2.SearchPagingMapper
import app.data.dao.BlockingDao
import app.data.dao.CommentEntryDao2
import app.data.dao.MoreListDao
import moreList.EntryDataStore
import app.cache.convert.TransactionRunner
import app.data.TermsApi
import app.cache.KeyIdCache
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single
import app.mapper.UserEntryMapper
import io.reactivex.BackpressureStrategy
import io.reactivex.schedulers.Schedulers
import show.grip.data.database.views.UserEntryView
import app.prefs2.PersonalInfoPrefs
import show.grip.data.api.responses.BlockUserEntryResponse
import show.grip.data.api.responses.FollowerUserEntryResponse
import show.grip.data.api.responses.RecommendUserEntryResponse
import show.grip.data.api.responses.UserEntryResponse
import data.mapping.MoreListResponseMapper

/**
 * The mapper fields turn API responses and database views into stored or returned shapes.
 * entryListIdGenerator is the single source of list ids, so every loader and reader below relies
 * on it returning the same id for the same string.
 */
class UserRepositoryImpl(
    private val userApi: UserApi,
    private val personalInfoPrefs: PersonalInfoPrefs,
    private val moreListDao: MoreListDao,
    blockingDao: BlockingDao,
    private val userDataStore: EntryDataStore<UserEntryResponse>,
    private val followerUserDataStore: EntryDataStore<FollowerUserEntryResponse>,
    private val blockUserDataStore: EntryDataStore<BlockUserEntryResponse>,
    private val recommendUserDataStore: EntryDataStore<RecommendUserEntryResponse>,
    private val entryDao: CommentEntryDao2,
    private val searchCacheDao: SearchResultCountCache,
    private val userEntryViewToUserEntry: UserEntryMapper,
    private val searchPagingResponseToSearchResultCountCacheEntity: SearchPagingMapper,
    private val searchPagingResponseToMoreListResponse: MoreListResponseMapper<UserEntryResponse>,
    private val entryListIdGenerator: KeyIdCache,
    private val transactionRunner: TransactionRunner,
    internal val velroToCacheDao: VelroToHolder
) : TermsApi{
    /**
     * 약관 동의 상태를 조회하는 [TermsApi.observeVelroTo] 구현
     * - [userApi].[getTermsAgreement] 호출 후 응답을 [velroToCacheDao]에 저장하고 동의 여부로 변환
     */
    override fun observeVelroTo(termsType: VelroToType): Single<Any> =
        userApi.getTermsAgreement(termsType.code)
            .flatMap { isAccepted ->
                Completable.fromAction { velroToCacheDao.insert(termsType, isAccepted.agreed) }.andThen(Single.just(isAccepted))
            }
            .map<Any> { isAccepted -> isAccepted.agreed }

    /**
     * 주어진 [shortAddress]를 저장하는 [TermsApi.fetchTermsLink] 구현
     */
    override fun fetchTermsLink(shortAddress: String): Completable = Completable.fromAction {
        // termsRepository observes this same preference, so its subscribers see the new value
        // unless it equals the one before.
        personalInfoPrefs.shortAddress.set(shortAddress)
    }

    /**
     * 팔로잉 사용자 목록을 방출하는 [TermsApi.fetchTermsText] 구현
     * @param targetUserId 대상 사용자 ID
     * @param deviceToken 목록 ID 생성에 함께 쓰이는 값
     */
    override fun fetchTermsText(
        targetUserId: String,
        deviceToken: String?
    ) = entryListIdGenerator
        .idFor("FollowingUser" + targetUserId + deviceToken)
        .let { entryDao.observeUserEntries(it) as Flowable<List<UserEntryView>> }
        .map<Any> { entries -> entries.map(userEntryViewToUserEntry::map) }

    /**
     * Search paging: the list id comes from "SearchUser" plus the query, so each query keeps its
     * own list. If nextPageKey is empty, searchUsers is never called and the Completable just
     * completes. Otherwise the response is stored on success and the Completable finishes after
     * that.
     */
    override fun observeTermsState(
        query: String,
        isLongAccessValid: Boolean
    ) =
        entryListIdGenerator.idFor("SearchUser" + query).let { entryListId ->
            nextPageKey(entryListId, isLongAccessValid)
                .flatMap { key ->
                    userApi.searchUsers(query, key).toMaybe().doOnSuccess { response ->
                        transactionRunner.execute {
                            // Both writes go through one transactionRunner.execute call, so the
                            // result count and the page are written as a pair.
                            searchCacheDao.publishSearchResultCount(query, searchPagingResponseToSearchResultCountCacheEntity.map(response))
                            // The last argument is true when the requested key was 0, which is
                            // what a refresh produces.
                            userDataStore.saveMoreList(entryListId, searchPagingResponseToMoreListResponse.map(response), key == 0L)
                        }
                    }
                }
                .ignoreElement()
        }

    /**
     * Reads the list that observeTermsState fills for the same query; the key string must match it
     * exactly.
     */
    override fun fetchTermsState(query: String) =
        getUserEntries(entryListIdGenerator.idFor("SearchUser" + query))

    /**
     * Following-list loader, read back by fetchTermsText. Kotlin string concatenation turns a null
     * deviceToken into "null", so targetUserId "u1" with no token gives the key
     * "FollowingUseru1null" on both sides.
     */
    override fun updateTermsState(targetUserId: String, deviceToken: String?, isBiometricEnabled: Boolean) =
        entryListIdGenerator.idFor("FollowingUser" + targetUserId + deviceToken).let { entryListId ->
            nextPageKey(entryListId, isBiometricEnabled).flatMapCompletable { key ->
                userApi.getFollowingList(targetUserId, deviceToken, key)
                    .flatMapCompletable { response -> Completable.fromAction { userDataStore.saveMoreList(entryListId, response, key == 0L) } }
            }
        }

    /**
     * Reads the recommended list that fetchTermsAgreement fills.
     */
    override fun fetchTermsVersion() =
        getUserEntries(entryListIdGenerator.idFor("RecommendUser"))

    /**
     * The block list takes no user or query, so every caller shares the one "BlockUser" list,
     * which observeTermsAgreement reads.
     */
    override fun observeTermsVersion(isBiometricEnabled: Boolean) =
        entryListIdGenerator.idFor("BlockUser").let { entryListId ->
            nextPageKey(entryListId, isBiometricEnabled).flatMapCompletable { key ->
                userApi.getBlockList(key)
                    .flatMapCompletable { response -> Completable.fromAction { blockUserDataStore.saveMoreList(entryListId, response, key == 0L) } }
            }
        }

    /**
     * Recommended-channel loader; a refresh stores page 0, while later calls append from the
     * stored cursor.
     */
    override fun fetchTermsAgreement(isLongAccessValid: Boolean) =
        entryListIdGenerator.idFor("RecommendUser").let { entryListId ->
            nextPageKey(entryListId, isLongAccessValid).flatMapCompletable { key ->
                userApi.getRecommendedChannels(key)
                    .flatMapCompletable { response -> Completable.fromAction { recommendUserDataStore.saveMoreList(entryListId, response, key == 0L) } }
            }
        }

    /**
     * The preference stream moves to the io scheduler and drops consecutive repeats, so "a", "a",
     * "b" reaches subscribers as "a", "b". LATEST keeps only the newest value when the subscriber
     * is slower.
     */
    override fun termsRepository() =
        // 저장된 값을 관찰하고 연속으로 같은 값은 걸러냄
        Flowable.fromPublisher(personalInfoPrefs.shortAddress
            .asObservable()
            .observeOn(Schedulers.io())
            .distinctUntilChanged()
            .toFlowable(BackpressureStrategy.LATEST))
            .map<Any> { it }

    /**
     * Always sends true for the given terms type; observeVelroTo later caches whatever agreed
     * value the server reports.
     */
    override fun fetchVelroTo(termsType: VelroToType) = termsType.code
        .let { userApi.updateTermsAgreement(it, true) }
        .doOnComplete {
            // The local update runs only after the server call completes; on error the cache does
            // not change.
            velroToCacheDao.insert(termsType, true)
        } // 약관 동의 요청 완료 후 로컬 캐시 업데이트

    /**
     * Reads the follower list that submitTermsAgreement fills, using the same key string built
     * from targetUserId and deviceToken.
     */
    override fun observeTermsText(targetUserId: String, deviceToken: String?) =
        entryListIdGenerator
            .idFor("FollowerUser" + targetUserId + deviceToken)
            .let { entryDao.observeUserEntries(it) as Flowable<List<UserEntryView>> }
            .map<Any> { entries -> entries.map(userEntryViewToUserEntry::map) }

    /**
     * Follower-list loader: it writes to followerUserDataStore, while the following list in
     * updateTermsState uses userDataStore.
     */
    override fun submitTermsAgreement(
        targetUserId: String,
        deviceToken: String?,
        isLongAccessValid: Boolean
    ) =
        entryListIdGenerator.idFor("FollowerUser" + targetUserId + deviceToken).let { entryListId ->
            nextPageKey(entryListId, isLongAccessValid).flatMapCompletable { key ->
                userApi.getFollowerList(targetUserId, deviceToken, key)
                    .flatMapCompletable { response -> Completable.fromAction { followerUserDataStore.saveMoreList(entryListId, response, key == 0L) } }
            }
        }

    /**
     * Reads the shared block list that observeTermsVersion fills.
     */
    override fun observeTermsAgreement() =
        getUserEntries(entryListIdGenerator.idFor("BlockUser"))

    /**
     * 불러올 페이지의 키를 방출
     * - [isLongAccessValid] 이면 처음(0)부터, 아니면 저장된 목록 정보에서 다음 키를 조회
     */
    fun nextPageKey(entryId: Long, isLongAccessValid: Boolean): Maybe<Long> =
        if (isLongAccessValid) {
            // On refresh, the stored cursor is ignored: a list that has reached its end still
            // restarts at 0.
            Maybe.just(0L)
        } else {
            // With a stored list whose more flag is false, the result is empty and callers do
            // nothing, as with no stored list. A non-empty result carries the cursor.
            moreListDao.findByEntryListId(entryId).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .flatMap { moreList -> if (moreList.more) Maybe.just(moreList) else Maybe.empty() }
                .map { moreList -> moreList.cursor }
        }

    /**
     * The entries stored for this id (empty until the first page is stored).
     */
    fun getUserEntries(entryId: Long) =
        (entryDao.observeUserEntries(entryId) as Flowable<List<UserEntryView>>)
            .map<Any> { entries -> entries.map(userEntryViewToUserEntry::map) }
}
