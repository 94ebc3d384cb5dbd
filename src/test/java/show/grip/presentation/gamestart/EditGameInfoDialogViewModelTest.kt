/*
 * Tests the game info dialog's view model on its own, with RecordingGames standing in for the game
 * repository and RecordingToasts for the toast sink. Each test feeds the form's relays, fires
 * detailLink to start, and checks the commands that createGame received. runEvents then idles the
 * main looper and runs the latest action and message events as the dialog would, because closing
 * and toasts only happen at that point. JUnit builds a new test instance for each test, so games
 * and toasts start empty every time.
 */
package show.grip.presentation.gamestart

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.data.GameRepository
import app.events.CallbackSink
import app.model7.UserPrivateGame
import app.neterror.ErrorMessageConverter
import app.usecase.GameCommandUseCase
import co.dalleno.common.type.GameTalviNia
import co.dalleno.common.type.GameType
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import java.io.IOException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import show.grip.domain.model.Game
import show.grip.domain.model.GameState
import toast.TopSecondaryToastController

/**
 * The plain Application replaces the app's own, so the app's startup code is not run for these
 * view-model-only tests.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EditGameInfoDialogViewModelTest {

    /** Records the games it is asked to create; [answer] is what each creation returns. */
    private class RecordingGames(var answer: Completable = Completable.complete()) : GameRepository {
        /**
         * Calls are recorded in order, so tests read single() when they expect one start and
         * last() when they expect the latest of several.
         */
        val created = mutableListOf<Triple<String, String?, Game.Command>>()
        /**
         * The call is recorded before answer is returned, so a start is recorded even when answer
         * is an error.
         */
        override fun createGame(name: String, description: String?, config: Game.Command): Completable {
            created += Triple(name, description, config)
            return answer
        }
        override fun fetchGameCode(gameId: String): Flowable<List<Any>> = TODO()
        override fun getGameSummary(gameId: String, refresh: Boolean): Completable = TODO()
        override fun getGameList(type: GameType): Single<Boolean> = TODO()
        override fun observeGameStates(gameId: String): Flowable<List<GameState>> = TODO()
        override fun getGameDetail(gameId: String): Completable = TODO()
        override fun clearGameCache(): Flowable<Any> = TODO()
        override fun getGameById(gameId: Long): Completable = TODO()
        override fun getGameStatus(type: GameType): Completable = TODO()
        override fun observeGameInfo(gameId: String): Flowable<UserPrivateGame> = TODO()
        override fun getCurrentGame(): Single<Any> = TODO()
    }

    private class RecordingToasts : CallbackSink {
        /**
         * Only showTopPrimaryToast with a string is recorded. Every other overload throws if it is
         * called.
         */
        val shown = mutableListOf<String>()
        override fun showTopPrimaryToast(message: String) { shown += message }
        override fun showTopSecondaryToast(messageRes: Int) = TODO()
        override fun showMiddleToast(message: String) = TODO()
        override fun showTopSecondaryToast(builderBlock: (TopSecondaryToastController) -> Unit) = TODO()
        override fun showTopSecondaryToast(message: String) = TODO()
        override fun showTopPrimaryToast(messageRes: Int) = TODO()
    }

    private val games = RecordingGames()
    private val toasts = RecordingToasts()

    /**
     * The converter prefixes "failed: " to the throwable's message, which is why the failing test
     * expects "failed: offline". "live-1" comes back as the first element of each recorded triple.
     */
    private fun viewModel(type: GameType) = EditGameInfoDialogViewModel(
        ApplicationProvider.getApplicationContext(),
        GameCommandUseCase(games),
        object : ErrorMessageConverter {
            override fun getErrorMessage(throwable: Throwable) = "failed: ${throwable.message}"
        },
        toasts, "live-1", type,
    )

    /** Runs what the dialog would run for the latest action and message events. */
    private fun runEvents(vm: EditGameInfoDialogViewModel) {
        shadowOf(Looper.getMainLooper()).idle()
        // A null event is skipped, so runEvents is safe to call when nothing was queued.
        vm.actionEvent.value?.action()
        vm.messageEvent.value?.action()
    }

    @Test
    fun handsUpStartSendsTheLatestCountDigitsOnlyPriceAndTrimmedTitleThenCloses() {
        val vm = viewModel(GameType.HANDS_UP)
        val form = vm.bindings
        form.detailPrice.accept("") // the title field's first text is dropped, as its watcher sends it on binding
        // The padded text is trimmed to "Spring sale". detailLabel "7" becomes the count 7, and
        // "1,200 won" keeps only its digits to give 1200L.
        form.detailPrice.accept("  Spring sale  ")
        form.detailLabel.accept("7")
        form.detailTitle.accept("1,200 won")
        form.detailLink.accept(Unit)

        assertEquals(
            listOf(Triple("live-1", null, Game.HandsUp.Command.Submit(7, "Spring sale", 1200L))),
            games.created,
        )
        runEvents(vm)
        // detailBadge holding Unit is the close signal, and it is set only after the action event
        // runs.
        assertEquals(Unit, form.detailBadge.value) // closed once started

        // A blank title and a price without digits are sent as none.
        form.detailPrice.accept("   ")
        // "free" has no digits, so the price goes out as null, and "   " trims to blank, so the
        // title goes out as null. The count stays 7 because the relays keep their latest value.
        form.detailTitle.accept("free")
        form.detailLink.accept(Unit)
        assertEquals(Game.HandsUp.Command.Submit(7, null, null), games.created.last().third)
    }

    @Test
    fun moreThanFiftyWinnersAreCappedWithAToast() {
        // "75" goes over the limit, so the recorded command carries 50, and the toast only appears
        // once runEvents runs the message event.
        val vm = viewModel(GameType.DRAW)
        vm.bindings.detailLabel.accept("75")
        vm.bindings.detailLink.accept(Unit)

        assertEquals(50, (games.created.single().third as Game.Draw.Command.Submit).numberOfWinners)
        runEvents(vm)
        assertEquals(listOf("You can pick up to 50 winners."), toasts.shown)
    }

    @Test
    fun aDrawSendsItsConditionOnlyOnceOneWasPicked() {
        val vm = viewModel(GameType.DRAW)
        vm.bindings.detailLink.accept(Unit) // the draw starts with one winner
        // With nothing edited, the draw sends 1 winner and null for the three other fields.
        assertEquals(Game.Draw.Command.Submit(1, null, null, null), games.created.last().third)

        // The condition is sent only after talviNiaEdited is true. The picked BUYER then goes out
        // as condition 2.
        vm.talviNiaEdited.accept(true)
        vm.talviNia.accept(GameTalviNia.BUYER)
        vm.bindings.detailLink.accept(Unit)
        assertEquals(2, (games.created.last().third as Game.Draw.Command.Submit).condition)
    }

    @Test
    fun aFailedStartShowsTheErrorKeepsTheDialogAndEnablesStartAgain() {
        // answer is read when createGame is called, so it only has to be set before the start is
        // fired.
        games.answer = Completable.error(IOException("offline"))
        val vm = viewModel(GameType.HANDS_UP)
        val enabled = mutableListOf<Boolean>()
        // detailPriority is recorded from the start, so enabled lists every value it took. Its
        // last value must be true after the failure.
        vm.bindings.detailPriority.observeForever { enabled += it }
        vm.bindings.detailLink.accept(Unit)

        runEvents(vm)
        assertEquals(listOf("failed: offline"), toasts.shown)
        // A failed start leaves no action event queued, so the dialog is not closed.
        assertNull(vm.actionEvent.value)
        assertEquals(true, enabled.last())
    }
}
