/*
 * Wraps one of five small actions in a single Function0, so a caller can hold it as a plain
 * no-argument function. kind picks the branch, and target and payload are cast to the types that
 * branch needs. Any kind other than 0 to 3, including negative values, runs the comment branch. A
 * kind that does not match its target and payload fails with ClassCastException only when invoke
 * runs, not when the action is built. Every branch returns Unit.
 */
package app.compose

import androidx.compose.animation.core.MutableTransitionState
import app.comment.CommentUiEvent
import app.story2.StoryEvent
import auth3.AuthResult2
import co.dalleno.sign.ui.signin.view.fragment.InviteAlmeLiaFragment
import comments.UiEventObserver
import show.grip.presentation.loginmanage.LoginManageFragment
import sns.domain.AddSnsDomain
import storymenu.StoryMenuHandler

/**
 * One of several small actions, picked by [kind], run against [target] with [payload].
 */
class DispatchingAction(
    val kind: Int,
    val target: Any,
    val payload: Any?,
) : Function0<Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? = when (kind) {
        0 -> {
            // Marks the transition to show before the payload runs, so the fade-in has begun even
            // if the payload throws.
            val state = target as MutableTransitionState<Boolean>
            state.targetState = true
            (payload as Function0<Any?>).invoke()
            Unit
        }
        1 -> {
            val handler = target as StoryMenuHandler
            val menu = payload as StoryEvent.StoryAction.MyStoryListMenu
            // Takes the story, position and viewBitmap from the menu event and passes them to the
            // handler's listener.
            handler.listener.onThumbnailUpdated(
                menu.story,
                menu.position,
                menu.viewBitmap,
            )
            Unit
        }
        2 -> {
            val fragment = target as LoginManageFragment
            val addSnsDomain = payload as AddSnsDomain
            val viewModel = fragment.viewModel
            viewModel.forceConnectSns(addSnsDomain)
            Unit
        }
        3 -> {
            val originalResult = target as AuthResult2.Success
            // Same sign-in result without nickname and re-sign-up flag.
            val authResult = AuthResult2.Success(
                type = originalResult.type,
                accessToken = originalResult.accessToken,
                id = originalResult.id,
                profileUrl = originalResult.profileUrl,
                nickname = null,
                reSignUp = false,
                name = originalResult.name,
                birth = originalResult.birth,
                gender = originalResult.gender,
                phoneNumber = originalResult.phoneNumber,
                velroTo = originalResult.velroTo,
                isDefaultProfileImage = originalResult.isDefaultProfileImage,
            )
            // Roles are swapped here compared with the other branches: the auth result is the
            // target and the fragment is the payload.
            val fragment = payload as InviteAlmeLiaFragment
            val viewModel = fragment.viewModel
            viewModel.signUp(authResult)
            Unit
        }
        else -> {
            // Only the comment's commentSeq from clickedData4 goes to the listener; the rest of
            // the seller-menu event is dropped.
            val uiObserver = target as UiEventObserver
            val sellerMenu = payload as CommentUiEvent.SellerMenu
            uiObserver.eventListener.onCommentSelected(sellerMenu.clickedData4.commentSeq)
            Unit
        }
    }
}
