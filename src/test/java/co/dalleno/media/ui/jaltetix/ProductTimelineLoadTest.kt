package co.dalleno.media.ui.jaltetix

import androidx.navigation.fragment.NavHostFragment
import app.shorts.navigation.Destination
import co.dalleno.media.ui.jaltetix.view.JalteTixFragment
import java.io.File
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.LoopbackApp

/** The shorts maker pages the recorded broadcast's product timeline from the grip server. */
@RunWith(RobolectricTestRunner::class)
class ProductTimelineLoadTest {

    @Test
    fun theShortsMakerLoadsTheRecordedBroadcastsProductTimeline() {
        val activity = LoopbackApp.launch()
        // The live cast keeps its recording under the VOD's id.
        File(activity.cacheDir, "gripBroadcastVideo").apply { mkdirs() }.resolve("vod7").writeText("")
        NavHostFragment.findNavController(LoopbackApp.currentScreen(activity)!!).navigate(Destination.JalteTix.buildUriRequest(activity))

        assertTrue(LoopbackApp.idleUntil { LoopbackApp.currentScreen(activity) is JalteTixFragment })
        assertTrue(LoopbackApp.idleUntil { LoopbackApp.requests.any { it.startsWith("GET /vod/vod7/products/timeline?cursor=0&size=10") } })
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            LoopbackApp.start()
            LoopbackApp.answers["GET /vod/vod7/products/timeline"] = """{"cursor":2,"more":false,"list":[
                {"productId":"p1","name":"First product","spotStartTime":0,"spotEndTime":5},
                {"productId":"p2","name":"Second product","spotStartTime":5,"spotEndTime":9}]}"""
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = LoopbackApp.stop()
    }
}
