/*
 * Bundles several callbacks in one Function1 chosen by kind, each combining the invoked value with
 * the target and argument captured at construction. Some branches run for their side effects and
 * return Unit: text changes, purchases, comment saving and navigation. Kind 3 returns a stream of
 * one user's game property for a live, and kind 4 returns a polling Completable.
 */
package app.ui.lambda

import androidx.compose.ui.text.input.TextFieldValue
import app.booster.BoosterProductListItem
import app.booster2.SendBoosterViewModel
import app.dispatch2.ErrorRelay
import app.dispatch2.UserPropertyMapper
import app.feed3.CommentRepositoryImpl
import app.feed3.LiveUserPropertyRepository
import app.firestore.snapshotFlow
import app.functional.DispatchFunction
import app.mappers.SnapshotFilter
import app.mappers.SnapshotMapper
import app.property.GamePropertyMapper
import app.retry.RetryHandler
import app.selectors.PropertyKeySelector
import app.common2.clearValue
import app.usecase.LiveStatusSwitchUseCase
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import show.grip.data.api.responses.CommentListResponse
import show.grip.domain.model.PlayType
import show.grip.presentation.main.discover.experiment.DiscoverViewModel
import textfield.style.TextValue
import java.util.concurrent.TimeUnit

class SwitchMapFunction(val kind: Int, val target: Any?, val argument: Any?) : Function1<Any?, Any?> {

    override fun invoke(o: Any?): Any? {
        return when (kind) {
            0 -> {
                val value = o as TextFieldValue
                val transform = target as ((TextFieldValue) -> TextFieldValue?)?
                val textValue = argument as TextValue
                // With no transform every change is passed on; with one, a null result drops the
                // change and a non-null result replaces the typed value.
                if (transform == null) textValue.onValueChange(value)
                else {
                    transform.invoke(value)?.let {
                        textValue.onValueChange(it)
                    }
                }
                Unit
            }
            1 -> {
                (target as SendBoosterViewModel).startPurchase(o as BoosterProductListItem, argument as String, false)
                Unit
            }
            2 -> {
                (target as CommentRepositoryImpl).saveCommentPage(argument as PlayType, o as CommentListResponse, true)
                Unit
            }
            3 -> {
                val userId = o as String
                // retryWhen resubscribes to everything above it as its handler decides, rebuilding
                // the document listener. The last distinctUntilChanged then drops consecutive
                // mapped values its selector treats as equal.
                val repository = target as LiveUserPropertyRepository
                // Follows the user's "game" property document of the live
                repository.masterFirestoreDataSource.dataSource
                    .userDocument(argument as String, userId)
                    .collection("properties").document("game")
                    .snapshotFlow()
                    .map(SnapshotMapper(4))
                    .filter(SnapshotFilter(9))
                    .map(GamePropertyMapper(8))
                    .distinctUntilChanged(ErrorRelay(9))
                    .retryWhen(RetryHandler(7))
                    .map(UserPropertyMapper(repository, 16))
                    .distinctUntilChanged(PropertyKeySelector(22))
            }
            4 -> {
                (o as Boolean).let {
                    if (it) {
                        // interval waits 5000 ms before its first tick, on the computation
                        // scheduler, and each tick starts the Completable built by
                        // DispatchFunction. flatMapCompletable merges these runs, so a slow one
                        // can overlap the next, and polling lasts until the result is disposed.
                        Observable.interval(5000, TimeUnit.MILLISECONDS, Schedulers.computation())
                            .flatMapCompletable(DispatchFunction(8, target as LiveStatusSwitchUseCase, argument as String))
                    } else {
                        // A false value starts no polling and completes at once.
                        Completable.complete()
                    }
                }
            }
            else -> {
                (o as Boolean).let {

                    val viewModel = argument as DiscoverViewModel

                    if (it) {
                        (target as DiscoverViewModel.DiscoverStreams).navigationEvents(
                            "top",
                            "activity",
                            null
                        )
                        // Navigation events are requested before the navigator refreshes; a false
                        // value instead clears activityEvent.
                        viewModel.navigator.refresh()
                    } else {
                        viewModel.activityEvent.clearValue()
                    }
                }
                Unit
            }
        }
    }
}
