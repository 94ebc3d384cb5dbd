/*
 * Tests GifticonViewModel through its real FetchGifticons, PublishGifticon and
 * FetchBrandColorTheme use cases, which are built over a FakeService whose fetch and publish both
 * return one preset Single. Before each test the io and main-thread schedulers are swapped for
 * trampoline, so subscriptions run on the calling thread. ShadowLooper.idleMainLooper then drains
 * anything posted to the main looper before viewState is read. After each test both plugin
 * registries are reset, so the swap does not reach other test classes.
 */
package com.zenvitec.booster.internal.feature.gifticon.presentation

import com.zenvitec.booster.R
import com.zenvitec.booster.internal.feature.config.domain.model.WelveViaConfig
import com.zenvitec.booster.internal.feature.config.domain.repository.WelveViaConfigRepository
import com.zenvitec.booster.internal.feature.config.domain.usecase.FetchBrandColorTheme
import com.zenvitec.booster.internal.feature.config.domain.usecase.FetchWelveViaConfig
import com.zenvitec.booster.internal.feature.gifticon.domain.FetchGifticons
import com.zenvitec.booster.internal.feature.gifticon.domain.Gifticon
import com.zenvitec.booster.internal.feature.gifticon.domain.GifticonService
import com.zenvitec.booster.internal.feature.gifticon.domain.PublishGifticon
import io.reactivex.Single
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class GifticonViewModelTest {
    /**
     * Two gifticons in different states, listed idle first, so the fetch test can see the order
     * change.
     */
    private val idle = Gifticon("1", "tag", "Coffee", "2024-01-01", Gifticon.State.Idle)
    private val published = Gifticon("2", "tag", "Cake", "2024-03-01", Gifticon.State.Published("https://img"))

    /**
     * Answers fetch and publish with the same Single. Each publish call's id and user id are
     * recorded in order, so a test can check what was sent even when the Single fails.
     */
    private class FakeService(private val list: Single<List<Gifticon>>) : GifticonService {
        val published = mutableListOf<Pair<String, String>>()
        override fun fetch(userId: String) = list
        override fun publish(gifticonId: String, userId: String): Single<List<Gifticon>> {
            published += gifticonId to userId
            return list
        }
    }

    private fun viewModel(service: GifticonService): GifticonViewModel {
        // The config repository always returns WelveViaConfig.getDefault(), so the expected brand
        // colours are that default's brandColorTheme.
        val config = FetchWelveViaConfig(object : WelveViaConfigRepository {
            override fun fetchWelveViaConfig() = Single.just(WelveViaConfig.getDefault())
        })
        // user-1 is the user id the view model is given; the publish test expects it as the second
        // element of the recorded pair.
        return GifticonViewModel(FetchGifticons(service), PublishGifticon(service), FetchBrandColorTheme(config), "user-1")
    }

    @Before
    fun setUp() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun tearDown() {
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    @Test
    fun fetchShowsPublishedGifticonsFirstInTheBrandColors() {
        val viewModel = viewModel(FakeService(Single.just(listOf(idle, published))))

        viewModel.fetch()
        ShadowLooper.idleMainLooper()

        // The service lists idle then published, but Loaded is expected with published first, so
        // the view model must reorder the list as well as attach the colours.
        assertEquals(
            GifticonViewModel.ViewState.Loaded(listOf(published, idle), WelveViaConfig.getDefault().brandColorTheme),
            viewModel.viewState.value,
        )
    }

    @Test
    fun failedPublishShowsThePublishErrorAndSendsTheGifticonIdFirst() {
        val service = FakeService(Single.error(RuntimeException("down")))
        val viewModel = viewModel(service)

        viewModel.publish("g-9")
        ShadowLooper.idleMainLooper()

        // The call is recorded before the Single fails, so the pair is in the list even though the
        // view state ends in Error.
        assertEquals(listOf("g-9" to "user-1"), service.published)
        assertEquals(GifticonViewModel.ViewState.Error(R.string.bst_fail_to_publish_gifticon), viewModel.viewState.value)
    }
}
