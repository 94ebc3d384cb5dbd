package app.feed3

import app.common2.toBufferedFlowable
import app.data.NotificationApi
import app.datastore.FilterStateHolder
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.schedulers.Schedulers
import shopping.ShoppingInfo

/**
 * The shopping info repository on the in-memory shopping cache. Its shopping service
 * (`ShoppingApi`: cart count, shopping info) is named in no Retrofit interface of the app and none
 * of its paths is known, so the members that fetch from it fail with [NO_SHOPPING_SERVICE].
 */
class ShoppingInfoRepositoryImpl(
    val shoppingInfoCacheDao: FilterStateHolder,
) : NotificationApi {
    /**
     * Builds on the unread stream and maps each emitted value once more.
     */
    override fun observeNotifications(): Flowable<Long> {
        return observeUnreadNotifications().map { (it as ShoppingInfo).cartCount }
    }

    /**
     * The cart count comes from the shopping service (not in the build); its result would go into
     * the cache through `ShoppingInfoCache.withCartCount`.
     */
    override fun fetchNotifications(): Completable {
        return Completable.error(noShoppingService())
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
     * The shopping info comes from the shopping service (not in the build); its result would
     * replace the cached `ShoppingInfoCache`.
     */
    override fun fetchUnreadCount(): Completable {
        return Completable.error(noShoppingService())
    }

    private fun noShoppingService() = UnsupportedOperationException(NO_SHOPPING_SERVICE)

    companion object {
        const val NO_SHOPPING_SERVICE = "No shopping service (ShoppingApi) in the build (its endpoints are named nowhere)"
    }
}
