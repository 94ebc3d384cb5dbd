/*
 * Runs one of two deferred actions chosen by kind. With kind 0 it treats target as a
 * BoosterRankingLauncher and opens a confirm dialog set up for a permanent BLOCK of the user id in
 * arg. Any other kind treats target as a LiveFragment and sends arg as a game command through the
 * live view model's use case.
 */
package app.dispatch5

import app.usecase.GameCommandUseCase
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.internal.observers.CallbackCompletableObserver
import io.reactivex.rxjava3.kotlin.addTo
import dialog.commonConfirmDialog
import live.viewmodel2.ErrorHandlerAdapter
import live.viewmodel2.LiveReadTask
import live.viewmodel2.LiveViewModel
import show.grip.domain.model.BlockType
import show.grip.domain.model.Game
import show.grip.presentation.contentplay.live.view.fragment.LiveFragment

class BlockCommandLambda(
    val kind: Int,
    val target: Any,
    private val arg: Any,
    private val value: String?,
) : () -> Unit {
    override fun invoke() {
        // target and arg are cast in each branch, so a kind that does not match the target's
        // actual type throws ClassCastException.
        when (kind) {
            0 -> {
                val BLOCK: BlockType = BlockType.BLOCK
                val outer: BoosterRankingLauncher = target as BoosterRankingLauncher
                val userId: String = arg as String
                commonConfirmDialog(
                    outer.dialogFragment.parentFragmentManager,
                    null,
                    ConfirmDialogConfigurer(outer, value as String, userId, BLOCK)
                )
            }
            else -> {
                val fragment: LiveFragment = target as LiveFragment
                val vm: LiveViewModel = fragment.livePlayViewModel
                val param: GameCommandUseCase.GameCommandParam = GameCommandUseCase.GameCommandParam(
                    vm.contentId,
                    value,
                    arg as Game.Command
                )
                val completable: Completable = vm.gameCommandUseCase.execute(param)
                val onComplete: LiveReadTask = LiveReadTask()
                val onError = ErrorHandlerAdapter(1, vm, LiveViewModel::class.java, "handleError", "handleError(Ljava/lang/Throwable;)V", 0)
                // Errors go to the adapter bound to the view model's handleError, and a normal
                // completion runs LiveReadTask.
                val observer = CallbackCompletableObserver({ onError(it) }, onComplete)
                completable.subscribe(observer)
                // Adding the observer to vm.disposables lets it be disposed together with the view
                // model's other subscriptions.
                observer.addTo(vm.disposables)
            }
        }
    }
}
