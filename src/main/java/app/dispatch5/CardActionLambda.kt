/*
 * Runs one of three deferred actions chosen by kind. Kind 0 opens a confirm dialog for a
 * TEMPORARY_BLOCK of a user through a BoosterRankingLauncher. Kind 1 opens a profile confirm
 * dialog through the fragment manager of ProfileContentActions. Any other kind clears the card
 * list selection and records a tracking event. arg1 and arg2 are cast differently in each branch,
 * so the caller must pair kind with matching argument types.
 */
package app.dispatch5

import app.lazy.factory.ProfileConfirmDialogConfigurer
import app.lazy.factory.ProfileContentActions
import app.model7.CardEntryFollowingStory
import dialog.commonConfirmDialog
import show.grip.domain.model.BlockType
import show.grip.presentation.main.cards.CardListViewModel
import util.Format2

class CardActionLambda(
    val target: Any,
    private val arg1: Any,
    private val arg2: Any,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                val TEMPORARY_BLOCK: BlockType = BlockType.TEMPORARY_BLOCK
                val launcher2: BoosterRankingLauncher = target as BoosterRankingLauncher
                val token: String = arg1 as String
                val userId: String = arg2 as String
                commonConfirmDialog(
                    launcher2.dialogFragment.parentFragmentManager,
                    null,
                    ConfirmDialogConfigurer(launcher2, token, userId, TEMPORARY_BLOCK)
                )
            }
            1 -> {
                val content: ProfileContentActions = target as ProfileContentActions
                val token: String = arg1 as String
                val userId: String = arg2 as String
                commonConfirmDialog(
                    content.fragmentManagerProvider.invoke(),
                    null,
                    ProfileConfirmDialogConfigurer(content, token, userId)
                )
            }
            else -> {
                val outer: CardListViewModel.CardListStore = target as CardListViewModel.CardListStore
                val viewModel: CardListViewModel = arg1 as CardListViewModel
                val entry: CardEntryFollowingStory = arg2 as CardEntryFollowingStory
                outer.owner.selectionHandler.select(null)
                // The event label is built by Format2 from the entry's viewId, with "more" as the
                // action and null as the last argument.
                viewModel.trackEvent(Format2.format(entry.viewId, "viewId", "viewId.", entry.viewId), "more", null)
            }
        }
    }
}
