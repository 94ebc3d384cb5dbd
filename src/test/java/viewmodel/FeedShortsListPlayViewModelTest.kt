/*
 * Checks that FeedShortsListPlayViewModel still delivers its ShowProductDialog effect when the
 * feed load fails before any collector is attached. A CompletableDeferred controls when the fake
 * feed throws. Paging never emits. The main looper is drained before the effect stream is
 * collected.
 */
package viewmodel

import android.app.Application
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import app.domain.entry.ResourceIds2
import app.feed.actions.FeedActions
import app.feed.entry.FeedEntry
import app.feed.usecase.FeedContentsFetcher
import app.usecase.LoadMoreUseCase
import feed.repository.FeedRepository
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import java.io.IOException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import show.grip.domain.model.ContentKeyWithCover
import shorts.effect.ShortsEffect
import shorts.usecase.ShortsKeyDomain
import testing.fake

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FeedShortsListPlayViewModelTest {

    /** The feed request fails after the screen asked for a product, before anything collects: the product dialog still opens. */
    @Test
    fun anErrorBeforeCollectionKeepsTheProductDialog() {
        // The feed flow suspends on this gate, so its IOException can only be thrown after the
        // view model exists.
        val answer = CompletableDeferred<Unit>()
        val feed = FeedActions().apply {
            feedLoaderUseCase = FeedContentsFetcher(fake<FeedRepository>("observeRecommendFeed" to {
                flow<List<FeedEntry>> { answer.await(); throw IOException("offline") }
            }))
        }
        // Neither call emits or completes, which keeps paging results out of the effect stream.
        val paging = object : LoadMoreUseCase<Unit, ContentKeyWithCover>() {
            override fun observe(param: Unit) = Flowable.never<List<ContentKeyWithCover>>()
            override fun fetch(param: Unit, isNew: Boolean) = Completable.never()
        }
        // The expected effect is built from these arguments: "s1" from the shorts key and "p1"
        // from the product argument.
        val viewModel = FeedShortsListPlayViewModel(
            feed, fake("getErrorMessage" to { "offline" }), fake(), paging,
            ShortsKeyDomain("s1", "1.jpg"), 9L, 0, ResourceIds2.RECOMMEND, "p1", SavedStateHandle(),
        )
        // Releases the gate and then runs the main looper, so the failure is handled while nothing
        // is collecting yet.
        answer.complete(Unit)
        shadowOf(Looper.getMainLooper()).idle()

        val effects = mutableListOf<ShortsEffect>()
        val scope = MainScope()
        // Collection starts only now. Idling the looper delivers whatever the stream held, and
        // cancelling the scope afterwards stops the collector.
        viewModel.effect.onEach { effects += it }.launchIn(scope)
        shadowOf(Looper.getMainLooper()).idle()
        scope.cancel()

        // The failure message prints every effect that did arrive.
        assertTrue(effects.toString(), ShortsEffect.ShowProductDialog("s1", "p1") in effects)
    }
}
