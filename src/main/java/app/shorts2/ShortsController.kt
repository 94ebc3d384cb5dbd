package app.shorts2

import androidx.paging.PagingData
import app.shorts.domain.ShortsHistoryDomain
import app.shorts.domain.ShortsUploadCacheDomain
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import app.shorts.domain.ShortsDomain
import shorts.usecase.ShortsFlow
import shorts.usecase.ShortsHistoryFlow
import shorts.usecase.GetUploadCache
import shorts.usecase.UploadShorts
import app.shorts.history.ShortsUploadCacheData
import shorts.usecase.CommentRepositoryHolder
import shorts.usecase.MyShortsRepositoryHolder
import shorts.usecase.ProfileShortsSearchUseCase
import shorts.usecase.ProfileShortsUseCase
import shorts.usecase.ReactionRepositoryHolder
import shorts.usecase.ShortsCacheUseCase
import shorts.usecase.ShortsDeleteUseCase
import shorts.usecase.SylaLinInfoUseCase
import shorts.usecase.ShortsHistoryUseCase
import shorts.usecase.ShortsLikeUseCase
import shorts.usecase.ShortsReportUseCase
import shorts.usecase.ShortsRepositoryUseCase
import shorts.usecase.ShortsSaveUseCase
import shorts.usecase.ShortsShareUseCase
import shorts.usecase.ShortsStatsUseCase
import shorts.usecase.ShortsUploadUseCase
import shorts.usecase.ShortsUseCase
import shorts.usecase.TagShortsPagingUseCase
import shorts.usecase.TagShortsPagingFlow
import app.shorts.domain.TagShortsDomain
import shorts.usecase.ProfileShortsUseCase2
import shorts.usecase.CalviRaRepositoryHolder
import shorts.usecase.ShortsRepositoryHolderC
import app.shorts.domain.SylaLinInfoDomain
import app.shorts.history.SylaLinData
import shortsinfo.SylaLinInfo
import app.shorts.domain.MyShortsResultDomain
import app.shorts.domain.YourShortsResultDomain
import shorts.usecase.MyShortsListFlow
import shorts.usecase.GetYourShortsList

/**
 * Every use case is a lateinit property, so each must be assigned before any method here runs;
 * reading an unassigned one throws UninitializedPropertyAccessException.
 */
class ShortsController {

    /**
     * The names of these properties do not match their use case types; each method reaches its
     * store through the property of the same name, not the matching type.
     */
    internal lateinit var setUploadCache: ShortsRepositoryUseCase

    /** Uploads the cached shorts and registers it; the shorts upload worker runs it. */
    internal lateinit var uploadShorts: UploadShorts

    lateinit var shortsLoader: ProfileShortsUseCase

    lateinit var shortsRecommender: ShortsShareUseCase

    internal lateinit var shortsFavorite: TagShortsPagingUseCase

    lateinit var shortsSearch: ShortsLikeUseCase

    lateinit var shortsSharer: ShortsReportUseCase

    lateinit var like: ShortsSaveUseCase

    lateinit var shortsSearchRanker: ProfileShortsSearchUseCase

    lateinit var changeShortsVisibility: ReactionRepositoryHolder

    lateinit var shortsPlaylist: ShortsHistoryUseCase

    lateinit var shortsRemixer: MyShortsRepositoryHolder

    lateinit var shortsDownloader: CalviRaRepositoryHolder

    lateinit var shortsHistory: SylaLinInfoUseCase

    /** Sends a short's edited fields (the shorts edit screen). */
    lateinit var editShorts: ShortsRepositoryHolderC

    lateinit var shortsCategory: ShortsUploadUseCase

    lateinit var shortsTrending: CommentRepositoryHolder

    lateinit var shortsReport: ShortsUseCase

    internal lateinit var shortsTracker: ShortsCacheUseCase

    lateinit var shortsBookmark: ShortsDeleteUseCase

    lateinit var getShortsSharedUrl: ShortsStatsUseCase

    lateinit var deleteShorts: ShortsDeleteUseCase

    /** Pins a short on its owner's profile shorts tab. */
    lateinit var pin: ProfileShortsUseCase

    /** Takes a short off the pinned place of the profile shorts tab. */
    internal lateinit var unpin: ProfileShortsUseCase2


    /** The cached shorts upload as domain data; null while nothing is cached. */
    fun getUploadCache(): Flow<ShortsUploadCacheDomain?> = GetUploadCache(setUploadCache.repository.observeCache())

    /**
     * Copies every domain field one to one into the cache record, so a field added to
     * ShortsUploadCacheDomain is not stored unless it is also added here.
     */
    fun setUploadCache(domain: ShortsUploadCacheDomain) {
        setUploadCache.repository.updateCache(
            ShortsUploadCacheData(
                thumbnailUriString = domain.thumbnailUriString,
                mediaInfo = domain.mediaInfo,
                selectedProductIds = domain.selectedProductIds,
                descText = domain.descText,
                tagText = domain.tagText,
                selectedReservationId = domain.selectedReservationId,
                isAutoReservationEnabled = domain.isAutoReservationEnabled,
                liveReservationStartMillis = domain.liveReservationStartMillis,
                isFromJalteTix = domain.isFromJalteTix,
            )
        )
    }

    /**
     * Public visibility maps to publish and anything else to unpublish; nothing here checks the
     * current state, so repeat calls go straight to the repository.
     */
    suspend fun changeShortsVisibility(id: String, isPublished: Boolean) {
        if (isPublished) {
            changeShortsVisibility.repository.changeShortsToPublish(id)
        } else {
            changeShortsVisibility.repository.changeShortsToPrivate(id)
        }
    }

    /**
     * Delegates straight to the repository; an empty or unknown id is passed through unchecked.
     */
    suspend fun deleteShorts(shortsId: String) {
        deleteShorts.shortsRepository.deleteShorts(shortsId)
    }

    /**
     * Synchronous, unlike the suspend calls here, so the URL comes back without a coroutine.
     */
    fun getShortsSharedUrl(shortsId: String): String = getShortsSharedUrl.repository.buildShortsUrl(shortsId)

    /** The watch history, paged; each row mapped to its domain item. */
    fun getShortsHistory(): Flow<PagingData<ShortsHistoryDomain>> =
        ShortsHistoryFlow(shortsPlaylist.repository.getShortsHistoryPagingFlow())

    suspend fun deleteShortsHistory(shortsId: String) {
        shortsPlaylist.repository.deleteShortsHistory(shortsId)
    }

    fun clearShortsHistoryCache() {
        shortsPlaylist.repository.clearHistory()
    }

    /**
     * @param shortsId zzim를 요청하는 대상 쇼츠의 고유 아이디
     */
    suspend fun likeShorts(shortsId: String) {
        // Goes through the property named like, which holds a ShortsSaveUseCase.
        like.repository.selectShortsLike(shortsId)
    }

    suspend fun unlikeShorts(shortsId: String) {
        like.repository.deselectShortsLike(shortsId)
    }

    /** One shorts' detail as the cache updates it (nothing until it is loaded). */
    fun getShorts(shortsId: String): Flow<ShortsDomain> =
        ShortsFlow(shortsReport.shortsRepository.observeShorts(shortsId).filterNotNull())

    /** Fetches one shorts' detail into the cache. */
    suspend fun loadShorts(shortsId: String) {
        shortsReport.shortsRepository.loadShorts(shortsId)
    }

    /** The shorts of one tag, paged, each row mapped to its domain item. */
    fun getPaging3TagShortsList(tagSeq: Int): Flow<PagingData<TagShortsDomain>> =
        TagShortsPagingFlow(shortsCategory.repository.getPagingData(tagSeq))

    /** The saved description, tags, products, cover and reservation of one short, for editing. */
    suspend fun getSylaLinInfo(shortsId: String): SylaLinInfoDomain = shortsHistory.getSylaLinInfo(shortsId)

    /** Sends the edited fields of one short; the repository then reloads it into the local store. */
    suspend fun editShorts(shortsId: String, shortsInfo: SylaLinInfo) {
        editShorts.repository.editShorts(
            shortsId,
            SylaLinData(
                description = shortsInfo.description,
                tagList = shortsInfo.tagList,
                productIds = shortsInfo.productIdList,
                reservationId = shortsInfo.reservationId,
                isAutoReservationEnabled = shortsInfo.isAutoReservationEnabled,
                liveReservationStart = shortsInfo.reservationStartTime,
            )
        )
    }

    /** The title of one tag as the cache updates it. */
    fun getTagShortsTitle(tagSeq: Int): Flow<String> = shortsCategory.repository.observeTitle(tagSeq)

    /** The hashtag shorts list's repository (its pages, title and count); set where a controller lists a hashtag. */
    lateinit var hashtagShorts: app.shorts.repository.HashtagShortsRepository

    /** One hashtag's shorts, paged. */
    fun getPagingHashtagShorts(hashtag: String): Flow<PagingData<TagShortsDomain>> =
        TagShortsPagingFlow(hashtagShorts.pagedHashtagShorts(hashtag))

    /** The hashtag's title and its shorts count, as its pages bring them. */
    fun getHashtagShorts(hashtag: String): Flow<Pair<String, Long>> = hashtagShorts.cachedCursorFlow(hashtag)

    /** The signed-in user's own shorts, paged from the server. */
    fun getMyShortsList(userId: String): Flow<PagingData<MyShortsResultDomain>> =
        MyShortsListFlow(shortsDownloader.repository.getMyShortsPager(userId))

    /** The signed-in user's shorts count, as its pages bring it. */
    fun countMyShorts(): Flow<Long> = shortsDownloader.repository.observeTotalCount()

    /** Another user's shorts, paged from the server. */
    fun getYourShortsList(userId: String): Flow<PagingData<YourShortsResultDomain>> =
        GetYourShortsList(shortsDownloader.repository.getYourShortsPager(userId))

    /** Another user's shorts count, as its pages bring it. */
    fun countYourShorts(userId: String): Flow<Long> = shortsDownloader.repository.observeShortsCount(userId)
}
