/*
 * Tests ProfileLiveContentPlayViewModel and LiveContentPaging against a ProfileRepository and a
 * GripLogger built with java.lang.reflect.Proxy. The repository answers only the members named in
 * its handler and throws UnsupportedOperationException for any other. It hands back the test's
 * MutableStateFlow, so assigning keys.value publishes a new key list, which the view model turns
 * into its contentState pages. Because the pages update asynchronously, the tests poll while
 * idling Robolectric's main looper, with a five-second deadline, before asserting. Pages are
 * compared by itemId, which the assertions expect to equal the hashCode of the matching
 * ContentKeyWithCover as a Long.
 */
package show.grip.presentation.contentplay.profile.viewmodel

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import app.analytics2.GripLogger
import app.neterror.ErrorMessageConverter
import app.profile.repository.ProfileRepository
import co.dalleno.common.grip.logger.model.PageLogReferrer
import co.dalleno.profile.data.model.ContentTypeData
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import profile.live2.LiveContentKeyData
import profile.live3.LiveContentPaging
import show.grip.domain.model.ContentKeyWithCover
import show.grip.domain.model.ContentType

/** The profile's live player pages through the live content keys the profile repository publishes for the user. */
@RunWith(RobolectricTestRunner::class)
class ProfileLiveContentPlayViewModelTest {

    /**
     * Starts empty, so the first state holds only the opened content; being a StateFlow, assigning
     * a list equal to the current one would not emit again.
     */
    private val keys = MutableStateFlow<List<LiveContentKeyData>>(emptyList())

    /** Only the two members the player calls answer: the user's key list and the (here empty) next-page load. */
    private val repository = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ProfileRepository::class.java)) { _, method, args ->
        when (method.name) {
            "observeCoverTemplates" -> keys.also { assertEquals("u1", args[0]) }
            "loadLiveContents" -> Unit
            else -> throw UnsupportedOperationException(method.name)
        }
    } as ProfileRepository

    /**
     * Accepts every GripLogger call and ignores it.
     */
    private val logger = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(GripLogger::class.java)) { _, _, _ -> Unit } as GripLogger

    @Test
    fun thePublishedKeysBecomeThePages() {
        // The opened content is c1, the first key the repository will later publish;
        // SavedStateHandle carries it along with the profileUserId u1 that observeCoverTemplates
        // asserts as its first argument.
        val initial = ContentKeyWithCover("c1", ContentType.VIDEO_LIVE_VOD, "1.jpg")
        val viewModel = ProfileLiveContentPlayViewModel(
            LiveContentPaging(repository),
            logger,
            object : ErrorMessageConverter { override fun getErrorMessage(throwable: Throwable): String? = throwable.message },
            SavedStateHandle(mapOf("initialContent" to initial, "profileUserId" to "u1", "referrer" to PageLogReferrer.Swipe(null), "startTime" to 5)),
        )
        // Before any key arrives the pager holds the opened content alone.
        assertEquals(listOf(initial.hashCode().toLong()), viewModel.contentState.value.map { it.itemId })

        // c1 is already the opened page, so publishing c1 and c2 must give two pages, [initial,
        // c2], not three.
        keys.value = listOf(
            LiveContentKeyData("c1", ContentTypeData.VIDEO_LIVE_VOD, "1.jpg"),
            LiveContentKeyData("c2", ContentTypeData.VIDEO_LIVE, "2.jpg"),
        )
        // Polls every 10 ms, idling the main looper each time, until two pages exist or five
        // seconds pass; the assertion below then reports the actual pages.
        val deadline = System.currentTimeMillis() + 5_000
        while (viewModel.contentState.value.size < 2 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertEquals(
            listOf(initial.hashCode().toLong(), ContentKeyWithCover("c2", ContentType.VIDEO_LIVE, "2.jpg").hashCode().toLong()),
            viewModel.contentState.value.map { it.itemId },
        )
    }

    @Test
    fun aFailedNextPageLoadDoesNotBlockTheNextOne() {
        var calls = 0
        // The first loadLiveContents call throws IllegalStateException("offline") and later calls
        // return Unit; calls counts every attempt.
        val failingOnce = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ProfileRepository::class.java)) { _, method, _ ->
            when (method.name) {
                "loadLiveContents" -> if (++calls == 1) throw IllegalStateException("offline") else Unit
                else -> throw UnsupportedOperationException(method.name)
            }
        } as ProfileRepository
        val paging = LiveContentPaging(failingOnce)

        // runCatching swallows the first failure so that the second load still runs; a count of 1
        // would mean the failed load kept the next one from reaching the repository.
        runCatching { runBlocking { paging.load("u1") } }
        runBlocking { paging.load("u1") }

        assertEquals(2, calls)
    }

    /** A newer key list that starts with a new live keeps the loaded pages from the first known key on, each once. */
    @Test
    fun aNewerKeyListPutsNewLivesBeforeTheLoadedOnes() {
        val initial = ContentKeyWithCover("c1", ContentType.VIDEO_LIVE_VOD, "1.jpg")
        val viewModel = ProfileLiveContentPlayViewModel(
            LiveContentPaging(repository),
            logger,
            object : ErrorMessageConverter { override fun getErrorMessage(throwable: Throwable): String? = throwable.message },
            SavedStateHandle(mapOf("initialContent" to initial, "profileUserId" to "u1", "referrer" to PageLogReferrer.Swipe(null), "startTime" to 5)),
        )
        // Returns the current ids whether or not done held by the deadline, so a timeout shows up
        // as a readable mismatch in assertEquals.
        fun pagesUntil(done: (List<Long>) -> Boolean): List<Long> {
            val deadline = System.currentTimeMillis() + 5_000
            while (!done(viewModel.contentState.value.map { it.itemId }) && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(10)
            }
            return viewModel.contentState.value.map { it.itemId }
        }
        val c0 = ContentKeyWithCover("c0", ContentType.VIDEO_LIVE, "0.jpg")
        val c2 = ContentKeyWithCover("c2", ContentType.VIDEO_LIVE, "2.jpg")
        // The first list settles the pager at two pages, c1 and c2, before the newer list arrives.
        keys.value = listOf(
            LiveContentKeyData("c1", ContentTypeData.VIDEO_LIVE_VOD, "1.jpg"),
            LiveContentKeyData("c2", ContentTypeData.VIDEO_LIVE, "2.jpg"),
        )
        pagesUntil { it.size == 2 }

        // Worked case: pages [c1, c2] plus the list [c0, c1, c2, c3] give [c0, c1, c2]. The new c0
        // goes in front, c1 and c2 stay once each, and c3 after them is not appended.
        keys.value = listOf(
            LiveContentKeyData("c0", ContentTypeData.VIDEO_LIVE, "0.jpg"),
            LiveContentKeyData("c1", ContentTypeData.VIDEO_LIVE_VOD, "1.jpg"),
            LiveContentKeyData("c2", ContentTypeData.VIDEO_LIVE, "2.jpg"),
            LiveContentKeyData("c3", ContentTypeData.VIDEO_LIVE, "3.jpg"),
        )
        // Waits until c0 is the first page, then checks the whole order.
        assertEquals(
            listOf(c0.hashCode().toLong(), initial.hashCode().toLong(), c2.hashCode().toLong()),
            pagesUntil { it.firstOrNull() == c0.hashCode().toLong() },
        )
    }
}
