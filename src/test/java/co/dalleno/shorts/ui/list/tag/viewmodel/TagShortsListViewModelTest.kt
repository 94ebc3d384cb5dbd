/*
 * Builds TagShortsListViewModel from hand-wired collaborators and checks the tag list's whole path
 * in one pass. The "tagSeq" of 7 in the SavedStateHandle must reach the repository's paging call,
 * and the title flow must fill the state. A product click must go through ArgumentStore's
 * SetTagShortsListPlayArgument into ProfileRepository.insertEntity. The id that insert returns,
 * 42, must come back as the argument of the only navigation effect.
 */
package co.dalleno.shorts.ui.list.tag.viewmodel

import android.app.Application
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.paging.PagingData
import app.analytics2.GripLogger
import app.argument.tagshorts.SetTagShortsListPlayArgument
import app.autoplay.AutoPlayOnData
import app.autoplay.domain.AutoPlayGate
import app.cache2.ProfileRepository
import app.effects.UiEffect
import app.feed.argument.ArgumentStore
import app.model6.PlaybackEntity
import app.shorts.repository.TagShortsFlowMapper
import app.shorts.repository.TagShortsRepository
import app.shorts2.ShortsController
import app.sync.BatchSender
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.test.TestScope
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import net.ixrino.ToggleStateSource
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import shorts.usecase.ShortsUploadUseCase
import testing.fake

/**
 * The tag shorts list (deep link tag-shorts-list/{tagSeq}): it shows the tag's title, and a tap on a
 * shorts' product opens the tag's list player with the product shown, its arguments stored under
 * the id the route carries.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TagShortsListViewModelTest {

    @Test
    fun showsTheTagTitleAndAProductTapOpensTheListPlayerWithTheProduct() {
        // Holds every entity handed to insertEntity, so the stored argument can be compared after
        // the click.
        val stored = mutableListOf<PlaybackEntity>()
        val viewModel = TagShortsListViewModel(
            ShortsController().apply {
                // The getPagingData lambda asserts its first argument is 7, the SavedStateHandle's
                // tagSeq, so a wrong key fails inside the view model's own call.
                shortsCategory = ShortsUploadUseCase(
                    fake<TagShortsRepository>(
                        "getPagingData" to { args ->
                            assertEquals(7, args[0])
                            // An empty PagingData leaves the list without items; only the title
                            // and the click are checked.
                            TagShortsFlowMapper(flowOf(PagingData.empty()))
                        },
                        "observeTitle" to { flowOf("Summer picks") },
                    )
                )
            },
            fake(),
            ArgumentStore().apply {
                // Records the entity and returns 42, the id the navigation effect must carry.
                setTagShortsListPlayArgument = SetTagShortsListPlayArgument(
                    fake<ProfileRepository>("insertEntity" to { args -> stored += args[0] as PlaybackEntity; 42L })
                )
            },
            fake<GripLogger>("logView" to { Unit }, "logClick" to { Unit }),
            AutoPlayOnData().apply {
                // Every source the AutoPlayGate reads emits true.
                isAutoPlayEnabled = AutoPlayGate(
                    fake<ToggleStateSource>(
                        "isEnabledFlow" to { io.reactivex.Flowable.just(true) },
                        "isVisibleFlow" to { io.reactivex.Flowable.just(true) },
                    ),
                    fake<BatchSender>("getQueue" to { flowOf(true) }),
                )
            },
            SavedStateHandle(mapOf("tagSeq" to 7)),
        )
        val events = mutableListOf<UiEffect>()
        // The unconfined dispatcher runs the collector at once, so effects emitted by the click
        // land in the list synchronously.
        viewModel.events.onEach { events += it }.launchIn(TestScope(UnconfinedTestDispatcher()))
        // Runs whatever the view model posted to the main looper during construction before the
        // click and the asserts.
        shadowOf(Looper.getMainLooper()).idle()

        // Position 3, shorts "s1", product "p1" and a cover URL; the expected entity keeps "s1",
        // the cover and tag 7, but neither the position nor the product id.
        viewModel.handleProductClick(3, "s1", "p1", "https://cover")

        assertEquals("Summer picks", viewModel.state.value.title)
        assertEquals(listOf(PlaybackEntity.TagShortsListPlayEntity("s1", "https://cover", 7, true)), stored)
        // Exactly one effect, with 42, the value insertEntity returned.
        assertEquals(listOf<UiEffect>(UiEffect.NavigateToCalvaRixView(42L)), events)
    }
}
