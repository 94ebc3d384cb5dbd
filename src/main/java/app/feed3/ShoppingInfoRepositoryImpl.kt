package app.feed3

import api.contentqna.ShoppingApi
import app.common2.toBufferedFlowable
import app.data.NotificationApi
import app.datastore.FilterStateHolder
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.schedulers.Schedulers
import shopping.ShoppingInfo
import cache2.AdditionalProductCache
import cache2.ShoppingInfoCache
import cache2.UserGradeCache

/**
 * The shopping info repository on the in-memory shopping cache, filled from the shopping service
 * (`ShoppingApi`: cart count, shopping info).
 */
class ShoppingInfoRepositoryImpl(
    val shoppingApi: ShoppingApi,
    val shoppingInfoCacheDao: FilterStateHolder,
) : NotificationApi {
    /**
     * Builds on the unread stream and maps each emitted value once more.
     */
    override fun observeNotifications(): Flowable<Long> {
        return observeUnreadNotifications().map { (it as ShoppingInfo).cartCount }
    }

    /**
     * The cart count comes from the shopping service; it goes into the cached value through
     * `ShoppingInfoCache.withCartCount`.
     */
    override fun fetchNotifications(): Completable {
        return shoppingApi.fetchShoppingInfo().flatMapCompletable { response ->
            Completable.fromAction {
                val subject = shoppingInfoCacheDao.filterSubject
                subject.value?.let { subject.onNext(it.withCartCount(response.cartCount)) }
            }
        }
    }

    /**
     * Deferred: the cart count is reset only when the completable is subscribed.
     */
    override fun fetchNotificationSettings(): Completable = Completable.fromAction {
        val subject = shoppingInfoCacheDao.filterSubject
        val value = subject.value
        // Only a cached value is updated; an empty cache stays empty
        if (value != null) {
            subject.onNext(value.withCartCount(0))
        }
    }

    override fun observeUnreadNotifications(): Flowable<Any> {
        // Subscription to the filter subject is moved onto the given scheduler, so cache reads
        // happen off the caller's thread.
        val asFlow =
            shoppingInfoCacheDao.filterSubject.subscribeOn(
                Schedulers.io()
            )

        // Each cached value passes through ShoppingInfoMapper, so subscribers see domain models,
        // never cache rows.
        return asFlow.toBufferedFlowable().map<Any> { ShoppingInfoMapper(it) }
    }

    /**
     * The shopping info comes from the shopping service; it replaces the cached `ShoppingInfoCache`.
     */
    override fun fetchUnreadCount(): Completable {
        return shoppingApi.fetchShoppingCache().flatMapCompletable { dto ->
            Completable.fromAction {
                shoppingInfoCacheDao.filterSubject.onNext(
                    ShoppingInfoCache(
                        dto.cartCount,
                        dto.couponCount,
                        dto.friendInvitationEventPageScheme,
                        dto.friendInvitationDescription,
                        dto.wishProductCount,
                        dto.bannerList.map { it.toModel() },
                        dto.topBannerList.map { it.toModel() },
                        AdditionalProductCache.Factory.fromResponse(dto.additionalProduct),
                        AdditionalProductCache.Factory.fromResponse(dto.recommendedRelatedProducts),
                        dto.gradeInfo?.run { UserGradeCache(imageUrl, imageWidth, imageHeight) },
                        dto.progressOrderCount,
                        dto.progressInquiryCount,
                        dto.writableReviewCount,
                        dto.userKeywordCount,
                        dto.pointAmount,
                    ),
                )
            }
        }
    }
}
