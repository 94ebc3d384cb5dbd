/*
 * Routes one function value to one of five unrelated callbacks chosen by kind. Each branch casts
 * the captured first and second objects, and the incoming param, to the types it expects, so a
 * mismatched kind or argument fails with ClassCastException. Some branches return a stream built
 * from the captured objects; others only run side effects.
 */
package ui.callbacks

import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.webkit.ValueCallback
import androidx.core.content.ContextCompat
import app.booster.repository.BoosterRepositoryImpl
import co.dalleno.booster.data.source.remote.model.response.BoosterTransactionResponse
import timber.log.Timber as Logger
import search.SearchRepository
import searchaction.SearchAction
import show.grip.domain.model.Game
import app.common2.EventUtils
import java.util.Optional

/** Wrapper class for an inlined lambda. */
class ActionDispatcher(private val kind: Int, private val first: Any?, private val second: Any?) : (Any?) -> Any? {
    override fun invoke(param: Any?): Any? {
        return when (kind) {
            // param is only cast to Long and never read; the transaction id comes from the
            // captured response.
            3 -> {
                param as Long
                (first as BoosterRepositoryImpl).service.fetchTransaction((second as BoosterTransactionResponse).transactionId)
            }
           2 -> {
                // param must be a Pair of the loaded game and a success flag.
                val (game, success) = param as Pair<Game, Boolean>
                (first as show.grip.presentation.game.GameViewModel).apply {
                    // On failure only the failure event fires. On success the game is posted, the
                    // holder's option relay gets LOADED, and then updateGame records a success
                    // result.
                    if (!success) {
                        EventUtils.call(failureEvent)
                    } else {
                        selectedGame.postValue(game)
                        (second as show.grip.presentation.game.GameViewModel.Holder)
                            .optionRelay
                            .accept(Optional.of(show.grip.presentation.game.GameViewModel.Option.LOADED))
                        this.updateGame(game.gameId, null, Game.Event.Result.Success(true))
                    }
                }
                Unit
            }
    // The search key is the captured string, while the user id comes from param; both go to
    // SearchAction(2, ...).
    1 -> {
                val userId = param as String
                (first as SearchRepository)
                    .observe((second as String))
                    .flatMap(SearchAction(2, (second as String), userId))
            }
            // A null param throws here, and the holder cast only checks the type. After the error
            // is logged, the chooser callback receives null, so the request gets an answer with no
            // files.
            0 -> {
                val e = (param as Throwable?)!!
                (first as AppContextHolder)
                Logger.tag("FileChooser")
                Logger.e(e)
                (second as ValueCallback<Array<Uri>>).onReceiveValue(null)
            }
            else -> {
                // Null or empty text selects the first color resource for the background; any
                // other text selects the second.
                val cs = param as CharSequence?
                (first as show.grip.presentation.notificationsettings.keyword.NotificationSettingsKeywordViewModel.ViewState)
                    .backgroundSubject
                    .onNext(if (cs.isNullOrEmpty()) ColorDrawable(ContextCompat.getColor((second as show.grip.presentation.notificationsettings.keyword.NotificationSettingsKeywordViewModel)
                            .requireContext(), 2131100292))
                    else ColorDrawable(ContextCompat.getColor((second as show.grip.presentation.notificationsettings.keyword.NotificationSettingsKeywordViewModel)
                            .requireContext(), 2131101105)))
            }
        }
    }
}
