/*
 * Runs one of four deferred no-argument actions, chosen by kind, after casting the stored target
 * and arg to the types that branch expects. Kind 0 opens a confirm dialog for the user's own
 * story, kind 1 clears a flag and reports true, kind 2 blocks a user from the review search
 * screen, and any other kind forwards a clicked item id.
 */
package app.action

import app.story.state.StoryEvent
import dialog.commonConfirmDialog
import show.grip.presentation.search.result.review.SearchReviewFragment
import show.grip.presentation.search.result.review.SearchReviewViewModel
import story.list.navigation.StoryListDependencies

class ActionRunner(
    private val kind: Int,
    private val target: Any?,
    private val arg: Any?,
) : () -> Unit {
    /**
     * If the kind does not match the stored objects, the cast fails with a ClassCastException when
     * the action runs, not when it is built.
     */
    override fun invoke(): Unit = when (kind) {
    0 -> {
        val action = arg as StoryEvent.ActionEvent.OpenMyStoryMenu
        val router = target as StoryDetailRouter
        commonConfirmDialog(
            router.fragmentManager,
            null,
            ConfirmDialogConfigurer(0, action.item.story.id, router, action.storyTypeDomain)
        )
        Unit
    }

    1 -> {
        (arg as w0.p0_2<Boolean>).value = false
        (target as (Boolean) -> Unit).invoke(true)
        Unit
    }

    2 -> {
        target as SearchReviewFragment
        val searchReviewViewModel = target.searchReviewViewModel.value as SearchReviewViewModel
        val userId = arg as String

        // Blocks the user, then requests the review search count for the current query.
        searchReviewViewModel.blockUser(userId)
        Unit
    }

    else -> {
        val eventReceiver = (target as StoryListDependencies).eventReceiver
        eventReceiver.onItemClicked(arg as String)
        Unit
    }
    }
}
