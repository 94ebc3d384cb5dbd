/*
 * Wraps seven navigation and callback actions as a function with no arguments. The branch is fixed
 * at construction by activeTestCase, and instance and args are cast per branch. The branches send
 * a copy-direct-URL event, open SNS auth web, launch a billing promotion, pass a string to a
 * callback, open a user profile or story, and report a comment click.
 */
package app.lazy.factory

import billing.BillingPromotionProduct
import billing.PromotionLauncher
import comments.CommentListHandler
import app.comment.CommentUiEvent
import live.grip.presentation.signup.model.GripLiveSnsAuthWebRequestModel
import livetab.ContentIdAction
import navigation.LiveTabEvent
import show.grip.presentation.join.JoinNavDestFragment
import snsauth.SnsAuthHandler
import app.story.domain.StoryDomain
import storyevent.StoryEvent
import storylist.StoryListHandler
import storymenu.StoryMenuHandler

 class MultiTaskFunction(val activeTestCase: Int, val instance: Any?, val args: Any?) : kotlin.jvm.functions.Function0<Any?> {
    override fun invoke() : Any? {
        return when (activeTestCase) {
            0 -> {
                val liveTabViewModel = (instance as ProfileContentActions).liveTabViewModel
                val contentId = args as String
                // The event carries a ContentIdAction built from the view model and the content
                // id, not the id alone.
                liveTabViewModel.eventChannel.send(LiveTabEvent.CopyToDirectUrl(ContentIdAction(liveTabViewModel, contentId)))
                Unit.a
            }
            1 -> {
                (instance as SnsAuthHandler).listener.openSnsAuthWeb(args as GripLiveSnsAuthWebRequestModel)
                Unit.a
            }
            2 -> {
                // requireActivity throws IllegalStateException while the fragment is not attached,
                // so this branch works only while it is attached.
                val activity = (instance as JoinNavDestFragment).requireActivity()
                PromotionLauncher.launch(activity, args as BillingPromotionProduct)
                Unit.a
            }
            3 -> {
                val function = instance as Mz.g_2<*>
                (function as Fz.l_2<String, Any?>).invoke(args as String)
                Unit.a
            }
            4 -> {
                (instance as StoryMenuHandler).navigator.openUserProfile((args as StoryDomain).user.id)
                Unit.a
            }
            5 -> {
                (instance as CommentListHandler).listener.onCommentClicked((args as CommentUiEvent).clickedData)
                Unit.a
            }
            else -> {
                (instance as StoryListHandler).navigator.openStory((args as StoryEvent.Interaction.StoryListMenu).story.id)
                Unit.a
            }
        }
    }
    }
