/*
 * Tests the shopping repository's cart count and shopping info against a local server that answers
 * by path alone. The cart-count path returns 5, and the shopping path returns cartCount 3 with
 * couponCount 2. The single test subscribes to two streams first, then runs four steps. After each
 * step it waits for both streams to emit one more value, so the Nth value of each stream belongs
 * to the Nth step.
 */
package app.feed3

import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import app.usecase.GetShoppingCountUseCase
import app.usecase.ShoppingCartUseCase
import app.usecase.ShoppingUseCase
import app.usecase.ShoppingUseCase2
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.concurrent.TimeUnit
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import shopping.ShoppingInfo
import show.grip.App

/**
 * The root's shopping info repository (`notificationApiProvider` = `shoppingRepositoryProvider`), as the app's use cases
 * reach it: the cart count and the shopping info come from the shopping service (a loopback stand-in here) into the
 * shopping cache, whose values the use cases read.
 */
@RunWith(RobolectricTestRunner::class)
class ShoppingInfoRepositoryTest {

    companion object {
        private lateinit var server: HttpServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            // Port 0 lets the OS choose a free port, which is read back below for the base URL.
            server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
                createContext("/") { exchange ->
                    val body = when (exchange.requestURI.path) {
                        "/profile/my/cart/count" -> """{"cartCount":5}"""
                        "/profile/my/shopping" -> """{"cartCount":3,"couponCount":2,"wishProductCount":4}"""
                        else -> null
                    }?.toByteArray()
                    // Unknown paths get a 404 with length -1, meaning no body.
                    exchange.sendResponseHeaders(if (body != null) 200 else 404, body?.size?.toLong() ?: -1)
                    // The response stream is closed on every request, including when nothing is
                    // written.
                    exchange.responseBody.use { if (body != null) it.write(body) }
                }
                start()
            }
            System.setProperty("grip.server.grip", "http://127.0.0.1:${server.address.port}/")
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            System.clearProperty("grip.server.grip")
            server.stop(0)
        }
    }

    /**
     * The root is kept because the test needs two providers from it: notificationApiProvider and
     * shoppingRepositoryProvider.
     */
    private val root = ApplicationProvider.getApplicationContext<App>().generatedComponent() as AppComponent
    private val repository = root.notificationApiProvider.get()

    @Test
    fun shoppingInfoAndCartCountComeFromTheShoppingServiceAndTheCountIsResetToZero() {
        // Both streams are subscribed before any fetch, so each later cache write shows up as
        // exactly one new value. The first value is the fresh cache: count 0, info (0, 0).
        val counts = GetShoppingCountUseCase(repository).execute(Unit).test()
        val infos = ShoppingUseCase(root.shoppingRepositoryProvider.get()).execute(Unit).test()
        counts.awaitCount(1)
        infos.awaitCount(1)

        // After this call the count becomes 3 and the info becomes (3, 2), the values the shopping
        // path returns.
        repository.fetchUnreadCount().blockingAwait(5, TimeUnit.SECONDS)
        counts.awaitCount(2)
        infos.awaitCount(2)
        // This step uses the cart-count path. The count becomes 5 while the coupon count stays 2
        // from the previous info.
        ShoppingUseCase2(repository).execute(Unit).blockingAwait(5, TimeUnit.SECONDS)
        counts.awaitCount(3)
        infos.awaitCount(3)
        // assertComplete() is checked right after subscribing, so this call must finish
        // synchronously. It sets the count back to 0, and coupons stay at 2.
        ShoppingCartUseCase(repository).execute(Unit).test().assertComplete()
        counts.awaitCount(4)
        infos.awaitCount(4)

        // Trace of the count values: fresh 0, then 3 from shopping, then 5 from cart count, then 0
        // from the reset.
        counts.assertValues(0L, 3L, 5L, 0L)
        // Each info is reduced to a (cartCount, couponCount) pair. The coupon count stays 2 once
        // the shopping path has been read.
        assertEquals(listOf(0L to 0, 3L to 2, 5L to 2, 0L to 2), infos.values().map { (it as ShoppingInfo).let { info -> info.cartCount to info.couponCount } })
    }
}
