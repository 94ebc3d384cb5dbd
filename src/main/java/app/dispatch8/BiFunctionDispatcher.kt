/*
 * Routes two-argument callbacks by id. Id 0 handles a key event for the game-and-chat input, and
 * every other id opens an action menu for a shorts list item. target holds the object each branch
 * needs, so the id and the target type must match, or the cast throws.
 */
package app.dispatch8

import android.view.KeyEvent
import app.adapter.DialogFactory
import app.dispatch5.ActionRunner
import app.shorts.list.YourShortsListItem
import app.shorts.calvira.CalviRaListItemShareData
import co.dalleno.common.dialog.selector.SelectorDialogFragment
import co.dalleno.shorts.ui.list.user.view.fragment.CalviRaListFragment
import show.grip.R
import show.grip.presentation.inputtext.inputchatAndGame.GameAndChatInputViewModel
import ui.shorts.actions.ActionRunnable
import ui.shorts.actions.ShortsNavigator

class BiFunctionDispatcher(
    val target: Any?,
    val id: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? = when (id) {
        0 -> {
            val keyCode = p1 as Int
            val event = p2 as KeyEvent
            // Only the release of the back key clears the input and reports the event as handled.
            // The key press itself, and any other key, returns false so normal handling continues.
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                (target as GameAndChatInputViewModel).clearInputSignal.postValue(Unit)
                true
            } else {
                false
            }
        }

        else -> {
            val shortsListItem = p1 as YourShortsListItem
            val position = p2 as Int
            with(target as CalviRaListFragment) {
                val snShortsNavigator = layoutManagerLazy.value as ShortsNavigator
                val selectorDialogFragment = DialogFactory.create(SelectorDialogFragment.Companion)

                // The share data copies the item's id, title, both URLs, user name and view count
                // by position, so the argument order must follow the constructor.
                val shareData = CalviRaListItemShareData(
                    shortsListItem.shortsId,
                    shortsListItem.title,
                    shortsListItem.coverUrl,
                    shortsListItem.profileUrl,
                    shortsListItem.userName,
                    shortsListItem.viewCount,
                )
                val shareAction = ActionRunnable(0, snShortsNavigator, shareData)
                val context = snShortsNavigator.context

                selectorDialogFragment.addHeader(
                    context,
                    R.string.menu_share,
                    shareAction,
                )

                // The delete option and the later view-model call use the same shortsId, so both
                // refer to one item.
                val deleteLabel = ShortsNavigator.toWarningText(context.getString(R.string.label_shorts_delete))
                val shortsId = shortsListItem.shortsId
                selectorDialogFragment.addOption(
                    deleteLabel,
                    ActionRunner(2, snShortsNavigator, shortsId),
                )

                selectorDialogFragment.show(snShortsNavigator.fragmentManager, null)
                viewModel.onShortsDeleteRequested(position, shortsId)
            }
            Unit
        }
    }
}
