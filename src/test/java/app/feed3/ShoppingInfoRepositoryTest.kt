package app.feed3

import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import app.usecase.GetShoppingCountUseCase
import app.usecase.ShoppingCartUseCase
import app.usecase.ShoppingUseCase
import app.usecase.ShoppingUseCase2
import cache2.ShoppingInfoCache
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import shopping.ShoppingInfo
import show.grip.App

/** The root's shopping info repository (`notificationApiProvider` = `shoppingRepositoryProvider`), as the app's use cases reach it. */
@RunWith(RobolectricTestRunner::class)
class ShoppingInfoRepositoryTest {

    private val root = ApplicationProvider.getApplicationContext<App>().generatedComponent() as AppComponent
    private val repository = root.notificationApiProvider.get()

    @Test
    fun cartCountComesFromTheCachedShoppingInfoIsResetToZeroAndShoppingServiceMembersFailAsErrors() {
        val counts = GetShoppingCountUseCase(repository).execute(Unit).test()
        val infos = ShoppingUseCase(root.shoppingRepositoryProvider.get()).execute(Unit).test()
        counts.awaitCount(1)
        infos.awaitCount(1)

        (repository as ShoppingInfoRepositoryImpl).shoppingInfoCacheDao.filterSubject.onNext(ShoppingInfoCache(cartCount = 3, couponCount = 2))
        counts.awaitCount(2)
        infos.awaitCount(2)
        ShoppingCartUseCase(repository).execute(Unit).test().assertComplete()
        counts.awaitCount(3)
        infos.awaitCount(3)

        counts.assertValues(0L, 3L, 0L)
        assertEquals(listOf(0L to 0, 3L to 2, 0L to 2), infos.values().map { (it as ShoppingInfo).let { info -> info.cartCount to info.couponCount } })
        ShoppingUseCase2(repository).execute(Unit).test().assertError(UnsupportedOperationException::class.java)
    }
}
