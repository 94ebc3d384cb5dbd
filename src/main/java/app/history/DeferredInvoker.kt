/*
 * Runs one of two deferred actions, chosen by kind, when invoked with no arguments. With kind 0 it
 * starts a load on a history product list view model. The repository Completable is wrapped with
 * callbacks bound to the UI state holder, errors are routed to the view model's handleError, and
 * the observer is stored on the view model. Any other kind writes a content sub tag's sequence
 * into a fragment's saved state.
 */
package app.history

import adapters.FunctionConsumer
import app.feed3.SwitchFilterWrapper
import app.usecase.loadUnit
import app.viewmodel2.BaseViewModel
import callbacks.UiStateFunction
import io.reactivex.rxjava3.core.Completable
import reactive.disposables.DisposableUtils
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.internal.observers.CallbackCompletableObserver
import reactive.operators.CombinedSubscription
import reactive.operators.Entity
import show.grip.domain.model.ContentSubTag
import show.grip.presentation.contenttag.ContentTagFragment
import show.grip.presentation.myhistory.productlist.ErrorHandlerFunctionAlt
import show.grip.presentation.myhistory.productlist.HistoryOfProductListViewModel

/**
 * invoker and argument are cast to concrete types picked by kind, so a mismatched pair fails with
 * ClassCastException only when invoke runs, not at construction.
 */
class DeferredInvoker(
    val invoker: BaseViewModel,
    val argument: Any,
    val kind: Int
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                val viewModel = invoker as HistoryOfProductListViewModel
                val source: Completable = loadUnit(viewModel.repository, true)
                val uiState = argument as HistoryOfProductListViewModel.UiStateHolder
                val onSubscribe = SwitchFilterWrapper(20, UiStateFunction(uiState, 22))
                val emptyConsumer = Schedulers.EMPTY_CONSUMER
                val emptyAction = Schedulers.EMPTY_ACTION
                // Only the second argument carries behavior here; every remaining callback slot
                // gets the empty consumer or action.
                val peeked = CombinedSubscription(source, onSubscribe, emptyConsumer, emptyAction, emptyAction, emptyAction)
                val withFinally: Completable = Entity(peeked, UiStateAction(uiState, 0))
                val errorHandler = ErrorHandlerFunctionAlt(
                    1,
                    viewModel,
                    HistoryOfProductListViewModel::class.java,
                    "handleError",
                    "handleError(Ljava/lang/Throwable;)V",
                    0
                )
                val onError = FunctionConsumer(2, errorHandler)
                // Completion runs the empty action, so apart from the UI state callbacks only the
                // error path does anything.
                val observer = CallbackCompletableObserver(onError, emptyAction)
                withFinally.subscribe(observer)
                // Kept on the view model so the load is disposed together with it
                DisposableUtils.addTo(observer, viewModel.disposables)
                // A second invoke overwrites this reference with the new observer, while the
                // earlier one stays registered in disposables.
                viewModel.loadDisposable = observer
            }

            else -> {
                val viewState = (invoker as ContentTagFragment).state
                val tagSeq = (argument as ContentSubTag).seq
                // Writing through savedStateHandle keeps the value across recreation and notifies
                // any LiveData obtained for this key.
                viewState.savedStateHandle["selectedTagSeq"] = tagSeq
            }
        }
    }
}
