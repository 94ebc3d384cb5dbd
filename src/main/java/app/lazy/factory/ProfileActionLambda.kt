/*
 * Runs one of two profile actions chosen by kind, and both branches return Unit. Kind 0 builds a
 * ShareClicked event from the live content item, the ProfileItem's profileUrl and userName, and
 * the live tab view model, then passes it to h_2.c with that view model's scope and exception
 * handler. Any other kind opens a story through StoryDetailRouter.
 */
package app.lazy.factory

import androidx.lifecycle.viewModelScope
import app.action.StoryDetailRouter
import app.profile.actions.ProfileItem
import app.profile.filter.ShareClicked
import app.story.domain.StoryType
import cB.h_2
import profile.live.ProfileLiveContentItem

class ProfileActionLambda(
    val target: Any?,
    val arg: Any?,
    val arg2: Any?,
    val kind: Int
) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                val arg2 = arg2 as ProfileItem
                val actions = (target as ProfileContentActions).liveTabViewModel
                val coroutineScope = actions.viewModelScope
                val globalExceptionHandler = actions.exceptionHandler

                h_2.c(coroutineScope, globalExceptionHandler, null, ShareClicked(arg as ProfileLiveContentItem, arg2.profileUrl, arg2.userName, actions, null), 2)
                Unit
            }
            else -> {
                (target as StoryDetailRouter).viewModel.openStory(arg as String, arg2 as StoryType)
                Unit
            }
        }
    }
}
