/*
 * Checks that GetActivatedSplash, run over a repository that returns a fixed list, picks the first
 * splash in list order whose from–until window holds the current time, and gives null when no
 * window holds it or the list is empty.
 */
package splash.usecase

import app.splash.SplashData
import app.splash.repository.SplashRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class GetActivatedSplashTest {

    /**
     * Serves a fixed list; updateAll does nothing, so only getAll feeds the use case.
     */
    private class ListRepository(private val splashes: List<SplashData>) : SplashRepository {
        override suspend fun updateAll(list: ArrayList<SplashData>) = Unit
        override suspend fun getAll(): List<SplashData> = splashes
    }

    /**
     * Only the sequence and the window vary; the image URL is built from the sequence.
     */
    private fun splash(sequence: Int, from: Long, until: Long) =
        SplashData(sequence, "https://img.example/$sequence.png", false, from, until)

    @Test
    fun firstSplashWhoseWindowHoldsNowWins() = runBlocking {
        val now = System.currentTimeMillis()
        val hour = 3_600_000L
        val repository = ListRepository(
            listOf(
                splash(1, now - 2 * hour, now - hour), // over
                splash(2, now + hour, now + 2 * hour), // not yet
                splash(3, now - hour, now + hour),
                splash(4, now - hour, now + hour),
            )
        )
        // Splashes 3 and 4 both run from now − 1 h to now + 1 h, and 3 comes first in the list, so
        // it wins. Splash 1 ended an hour ago and 2 starts in an hour.
        assertEquals(3, GetActivatedSplash(repository)()?.sequence)
    }

    @Test
    fun noActiveSplashGivesNull() = runBlocking {
        val now = System.currentTimeMillis()
        // This window opens one minute from now, so nothing is active yet.
        val repository = ListRepository(listOf(splash(1, now + 60_000, now + 120_000)))
        assertNull(GetActivatedSplash(repository)())
        assertNull(GetActivatedSplash(ListRepository(emptyList()))())
    }
}
