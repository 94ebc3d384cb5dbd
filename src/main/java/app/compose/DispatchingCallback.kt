/*
 * Wraps one of six small callbacks in a single Function0, chosen by kind, casting target and
 * payload to what each branch needs. Any kind other than 0 to 4 runs the comment seller-menu
 * branch. Branch 0 marks a transition to show and then runs the payload. Branch 1 inflates a
 * splash layout into a SplashImageView. The other branches hand work to a navigator, a story
 * callback, a repository's DAOs or a confirm dialog. Every branch returns Unit except branch 1,
 * which returns the new SplashImageBinding.
 */
package app.compose

import show.grip.R
import dialog.commonConfirmDialog
import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.compose.animation.core.MutableTransitionState
import androidx.viewbinding.ViewBindings
import app.comment.CommentUiEvent
import app.discover.handlers.MyShoppingActionHandler
import app.story2.StoryEvent
import co.dalleno.splash.ui.view.custom.SplashImageView
import comments.UiEventObserver
import galnoto.GalnoToRepository
import ui.shorts.actions.ShortsNavigator
import show.grip.data.api.responses.GalnoToResponse
import splashbinding.SplashImageBinding
import storymenu.StoryMenuHandler

/**
 * One of several small callbacks, picked by [kind], run against [target] with [payload].
 */
class DispatchingCallback(
    val kind: Int,
    val target: Any,
    val payload: Any?,
) : Function0<Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val state = target as MutableTransitionState<Boolean>
                state.targetState = true
                (payload as Function0<Any?>).invoke()
                Unit
            }
            1 -> {
                val context = target as Context
                val view = payload as SplashImageView
                // The view is passed as parent so layout params resolve, but attachToRoot is
                // false, so the inflated root is attached by hand on the next line.
                val content0 = LayoutInflater.from(context).inflate(
                    2131559249,
                    view,
                    false,
                )
                view.addView(content0)

                // The child is looked up only inside the inflated root. If it is missing, the
                // branch throws with the resource name instead of building a binding around a null
                // view.
                val content1 = ViewBindings.findChildViewById<ImageView>(content0, R.id.image_view_content_1)
                if (content1 == null) {
                    val missingId = content0.resources.getResourceName(R.id.image_view_content_1)
                    throw NullPointerException("Missing required view with ID: ".plus(missingId))
                }

                // Assumes the inflated root is a FrameLayout; any other root type throws
                // ClassCastException after the view has already been added.
                SplashImageBinding(content0 as FrameLayout, content1)
            }
            2 -> {
                (target as ShortsNavigator).eventReceiver.handle(payload as String)
                Unit
            }
            3 -> {
                (target as StoryMenuHandler).storyCallback.onStoryClicked((payload as StoryEvent.StoryAction.MyStoryListMenu).story.id)
                Unit
            }
            4 -> {
                val repository = target as GalnoToRepository
                val response = payload as GalnoToResponse
                // The response is mapped before any database call, so a mapping failure stops the
                // branch with nothing written. After that, the owner row is updated from
                // response.owner, and only then is the entity inserted.
                val entity = repository.galnoToMapper.toEntity(response)
                repository.ownerDao.updateOwner(
                    response.owner.userId,
                    response.owner.userName,
                    response.owner.userTag,
                    response.owner.profileUrl,
                    response.owner.live,
                    response.owner.monthlySeller,
                    response.owner.newbie,
                    response.owner.sellerGrade,
                )
                repository.galnoToDao.insert(entity)
                Unit
            }
            else -> {
                val uiObserver = target as UiEventObserver
                val sellerMenu = payload as CommentUiEvent.SellerMenu
                // clickedData4 is read once. Its userId goes in as sellerSeq and its userName
                // alongside the observer, with the constant 2, to the handler passed as the
                // dialog's third argument. The host comes from hostProvider at this moment, and
                // the second argument is null.
                val clickedData = sellerMenu.clickedData4
                val sellerSeq = clickedData.userId
                commonConfirmDialog(
                    uiObserver.hostProvider.invoke(),
                    null,
                    MyShoppingActionHandler(2, uiObserver, clickedData.userName, sellerSeq),
                )
                Unit
            }
        }
    }
}
