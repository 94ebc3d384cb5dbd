/*
 * Builds GarteToViewModel from dynamic-proxy fakes, and swaps the Main dispatcher for
 * UnconfinedTestDispatcher so work launched on Main runs at once. That lets uiState be read right
 * after construction and after each click. The intro places p1 first at a start of 90 and p2 in
 * its last list at 300. Moving to the next product keeps the same video URL and starts it at p2's
 * time, scaled by 1000.
 */
package show.grip.presentation.garteto.viewmodel

import androidx.lifecycle.SavedStateHandle
import app.analytics2.GripLogger
import app.data.CacheApi
import app.data.SubscriptionApi
import app.live.product.GarteToState
import app.model7.ContentProductIntroDomain
import app.model7.ProductIntroDomain
import app.usecase.ContentFetchUseCase
import app.usecase.LiveRepositoryHolder
import app.usecase.VideoSettings
import error.message.ThrowableMessageMapper
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class GarteToViewModelTest {
    /**
     * The last number of each product becomes the video progress scaled by 1000, so 90 gives
     * 90_000L and 300 gives 300_000L.
     */
    private val first = ProductIntroDomain("p1", "Bag", "https://img/1", "10,000", 3, 90)
    private val second = ProductIntroDomain("p2", "Shoes", "https://img/2", "20,000", null, 300)
    private val intro = ContentProductIntroDomain("https://dvr/live.m3u8", "c1", first, emptyList(), listOf(second))

    /**
     * The proxy answers every call by the method's name alone and ignores the arguments. T must
     * therefore be an interface.
     */
    private inline fun <reified T> fake(crossinline answer: (String) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ -> answer(method.name) } as T

    @Before
    fun setUp() {
        // Main is replaced before any view model is built, so the loading the constructor starts
        // completes at once.
        Dispatchers.setMain(UnconfinedTestDispatcher())
    }

    @After
    fun tearDown() {
        // Main is reset so later tests get the normal dispatcher.
        Dispatchers.resetMain()
    }

    @Test
    fun nextProductPlaysTheSameVideoFromTheNextProductsStartTime() {
        // Only verifySubscription is answered. Any other call throws with the method's name, which
        // shows which call was not expected.
        val contents = fake<SubscriptionApi> { if (it == "verifySubscription") intro else throw UnsupportedOperationException(it) }
        // sessionCache emits true, and every other method completes at once.
        val audio = fake<CacheApi> { if (it == "sessionCache") Flowable.just(true) else Completable.complete() }
        val viewModel = GarteToViewModel(
            RuntimeEnvironment.getApplication(),
            LiveRepositoryHolder(contents),
            ContentFetchUseCase(contents),
            ThrowableMessageMapper { it.toString() },
            VideoSettings(audio),
            fake<GripLogger> { null },
            SavedStateHandle(mapOf("contentId" to "c1", "productId" to "p1")),
        )

        // The cast throws if loading has not reached Done.
        val loaded = viewModel.uiState.value as GarteToState.Done
        assertEquals("p1", loaded.product.productId)
        assertEquals(90_000L, loaded.video.progress)

        viewModel.onNextProductClicked()

        val next = viewModel.uiState.value as GarteToState.Done
        assertEquals("p2", next.product.productId)
        assertEquals("https://dvr/live.m3u8", next.video.videoUrl)
        // The next product reuses the first product's video URL but starts at its own time of 300,
        // scaled to 300_000.
        assertEquals(300_000L, next.video.progress)
    }
}
