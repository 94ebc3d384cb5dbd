/*
 * Tests PunishmentViewModel on a PunishmentInput whose record comes from a real
 * PunishmentRepositoryImpl over an in-test PunishmentApi. Only the restriction code changes
 * between cases. inputWith runs request() before returning, so the view model always starts with a
 * record held. The view model then builds its state, drops or keeps the record, and sends events
 * on its own channel and on the shared view model.
 */
package punishment

import app.debug.UrlProvider
import app.ui.actions.PageActions
import co.dalleno.punishment.data.source.remote.model.PunishmentResponse
import co.dalleno.punishment.ui.shared.PunishmentSharedViewModel
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import punishment.api.PunishmentApi
import punishment.cache.PunishmentCacheDao
import punishment.repository.PunishmentRepositoryImpl
import punishment.ui.PunishmentEvent
import punishment.ui.model.PunishmentLevel
import punishment.ui.model.PunishmentUiState

/**
 * The punishment dialog's rule, on the record the server answered: a caution is shown once (the
 * record is dropped after it is shown); confirming a content limit also tells the host to leave.
 */
class PunishmentViewModelTest {

    /**
     * The request is made inside also, so the returned input already holds the answered record.
     */
    private fun inputWith(restriction: Int) = PunishmentInput(
        PunishmentRepositoryImpl(
            object : PunishmentApi {
                override suspend fun requestPunishment() =
                    PunishmentResponse(7L, restriction, "Title", "Why", "Until when")
            },
            PunishmentCacheDao(),
            UrlProvider(),
        ),
    ).also { runBlocking { it.request() } }

    @Test
    fun cautionIsShownOnceThenDropped() {
        val input = inputWith(restriction = 0)

        // Only the constructor runs here, so the Done state checked below is built at construction
        // from the held record.
        val viewModel = PunishmentViewModel(input, PunishmentSharedViewModel())

        assertEquals(PunishmentUiState.Done(PunishmentLevel.CAUTION, "Title", "Why", "Until when"), viewModel.uiState.value)
        // For a caution, the record is already cleared once the state has been built.
        assertNull(input.currentPunishment())
    }

    @Test
    fun confirmingContentLimitClosesDialogAndHost() = runBlocking {
        val shared = PunishmentSharedViewModel()
        val viewModel = PunishmentViewModel(inputWith(restriction = 1), shared)
        // With UNDISPATCHED, first() starts collecting sharedEvents on the spot, before the click
        // below can emit anything.
        val hostEvent = async(start = CoroutineStart.UNDISPATCHED) { shared.sharedEvents.first() }

        PageActions(viewModel).actions.onPrimaryClick()

        assertEquals(PunishmentLevel.CONTENT_LIMIT, (viewModel.uiState.value as PunishmentUiState.Done).level)
        // tryReceive does not suspend, so this checks that ConfirmClicked was already queued by
        // the time the click returned.
        assertEquals(PunishmentEvent.ConfirmClicked, viewModel.events.tryReceive().getOrNull())
        // The timeout makes a missing host event fail the test after one second instead of hanging
        // it.
        assertEquals(Unit, withTimeout(1_000) { hostEvent.await() })
    }
}
