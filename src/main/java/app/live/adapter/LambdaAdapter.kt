/*
 * Runs one of many unrelated callbacks, chosen by type, and casts target and p1 to whatever that
 * branch expects. Depending on the branch, it builds an Rx pipeline over a Firestore document,
 * sends pending click logs, configures a confirm dialog, shows a fragment, subscribes to streaming
 * data, navigates, requests a mail sign-in, launches a coroutine, sets refresh state, reports an
 * error or formats a date. If target or p1 has the wrong type for the chosen branch, a
 * ClassCastException is thrown.
 */
package app.live.adapter

import analytics.LogEvent
import androidx.lifecycle.viewModelScope
import app.ui.lambda.ItemBinderList
import bridge.FunctionWrapper
import calls.UseCaseCall
import co.dalleno.feed.ui.following.fragment.RallaVexListFragment
import app.dispatch5.ColorIdSupplier
import comment.list.CommentListViewModel
import app.dispatch.ConsumerAdapter
import dialog.ConfirmDialogBuilder
import app.callbacks.DispatchingFunction
import app.dispatch10.LiveEventMapper
import app.feed.model.FeedAdapterModel
import app.common2.ChildFragmentKt
import app.feed3.CallbackWrapper
import glue.HandlerWrapper
import gamestart.dialog.handlers.ActionHandler
import kotlinx.coroutines.launch
import links.LambdaWrapper
import live.grip.presentation.signin.mail.viewmodel.GripLiveMailSignInBrowserViewModel
import timber.log.Timber as Logger
import app.inputdialog.ArgumentMapper
import product.ProductItem
import app.firestore3.FirestoreRepository
import profile.edit.dialog.ResourceSupplier
import rx.OverflowStrategy
import rxinternal.Actions
import rxobservers.ActionObserver
import rxops.CreatedObservable
import rxops.FilteredObservable
import rxops.MappedObservable
import rxops.RetryingObservable
import rxsingle.SingleToCompletable
import show.grip.domain.model.Referrer
import show.grip.presentation.createreservation.CreateReservationViewModel
import show.grip.presentation.gamestart.auction.AuctionStartDialogFragment
import show.grip.presentation.gamestart.auction.priceunitselect.AuctionPriceUnitSelectDialogFragment
import show.grip.presentation.main.discover.experiment.DiscoverViewModel
import show.grip.presentation.productexhibition.ProductExhibitionViewModel
import show.grip.presentation.producttagnav.producttag.ProductTagNavViewModel
import app.auth.token.SignInResponse
import streaming.StreamingViewModel
import app.live.callbacks.ConstantSupplier
import support.SnapshotEmitter
import app.compose.TimestampResourceProvider
import app.util.BooleanUtils
import java.util.Calendar
import java.util.Locale

/**
 * Both fields are fixed at construction, so each instance always runs the same branch against the
 * same target.
 */
class LambdaAdapter(@JvmField val target: Any?, @JvmField val type: Int) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        return when (type) {
            0 -> {
                // p1 is the repository, and target names the properties collection whose sysInfo
                // document is watched.
                val document = (p1 as FirestoreRepository).getPropertiesCollection(target as String)
                    .document("sysInfo")
                // Snapshot events become a stream using the BUFFER strategy. The stream is then
                // mapped, filtered, mapped again and wrapped for retry, and that final observable
                // is the return value.
                val created = CreatedObservable(SnapshotEmitter(document, 8), OverflowStrategy.BUFFER)
                val mapped = MappedObservable(created, FunctionWrapper(28, ItemBinderList(19)))
                val filtered = FilteredObservable(mapped, LambdaWrapper(18, ArgumentMapper(28)))
                val remapped = MappedObservable(filtered, CallbackWrapper(20, LiveEventMapper(28)))
                RetryingObservable(remapped, HandlerWrapper(28, DispatchingFunction(27)))
            }

            1 -> {
                val handler = target as DiscoverViewModel.ImpressionLogger
                // p1 holds key/log pairs. A log is sent only when its key is marked true in
                // clickedKeys. The flag is reset to false before sending, so the same key won't be
                // logged again until it is set true once more.
                for ((key, log) in p1 as List<Pair<String, LogEvent>>) {
                    val model = handler.viewModel
                    if (BooleanUtils.isTrue(model.clickedKeys[key])) {
                        model.clickedKeys[key] = false
                        model.gripLogger.sendLog(log)
                    }
                }
                Unit
            }

            2 -> {
                (p1 as ConfirmDialogBuilder).apply {
                    title(ResourceSupplier(5))
                    message(ConstantSupplier(3))
                    positiveButton(TimestampResourceProvider(3))
                    negativeButton(ColorIdSupplier(0), false)
                    onConfirm(target as () -> Unit)
                }
                Unit
            }

            3 -> {
                // Shows the price-unit dialog through the fragment manager obtained from the
                // auction dialog in target, with a null tag.
                AuctionPriceUnitSelectDialogFragment().show(
                    ChildFragmentKt.hideOnUserStayPauseFragmentManager(target as AuctionStartDialogFragment),
                    null
                )
                Unit
            }

            4 -> {
                val viewModel = target as StreamingViewModel
                // Takes the first value of streamingSubject, which errors if the subject completes
                // empty, and runs the streamer-info use case on it as a completable.
                val completable = SingleToCompletable(
                    viewModel.streamingSubject.firstOrError(),
                    ActionHandler(8, UseCaseCall(viewModel.streamerInfoUseCase, 2))
                )
                val logger = Logger.Forest
                logger.tag("Streaming")
                // Errors go to logger::e and completion does nothing. The observer is passed to
                // addDisposable so the view model keeps track of the subscription.
                val observer = ActionObserver(ConsumerAdapter(7, logger::e), Actions.NONE)
                completable.subscribe(observer)
                viewModel.addDisposable(observer)
                Unit
            }

            // Ignores p1 and returns target unchanged.
            5 -> target

            6 -> {
                (target as ProductExhibitionViewModel).navigator.navigateToProduct(
                    (p1 as ProductItem).productId,
                    Referrer.Store
                )
                Unit
            }

            // Passes the code from the sign-in response to mailSignIn.request and returns whatever
            // that call returns.
            7 -> (target as GripLiveMailSignInBrowserViewModel).mailSignIn.request((p1 as SignInResponse).code)

            8 -> {
                // p1 pairs a feed item, which may be null, with its index. A null item does
                // nothing. Otherwise the click is handled in a coroutine on the view model's scope
                // and dispatcher, with the index converted to Int, so 3L becomes 3.
                val (item, index) = p1 as Pair<FeedAdapterModel?, Number>
                val position = index.toInt()
                if (item != null) {
                    val model = (target as RallaVexListFragment).viewModel
                    model.viewModelScope.launch(model.dispatcher) {
                        model.onFollowingItemClick(item, position)
                    }
                }
                Unit
            }

            9 -> {
                (target as CommentListViewModel).refreshState.set(true)
                Unit
            }

            10 -> {
                // The error is logged under the ProductTagViewModel tag, then shown as a toast
                // using the message the converter builds from it.
                val error = p1 as Throwable
                val logger = Logger.Forest
                logger.tag("ProductTagViewModel")
                logger.logError(error)
                val viewModel = target as ProductTagNavViewModel
                viewModel.commonBrabeLia.showToast(viewModel.errorMessageConverter.getErrorMessage(error))
                Unit
            }

            else -> {
                val calendar = p1 as Calendar
                val locale = Locale.getDefault()
                // Locale equality compares country as well as language. So a ko_KR default matches
                // KOREA and a plain ko default matches KOREAN, and both use dateTimeFormat. Any
                // other default, such as en_US, uses displayDateFormat, and the formatted string
                // is returned.
                val isKorea = locale == Locale.KOREA
                val viewModel = target as CreateReservationViewModel
                (if (!isKorea && locale != Locale.KOREAN) viewModel.displayDateFormat else viewModel.dateTimeFormat)
                    .format(calendar.time)
            }
        }
    }
}
