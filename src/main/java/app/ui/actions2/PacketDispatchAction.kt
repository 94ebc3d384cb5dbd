/*
 * When invoked as a Provider, runs one of six deferred UI actions chosen by branchId. Each branch
 * casts the stored target and payload to the types it needs, so a mismatched pairing fails with
 * ClassCastException only at call time. Branches seek the player, report a review, open two
 * confirmation dialogs, reload content history with error handling, or log a packet send error.
 * Every branch returns Unit.
 */
package app.ui.actions2

import app.connection.PacketConnectionHolder
import app.content.StateCallback
import app.feed3.DispatchFunction
import app.functional.Provider
import dialog.commonConfirmDialog
import app.live.product.GarteToActions
import app.model7.CommentEntry
import playerstate.PlayerState2
import app.player.SeekState
import profile.actions.CommonConfirmDialogConfigurer
import profile.actions.DispatchAction
import profile.actions.ProfileActionsHolder
import app.settings.SettingsListeners
import app.settings.SettingsRenderers
import app.state.StateAction
import app.story.state.StoryEvent
import app.usecase.loadUnit
import app.util.DisposableUtils
import media2.ErrorMessages
import navactions.ErrorReporter
import show.grip.presentation.myhistory.contentlist.HistoryOfContentListViewModel
import show.grip.presentation.reviewdetail.ReviewDetailNavDestFragment
import story.list.navigation.StoryListDependencies

/**
 * Any branchId outside 0 to 4 reaches the final branch. For example, 9 expects a
 * PacketConnectionHolder target and a Throwable payload.
 */
class PacketDispatchAction(
    val branchId: Int,
    val target: Any,
    val payload: Any
) : Provider {
    override fun invoke(): Any? {
        when (branchId) {
            0 -> {
                val receiver = this.target as PlayerState2
                val arg = this.payload as GarteToActions
                // The seek value is negated, unlike the forward seek in StreamDispatchAction, and
                // it is set before the actions object hears of the click.
                receiver.setSeekState(SeekState.Seek(-YA.a_2.i(YA.c_2.g(5, YA.d_2.SECONDS))))
                arg.onBackward5SecondsClicked()
                return Unit
            }
            1 -> {
                val receiver = this.target as ReviewDetailNavDestFragment
                val arg = this.payload as CommentEntry
                receiver.reportReview(arg)
                return Unit
            }
            2 -> {
                val receiver = this.target as ProfileActionsHolder
                val arg = this.payload as String
                commonConfirmDialog(
                    receiver.fragmentManagerProvider.invoke(),
                    null,
                    CommonConfirmDialogConfigurer(2132018957, 2132018772, DispatchAction(0, receiver, arg))
                )
                return Unit
            }
            3 -> {
                val receiver = this.target as StoryListDependencies
                val arg = this.payload as StoryEvent.StoryAction.MyStoryListMenu
                commonConfirmDialog(
                    receiver.fragmentManager,
                    null,
                    DispatchFunction(5, receiver, arg.story.storyId)
                )
                return Unit
            }
            4 -> {
                val receiver = this.target as HistoryOfContentListViewModel
                val arg = this.payload as HistoryOfContentListViewModel.ContentListState
                val source = loadUnit(receiver.historyRepository, true)
                val onSubscribe = SettingsListeners(26, StateCallback(arg, 22))
                val defaultAction = Ry.a_2.c
                // Wrap the source with the subscribe hook, then with the final hook
                val completable: Jy.b_2 = Uy.e_2(
                    Uy.s_2(source, onSubscribe, Ry.a_2.d, defaultAction, defaultAction, defaultAction),
                    StateAction(arg, 3)
                )
                // The subscriber is built around the view model's handleError, identified by
                // class, name and JVM signature.
                val subscription = Ty.i_2(
                    SettingsRenderers(22, ErrorReporter(
                        1, receiver, HistoryOfContentListViewModel::class.java,
                        "handleError", "handleError(Ljava/lang/Throwable;)V", 0)),
                    defaultAction
                )
                // Subscribing here starts the chain. The subscription is then both added to the
                // disposables collection and kept in receiver.disposable, so two references to it
                // are held.
                completable.a(subscription)
                DisposableUtils.addTo(subscription, receiver.disposables)
                receiver.disposable = subscription
                return Unit
            }
            else -> {
                val receiver = this.target as PacketConnectionHolder
                val arg = this.payload as Throwable
                // The throwable becomes text through ErrorMessages.describe; nothing is rethrown.
                receiver.logger.log("Error send packet, " + ErrorMessages.describe(arg))
                return Unit
            }
        }
    }
}
