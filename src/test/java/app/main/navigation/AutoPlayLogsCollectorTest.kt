/*
 * Checks that the main activity's two auto-play log collectors batch watch durations and send them
 * to the content and shorts preview endpoints. A repository built on real shared preferences and a
 * recording preview API stands in for the sender. The collectors are launched on a main-thread
 * scope, durations are added to the shared log accumulators, and the main looper's clock is
 * advanced. Nothing is sent before 10 seconds, and one merged body per kind is sent by then. A
 * second test checks the stored online flag.
 */
package app.main.navigation

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.autoplay.AutoPlayOnData
import app.autoplay.domain.AutoPlayOnDataReader
import app.autoplay.domain.AutoPlayOnDataWriter
import app.math.LogAccumulators
import app.preview.PreviewWatchApi
import app.settings.PreferencesStore
import app.sync.AutoPlaySettingsRepository
import co.dalleno.auto.play.data.source.remote.model.WatchContentPreviewBody
import co.dalleno.auto.play.data.source.remote.model.WatchShortsPreviewBody
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import show.grip.presentation.MainActivity

/** The activity's auto-play log collectors sending through `AutoPlaySettingsRepository` (the `BatchSender`). */
@RunWith(RobolectricTestRunner::class)
class AutoPlayLogsCollectorTest {

    private val shorts = mutableListOf<WatchShortsPreviewBody>()
    private val contents = mutableListOf<WatchContentPreviewBody>()
    /**
     * `shorts` and `contents` record every body the repository posts, in order.
     */
    private val repository = AutoPlaySettingsRepository(
        PreferencesStore(
            ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("auto_play", Context.MODE_PRIVATE)
        ),
        object : PreviewWatchApi {
            override suspend fun watchShortsPreview(body: WatchShortsPreviewBody) { shorts += body }
            override suspend fun watchContentPreview(body: WatchContentPreviewBody) { contents += body }
        },
    )

    @Test
    fun contentAndShortsLogsGoToTheirOwnPreviewEndpointsOnceTheBatchSettles() {
        // The activity is only built, not created, so no lifecycle runs. The test supplies
        // `autoPlayOnData` itself.
        val activity = Robolectric.buildActivity(MainActivity::class.java).get()
        activity.autoPlayOnData = AutoPlayOnData().apply {
            autoPlayOnDataReader = AutoPlayOnDataReader(repository)
            autoPlayOnDataWriter = AutoPlayOnDataWriter(repository)
        }
        val scope = MainScope()
        scope.launch { AutoPlayLogsCollector(activity).observeAutoPlayLogs() }
        scope.launch { ShortsAutoPlayLogsCollector(activity).observeAutoPlayLogs() }
        // Idling lets both collectors start collecting before any duration is logged, so no entry
        // is missed.
        shadowOf(Looper.getMainLooper()).idle()

        LogAccumulators.contentLog.addDuration("c1", 3000)
        // Durations for the same id are summed, so 3000 and 2000 for c1 become the single entry of
        // 5000 that is expected below.
        LogAccumulators.contentLog.addDuration("c1", 2000)
        LogAccumulators.shortsLog.addDuration("s1", 1500)
        // After 9 simulated seconds nothing has been posted yet, so the batch is still waiting.
        shadowOf(Looper.getMainLooper()).idleFor(9, TimeUnit.SECONDS)
        assertTrue(contents.isEmpty())
        // The tenth second lets the batch settle and post. The scope is then cancelled so the
        // collectors do not outlive the test.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
        scope.cancel()

        assertEquals(listOf(WatchContentPreviewBody(listOf(WatchContentPreviewBody.AutoPlayParam("c1", 5000)))), contents)
        assertEquals(listOf(WatchShortsPreviewBody(listOf(WatchShortsPreviewBody.AutoPlayParam("s1", 1500)))), shorts)
    }

    @Test
    fun theAutoPlayOnDataSettingReadsWhatSetOnlineStored() = runBlocking {
        // With nothing stored yet the flag reads false, and after `setOnline(true)` the same flow
        // reads true.
        assertFalse(repository.getQueue().first())
        repository.setOnline(true)
        assertTrue(repository.getQueue().first())
    }
}
