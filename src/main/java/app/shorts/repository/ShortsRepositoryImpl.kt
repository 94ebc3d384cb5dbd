/*
 * Keeps the shorts tables in Room in step with the remote ShortsApi and holds one in-memory upload
 * draft. The publish, private, delete, load and edit paths call the server first and touch local
 * tables only after it returns, so a failed request leaves local rows as they were. The two like
 * methods work the other way round: they write locally first and undo the write on failure.
 * loadShorts fetches one shorts and writes its shorts, owner, product and reservation rows in one
 * transaction, and editShorts reuses it to refresh after an edit.
 */
package app.shorts.repository

import androidx.room.withTransaction
import app.debug.UrlProvider
import app.json3.ShortsLocalDataSource
import app.shorts.cache.ShortsCountStore
import app.shorts.db.ShortsDao4 as MyShortsDao
import app.shorts.db.ShortsDao
import app.shorts.db.ShortsOwnerDao
import app.shorts.db.ShortsProductDao
import app.shorts.db.ShortsReservationDao
import app.shorts.db.UploadCache
import app.shorts.history.SylaLinData
import app.shorts.history.SylaLinInfoData
import app.shorts.history.ShortsData
import app.shorts.history.ShortsRegisterData
import app.shorts.history.ShortsReservationData
import app.shorts.history.ShortsUploadCacheData
import app.shorts.history.ValidateShortsResultData
import app.shorts.remote.ShortsApi

import co.dalleno.shorts.data.source.local.model.ShortsEntity
import co.dalleno.shorts.data.source.local.model.ShortsOwnerEntity
import co.dalleno.shorts.data.source.local.model.ShortsProductEntity
import co.dalleno.shorts.data.source.local.model.ShortsReservationEntity
import co.dalleno.shorts.data.source.remote.model.SylaLinRequest
import co.dalleno.shorts.data.source.remote.model.ShortsRegisterRequest
import co.dalleno.shorts.data.source.remote.model.WatchShortsRequestBody

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

/**
 * transactionRunner is used only for its db, which loadShorts needs to group its four inserts into
 * one Room transaction.
 */
class ShortsRepositoryImpl(
    private val api: ShortsApi,
    private val urlProvider: UrlProvider,
    private val shortsDao: ShortsDao,
    private val ownerDao: ShortsOwnerDao,
    private val productDao: ShortsProductDao,
    private val reservationDao: ShortsReservationDao,
    private val myShortsDao: MyShortsDao,
    private val countCache: ShortsCountStore,
    private val transactionRunner: ShortsLocalDataSource
) : ShortsRepository {
    /**
     * Each repository instance owns its own draft holder, so the upload cache lives only in memory
     * and is not shared with other instances.
     */
    private val cache = UploadCache()
    override suspend fun changeShortsToPrivate(shortsId: String) {
        // If the server call throws, neither table below is updated.
        api.closeShorts(shortsId)
        myShortsDao.updatePublished(false, shortsId)

        // Both the owner's list table and the general shorts table store the published flag, so
        // both are changed to keep them from disagreeing.
        shortsDao.updatePublished(false, shortsId)
    }

    override fun observeShorts(shortsId: String): Flow<ShortsData?> {
        // filterNotNull drops emissions while no row exists, so despite the nullable type this
        // flow never emits null and stays silent until loadShorts inserts the row.
        return shortsDao.observeShort(shortsId).filterNotNull().map { ShortsData.of(it) }
    }

    override suspend fun deselectShortsLike(shortsId: String) {
        // Update the local like state first and roll it back if the request fails.
        try {
            // Marking before the request lets anything observing observeShorts see the change at
            // once.
            shortsDao.markUnliked(shortsId)
            api.unlikeShorts(shortsId)
        } catch (e: Exception) {
            // Any Exception, including coroutine cancellation, restores the liked flag before it
            // is rethrown to the caller.
            shortsDao.markLiked(shortsId)
            throw e
        }
    }

    override fun clearCache() {
        // Observers of observeCache receive null, meaning no draft is held.
        cache.uploadCache.value = null
    }

    override suspend fun selectShortsLike(shortsId: String) {
        // Update the local like state first and roll it back if the request fails.
        try {
            shortsDao.markLiked(shortsId)
            // If the request fails, the catch below reverses markLiked and rethrows, so the caller
            // still sees the failure.
            api.likeShorts(shortsId)
        } catch (e: Exception) {
            shortsDao.markUnliked(shortsId)
            throw e
        }
    }

    override suspend fun validateShorts(shortsId: String): ValidateShortsResultData {
        // Only a mapping of the server response; nothing is written locally.
        val result = api.validateShorts(shortsId)
        return ValidateShortsResultData(
            shortsId = result.shortsId,
            coverUrl = result.coverUrl,
            userId = result.userId
        )
    }

    override fun observeCache(): StateFlow<ShortsUploadCacheData?> {
        // Callers get a read-only view. Because StateFlow compares values by equality, setting a
        // draft equal to the current one produces no new emission.
        return cache.uploadCache.asStateFlow()
    }

    override suspend fun getSylaLinInfo(shortsId: String): SylaLinInfoData {
        val result = api.getSylaLinInfo(shortsId = shortsId)

        return SylaLinInfoData(
            description = result.description,
            coverUrl = result.coverUrl,
            duration = result.duration,
            tagList = result.tagList,
            productIdList = result.productIdList,
            reservation = result.reservation?.run {
                ShortsReservationData(
                    reservationId = reservationId,
                    hasContent = hasContent,
                    contentId = contentId,
                    contentType = contentType,
                    scheduledAt = scheduledAt,
                    formattedScheduledTime = formattedScheduledTime,
                    formattedScheduledDay = formattedScheduledDay
                )
            }
        )
    }

    override suspend fun deleteShorts(shortsId: String) {
        // The server delete comes first; if it throws, both local rows and the count remain
        // untouched.
        api.deleteShorts(shortsId)
        myShortsDao.delete(shortsId)
        shortsDao.delete(shortsId)
        // The count store is refreshed last, after both local tables have changed, so the
        // recomputed count reflects the removal (one shorts less).
        countCache.refreshCount { it - 1 }
    }

    override suspend fun changeShortsToPublish(shortsId: String) {
        api.publishShorts(shortsId)
        myShortsDao.updatePublished(true, shortsId)

        shortsDao.updatePublished(true, shortsId)
    }

    override suspend fun loadShorts(shortsId: String) {
        val shortsResponse = api.getShorts(shortsId)
        val ownerResponse = shortsResponse.owner

        // The entities are built before the transaction opens, so the transaction body contains
        // only the inserts.
        val shortsEntity = ShortsEntity(
            shortsId = shortsResponse.shortsId,
            ownerId = ownerResponse.userId,
            title = shortsResponse.title,
            description = shortsResponse.description,
            coverUrl = shortsResponse.coverUrl,
            playbackUrl = shortsResponse.playbackUrl,
            viewCount = shortsResponse.viewCount,
            likeCount = shortsResponse.likeCount,
            commentCount = shortsResponse.commentCount,
            productCount = shortsResponse.productCount,
            couponCount = shortsResponse.couponCount,
            duration = shortsResponse.duration,
            width = shortsResponse.width,
            height = shortsResponse.height,
            punished = shortsResponse.punished,
            published = shortsResponse.published,
            deleted = shortsResponse.deleted,
            followCoupon = shortsResponse.followCoupon,
            userLiked = shortsResponse.userLiked,
            createdAt = shortsResponse.createdAt,
            modifiedAt = shortsResponse.modifiedAt,
            publishedAt = shortsResponse.publishedAt,
            punishedReason = shortsResponse.punishedReason,
            tagList = shortsResponse.tagList
        )
        val ownerEntity = ShortsOwnerEntity(
            userId = ownerResponse.userId,
            userTag = ownerResponse.userTag,
            userName = ownerResponse.userName,
            profileUrl = ownerResponse.profileUrl,
            monthlySeller = ownerResponse.monthlySeller,
            live = ownerResponse.live,
            followerCount = ownerResponse.followerCount,
            categoryName = ownerResponse.categoryName,
            sellerGrade = ownerResponse.sellerGrade,
            bio = ownerResponse.bio,
            newbie = ownerResponse.newbie
        )
        val productResponse = shortsResponse.activatedProduct

        val productEntity = ShortsProductEntity(
            shortsId = shortsResponse.shortsId,
            productId = productResponse.productId,
            name = productResponse.name,
            imageUrl = productResponse.imageUrl,
            price = productResponse.price,
            discountRate = productResponse.discountRate,
        )

        // The reservation and activated product are read without a null check here, while
        // getSylaLinInfo treats reservation as nullable; this mapping relies on loadShorts
        // always returning both.
        val reservationEntity = ShortsReservationEntity(
            shortsId = shortsResponse.shortsId,
            reservationId = shortsResponse.reservation.reservationId,
            hasContent = shortsResponse.reservation.hasContent,
            contentId = shortsResponse.reservation.contentId,
            contentType = shortsResponse.reservation.contentType,
            scheduledAt = shortsResponse.reservation.scheduledAt,
            formattedScheduledTime = shortsResponse.reservation.formattedScheduledTime,
            formattedScheduledDay = shortsResponse.reservation.formattedScheduledDay
        )

        // Running the four inserts in one transaction means observers never see a shorts row
        // without its owner, product or reservation rows.
        transactionRunner.db.withTransaction {
            shortsDao.insertShort(shortsEntity)
            ownerDao.insertOwner(ownerEntity)
            productDao.insertProduct(productEntity)
            reservationDao.insertReservation(reservationEntity)
        }
    }

    override fun buildShortsUrl(shortsId: String): String {
        // For sharing URL S and id abc this gives S/shorts/abc. The base is used exactly as
        // returned, so any trailing slash on it ends up in the result.
        return "${urlProvider.getSharingUrl()}/shorts/$shortsId"
    }

    override fun updateCache(data: ShortsUploadCacheData) {
        cache.uploadCache.value = data
    }

    override suspend fun watchShorts(shortsId: String, watchTime: Long) {
        // Only the watch time is sent; no local count or row is changed here.
        api.watchShorts(shortsId, WatchShortsRequestBody(watchTime))
    }

    override suspend fun editShorts(
        shortsId: String,
        data: SylaLinData
    ) {
        api.editShorts(
            shortsId = shortsId,
            request = SylaLinRequest(
                description = data.description,
                tagList = data.tagList,
                productIds = data.productIds,
                reservationId = data.reservationId,
                isAutoReservationEnabled = data.isAutoReservationEnabled,
                liveReservationStart = data.liveReservationStart
            )
        )

        // The local rows are refreshed from the server only after the edit succeeds. If editShorts
        // on the API throws, this reload never runs.
        loadShorts(shortsId)
    }

    override suspend fun registerShorts(
        data: ShortsRegisterData
    ): String {
        val response = api.registerShorts(
            ShortsRegisterRequest(
                coverPath = data.coverPath,
                description = data.description,
                videoPath = data.videoPath,
                tagList = data.tagList,
                productIds = data.productIds,
                reservationId = data.reservationId,
                isAutoReservationEnabled = data.isAutoReservationEnabled,
                liveReservationStart = data.liveReservationStartMillis
            )
        )

        // The server's result string is returned as is. No local table or count is written, so the
        // new shorts appears locally only once it is loaded.
        return response.result
    }
}
