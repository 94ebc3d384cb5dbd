package app.shorts2

import app.shorts.domain.ShortsUploadCacheDomain
import app.shorts.history.ShortsUploadCacheData
import shorts.usecase.CommentRepositoryHolder
import usecase.DeleteShortsUseCase
import shorts.usecase.MyShortsRepositoryHolder
import shorts.usecase.ProfileShortsSearchUseCase
import shorts.usecase.ProfileShortsUseCase
import shorts.usecase.ReactionRepositoryHolder
import shorts.usecase.ShortsCacheUseCase
import shorts.usecase.ShortsDeleteUseCase
import shorts.usecase.SylaLinInfoUseCase
import shorts.usecase.ShortsHistoryUseCase
import shorts.usecase.ShortsLikeUseCase
import usecase.ShortsMuteUseCase
import usecase.ShortsPlayerUseCase
import usecase.ShortsPublisherUseCase
import usecase.ShortsReaderUseCase
import usecase.ShortsRepliesUseCase
import shorts.usecase.ShortsReportUseCase
import shorts.usecase.ShortsRepositoryUseCase
import shorts.usecase.ShortsSaveUseCase
import shorts.usecase.ShortsShareUseCase
import shorts.usecase.ShortsStatsUseCase
import usecase.ShortsSubscriptionUseCase
import shorts.usecase.ShortsUploadUseCase
import shorts.usecase.ShortsUseCase
import shorts.usecase.TagShortsPagingUseCase
import shorts.usecase.UploadShortsUseCase
import shorts.usecase.CalviRaRepositoryHolder

/**
 * Every use case is a lateinit property, so each must be assigned before any method here runs;
 * reading an unassigned one throws UninitializedPropertyAccessException.
 */
class ShortsController {

    /**
     * The names of these properties do not match their use case types; each method reaches its
     * store through the property of the same name, not the matching type.
     */
    lateinit var setUploadCache: ShortsRepositoryUseCase

    lateinit var shortsLoader: ProfileShortsUseCase

    lateinit var shortsRecommender: ShortsShareUseCase

    lateinit var shortsCreator: UploadShortsUseCase

    lateinit var shortsReader: ShortsReaderUseCase

    lateinit var shortsFavorite: TagShortsPagingUseCase

    lateinit var shortsSearch: ShortsLikeUseCase

    lateinit var shortsSharer: ShortsReportUseCase

    lateinit var shortsPlayer: ShortsPlayerUseCase

    lateinit var like: ShortsSaveUseCase

    lateinit var shortsSearchRanker: ProfileShortsSearchUseCase

    lateinit var shortsPublisher: ShortsPublisherUseCase

    lateinit var changeShortsVisibility: ReactionRepositoryHolder

    lateinit var shortsPlaylist: ShortsHistoryUseCase

    lateinit var shortsRemixer: MyShortsRepositoryHolder

    lateinit var shortsDownloader: CalviRaRepositoryHolder

    lateinit var shortsHistory: SylaLinInfoUseCase

    lateinit var shortsCategory: ShortsUploadUseCase

    lateinit var shortsTrending: CommentRepositoryHolder

    lateinit var shortsReport: ShortsUseCase

    lateinit var shortsSubscription: ShortsSubscriptionUseCase

    lateinit var shortsReplies: ShortsRepliesUseCase

    lateinit var shortsMute: ShortsMuteUseCase

    lateinit var shortsTracker: ShortsCacheUseCase

    lateinit var shortsBookmark: ShortsDeleteUseCase

    lateinit var getShortsSharedUrl: ShortsStatsUseCase

    lateinit var deleteShorts: DeleteShortsUseCase


    /**
     * Copies every domain field one to one into the cache record, so a field added to
     * ShortsUploadCacheDomain is not stored unless it is also added here.
     */
    fun setUploadCache(domain: ShortsUploadCacheDomain) {
        setUploadCache.repository.saveUploadCache(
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
    suspend fun changeShortsVisibility(shortsId: String, isVisibilityPublic: Boolean) {
        if (isVisibilityPublic) {
            changeShortsVisibility.repository.publish(shortsId)
        } else {
            changeShortsVisibility.repository.unpublish(shortsId)
        }
    }

    /**
     * Delegates straight to the repository; an empty or unknown id is passed through unchecked.
     */
    suspend fun deleteShorts(shortsId: String) {
        deleteShorts.repository.delete(shortsId)
    }

    /**
     * Synchronous, unlike the suspend calls here, so the URL comes back without a coroutine.
     */
    fun getShortsSharedUrl(shortsId: String): String = getShortsSharedUrl.repository.getSharedUrl(shortsId)

    /**
     * @param shortsId zzim를 요청하는 대상 쇼츠의 고유 아이디
     */
    suspend fun likeShorts(shortsId: String) {
        // Goes through the property named like, which holds a ShortsSaveUseCase.
        like.repository.like(shortsId)
    }
}
