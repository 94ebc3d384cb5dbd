/*
 * Subclasses ShortsPagingUseCase with a loadInternal that throws on its first call only. It checks
 * that after one failed load, a second load still reaches loadInternal, which leaves calls at 2.
 */
package shorts.usecase

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class ShortsPagingUseCaseTest {

    @Test
    fun aFailedPageLoadDoesNotBlockTheNextOne() {
        var calls = 0
        val useCase = object : ShortsPagingUseCase() {
            override fun getShortsKeys(): Flow<List<ShortsKeyDomain>> = emptyFlow()

            override suspend fun loadInternal() {
                if (++calls == 1) throw IllegalStateException("offline")
            }
        }

        runCatching { runBlocking { useCase.load() } }
        runBlocking { useCase.load() }

        assertEquals(2, calls)
    }
}
