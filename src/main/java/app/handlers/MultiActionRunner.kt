/*
 * Holds a kind number and two untyped values, and on invoke runs one of seven actions. Each action
 * casts target and newField to the types its kind needs. Nothing is checked before those casts, so
 * callers must pair each kind with matching values. Kind 4 returns a formatted string, and every
 * other kind returns Unit.
 */
package app.handlers

import androidx.fragment.app.Fragment
import app.boot.BootConfigExt
import app.boot.ChannelBoot
import app.common2.removeOnPauseFragmentManager
import app.feed3.MainScreenAction
import app.layout.model.ReviewMoreAction
import video.fade.GlViewFadeController
import app.main.navigation.UserListBinder
import app.model7.ChatMessage
import story.dialog.StoryDialogNavigator
import app.usecase.executeUnit
import blockdialog.BlockDialogSetup
import dialog.commonConfirmDialog
import fade.FadeStateHandler
import show.grip.R
import show.grip.domain.model.MessageType
import show.grip.presentation.idpasswordlogin.IdPasswordLoginNavDestFragment
import show.grip.presentation.galnoto.GalnoToViewModel
import show.grip.presentation.main.cards.CardListFragment
import storydialog.StoryDialogEvent

class MultiActionRunner(val kind: Int, val target: Any, val newField: Any) : Function0<Any> {

    override operator fun invoke(): Any {
        when (kind) {
            0 -> {
                val presenter = target as GalnoToViewModel
                // The selection is forwarded only when e() gives a login id and the message has a
                // userId, a nickname, type NORMAL and a seq. If any of these is missing, the
                // selection is skipped without error.
                presenter.loginUserId.e()
                    ?.let { loginUserId ->
                        val message = newField as ChatMessage
                        message.userId?.let<String, Unit> {
                            message.nickname?.let<String, Unit> {
                                if (message.type == MessageType.NORMAL) {
                                    message.seq?.let {
                                        presenter.chatUserSelection.accept(
                                            Pair(
                                                loginUserId,
                                                message
                                            )
                                        )
                                    }
                                }
                            }
                        }
                    }
                // The tooltip mark and chatClickUseCase run on every kind-0 invoke, whether or not
                // the selection above was sent.
                presenter.tooltipManager.markShown("CHAT_CLICK_TOOLTIP")
                val disposable = executeUnit(presenter.chatClickUseCase).o()
                jz.a_2.a(disposable, presenter.disposables)
                return Unit
            }

            1 -> {
                (target as Function0<*>).invoke()
                FadeStateHandler.apply((newField as GlViewFadeController).fadeState)
                return Unit
            }

            2 -> {
                val userId = (newField as ReviewMoreAction).writerId
                val fragment = target as CardListFragment
                // The confirm dialog is shown on this manager. Its action is MainScreenAction kind
                // 1 with the review writer's id.
                val manager = fragment.removeOnPauseFragmentManager()
                val action = MainScreenAction(1, fragment, userId)
                commonConfirmDialog(manager, null, BlockDialogSetup(action, 2))
                return Unit
            }

            3 -> {
                (target as UserListBinder).listener.onItemSelected((newField as UserListBinder.Entry).payload)
                return Unit
            }

            4 -> {
                // R.string.name_format is filled with newField as its only format argument.
                return (target as Fragment).getString(R.string.name_format, *arrayOf(newField as String))
            }

            5 -> {
                (target as StoryDialogNavigator).viewEventReceiver.onReportRequested((newField as StoryDialogEvent.Report).param)
                return Unit
            }

            else -> {
                // Every kind above 5, and any negative kind, reaches this branch. requireActivity
                // throws if the fragment is not attached.
                val fragment = target as IdPasswordLoginNavDestFragment
                ChannelBoot.bootAndShow(
                    fragment.requireActivity(),
                    newField as BootConfigExt
                )
                return Unit
            }
        }
    }
}
