/*
 * Runs one of six callback bodies picked by kind, casting the invoked value, receiver and argument
 * to the types that body needs, so a kind paired with the wrong objects throws at the first cast.
 * Kinds 0 and 2 choose between two results by a Boolean value, and kind 1 returns a chain started
 * from a shopping use case. Kinds 3 and 4, and every other kind, act through side effects and
 * return Unit. No state is kept beyond the three fields set at construction.
 */
package app.rentenix.viewmodel

import app.action.BindingAction
import app.adapter.FunctionAdapter
import app.binding.BindingLambda
import app.confirm.ProfileConfirmLambda
import dialog.ConfirmDialogBuilder
import app.dialoglambda.DialogTextLambda
import app.dialoglambda.DialogTitleLambda
import app.livedata.LiveEventUtils
import analytics.LogParams
import app.model7.CardEntryUser
import app.model7.CardItem
import app.profile.event.ProfileNavigationEvent
import app.profileevents.ProfileEventLambda
import app.shopping.ShoppingLambda
import app.usecase.UnitExtensionsKt
import app.usecase.UserProfileLoader
import profile.navigation.ProfileDialogCoordinator
import show.grip.domain.model.ContentType
import show.grip.domain.model.Game
import show.grip.domain.model.UserEntry
import show.grip.domain.model.UserPageTabType
import show.grip.presentation.game.GameViewModel
import show.grip.presentation.main.discover.following.FollowingViewModel
import show.grip.presentation.main.mypage.myshopping.MyShoppingViewModel

/**
 * Several single-argument callbacks sharing one class; [kind] selects the body,
 * [receiver] and [argument] are the values each body captured.
 */
class ActionLambda(
    @JvmField val kind: Int,
    @JvmField val receiver: Any?,
    @JvmField val argument: Any?
) : (Any?) -> Any? {

    /**
     * Any kind outside 0 to 4 lands in the else body, so it needs a UserEntry value, a
     * FollowingViewModel receiver and a CardEntryUser argument.
     */
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                // A null or non-Boolean value throws here, and receiver and argument are cast only
                // on the true path.
                val enabled = value as Boolean
                return if (enabled) {
                    val source = (receiver as RenteNixViewModel).interactions
                    val model = argument as RenteNixViewModel.RenteNixInteractionBindingModel
                    // The binding model is wrapped in BindingLambda with tag 14, then in
                    // FunctionAdapter with kind 28, and the result goes with the view model's
                    // interactions to Vy.P_2.
                    val mapping = BindingLambda(model, 14)
                    val mapper = FunctionAdapter(28, mapping)
                    Vy.P_2(source, mapper)
                } else {
                    // When disabled, receiver and argument are never read, and an empty list goes
                    // to Jy.h_2.E instead.
                    Jy.h_2.E(emptyList<Any?>())
                }
            }
            1 -> {
                val completable = UnitExtensionsKt.executeUnit((receiver as MyShoppingViewModel).useCase)
                val model = argument as MyShoppingViewModel.MyShoppingBindingModel
                val callback = ShoppingLambda(model, 9)
                val onSubscribe = CallbackAdapter(5, callback)
                val onError = Ry.a_2.d
                val onAction = Ry.a_2.c
                // The use case call has already run by this point. The CallbackAdapter takes the
                // first slot, Ry.a_2.d the second, and the same Ry.a_2.c object fills the last
                // three; BindingAction is then attached through Uy.e_2, and that is what gets
                // returned.
                val peek = Uy.s_2(completable, onSubscribe, onError, onAction, onAction, onAction)
                val onFinally = BindingAction(model, 1)
                return Uy.e_2(peek, onFinally)
            }
            2 -> {
                val enabled = value as Boolean
                val loader = receiver as UserProfileLoader
                // True loads the current profile and ignores argument, while false needs argument
                // to be a String id or the cast throws.
                return if (enabled) loader.source.loadCurrent() else loader.source.loadById(argument as String)
            }
            3 -> {
                val triple = value as Triple<*, *, *>
                val game = triple.first as Game?
                val isActive = triple.second as Boolean
                // The triple is read as game, active flag and a third flag; when the third flag is
                // false, only the close event fires and argument is never cast.
                if (!(triple.third as Boolean)) {
                    LiveEventUtils.call((receiver as GameViewModel).closeEvent)
                } else {
                    val binding = argument as GameViewModel.GameBindingModel
                    if (isActive) {
                        // An active result needs a non-null game. Draw and Quiz each show a Result
                        // popup with their own string, and any other Game subtype shows nothing.
                        val activeGame = game!!
                        val viewModel = binding.outer
                        if (activeGame is Game.Draw) {
                            val type = Game.Draw.Popup.Result
                            val message = GameViewModel.stringOf(viewModel, 2132017982)
                            viewModel.showGamePopup(activeGame.gameId, message, type)
                        } else if (activeGame is Game.Quiz) {
                            val type = Game.Quiz.Popup.Result
                            val message = GameViewModel.stringOf(viewModel, 2132018021)
                            viewModel.showGamePopup(activeGame.gameId, message, type)
                        }
                    } else {
                        val currentGame = game!!
                        val state = currentGame.state
                        // Only a Draw Ongoing or Ready status starts this flow, and any other
                        // state returns Unit with no effect. Example: a Ready state sets loading
                        // to true, posts the game, sets the message resource, shows a Progress
                        // popup with no message, then logs a game.draw event with the content id
                        // and live video code.
                        if (state is Game.Draw.Status.Ongoing || state is Game.Draw.Status.Ready) {
                            binding.loading.accept(true)
                            val viewModel = binding.outer
                            viewModel.currentGame.postValue(currentGame)
                            binding.messageRes.accept(2132017945)
                            viewModel.showGamePopup(currentGame.gameId, null, Game.Draw.Popup.Progress)
                            val code = ContentType.VIDEO_LIVE.code
                            val contentId = viewModel.contentId
                            viewModel.sendLog(
                                LogParams(
                                    null, null, null, null, null, null, null, null, null, null, null, null,
                                    null, null, null, null, null, null, null, null, null, null, null, "game.draw",
                                    null, null, contentId, null, code, null, null, null, null, null, null, null, null,
                                    null, null, null, null, null, null, null, null, -1073741825, 4194293
                                )
                            )
                        }
                    }
                }
                return Unit
            }
            4 -> {
                val builder = value as ConfirmDialogBuilder
                val coordinator = receiver as ProfileDialogCoordinator
                val event = argument as ProfileNavigationEvent
                // The builder passed in is changed in place: confirm goes to ProfileConfirmLambda
                // with the pending event, and cancel goes to ProfileEventLambda over the
                // coordinator's profileEvents.
                builder.onConfirm(ProfileConfirmLambda(2, coordinator, event))
                builder.message(DialogTextLambda(6))
                builder.title(DialogTitleLambda(6), true)
                val events = coordinator.profileEvents
                builder.onCancel(ProfileEventLambda(events, 3))
                return Unit
            }
            else -> {
                val entry = value as UserEntry
                val viewModel = receiver as FollowingViewModel
                // Navigation to the HOME tab happens before the click log, which carries the
                // card's viewId and the entry's userId.
                viewModel.navigator.openUserPage(entry.userId, UserPageTabType.HOME)
                val viewId = ((argument as CardItem) as CardEntryUser).viewId
                val userId = entry.userId
                viewModel.logClick(
                    viewId, "user.info",
                    LogParams(
                        null, null, null, null, null, null, null, null, null, null, null, null, null,
                        null, null, null, null, null, null, null, null, null, null, null, null, userId, null, null,
                        null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                        null, null, -1, 4194302
                    )
                )
                return Unit
            }
        }
    }
}
