/*
 * A confirm action that, when invoked, builds a LiveTabContentRemoveClicked event from the
 * content's contentId and the profile user id, in that order. It passes the event to h_2.c with
 * the live tab view model's scope and exception handler, then returns Unit.
 */
package app.lazy.factory

import androidx.lifecycle.viewModelScope
import app.profile.filter.LiveTabContentRemoveClicked
import cB.h_2
import profile.live.ProfileLiveContentItem

class ProfileContentLikeLambda(
    val owner: ProfileContentActions,
    val profileUserId: String,
    val content: ProfileLiveContentItem
) : () -> Any {
    override fun invoke(): Any {
        val liveTabViewModel = owner.liveTabViewModel
        val viewModelScope = liveTabViewModel.viewModelScope
        val exceptionHandler = liveTabViewModel.exceptionHandler

        h_2.c(viewModelScope, exceptionHandler, null, LiveTabContentRemoveClicked(liveTabViewModel, content.contentId, profileUserId, null), 2)
        return Unit
    }
}
