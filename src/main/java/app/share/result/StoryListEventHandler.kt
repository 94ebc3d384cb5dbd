/*
 * Routes two kinds of values to a bound receiver chosen by functionId: id 0 takes an
 * InstagramUiState and puts its bitmap into an InstagramStateRenderer's preview image, and any
 * other id takes a StoryEvent and dispatches it through a StoryListComponents. Story events fall
 * into three groups, interactions, feedback and navigation, and each group uses its own handler
 * taken from the components object. Interactions open dialogs on the handler's fragment manager or
 * navigate, feedback shows toasts, and navigation moves the nav controller or opens content. Every
 * path returns Unit directly, and the continuation is never used.
 */
package app.share.result

import actions.OptionAction
import android.os.Bundle
import callbacks.ClickCallback
import callbacks.SelectionCallback
import co.dalleno.common.dialog.selector.SelectorDialogFragment
import co.dalleno.share.ui.fragment.ShareDialogFragment
import co.dalleno.story.ui.like.StoryLikeDialogFragment
import app.shorts.navigation.Destination
import dialogext.createSelectorDialog
import instagramshare.InstagramUiState
import instagramshareui.InstagramStateRenderer
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.AdaptedFunctionReference
import share.args.ShareDialogFragmentArgs
import story.ui2.StoryEvent
import feed.storylist.ui.StoryListComponents
import app.common2.safeNavigate
class StoryListEventHandler(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    // Selects which bound function this reference adapts.
    @JvmField val functionId: Int
) : AdaptedFunctionReference(arity, boundReceiver, owner, name, signature, flags),
    Function2<Any?, Continuation<Unit>, Any?> {

    override fun invoke(value: Any?, continuation: Continuation<Unit>): Any? {
        // receiver is the bound object given to the constructor; it is read once here and cast
        // inside each branch, so the functionId and the receiver type must agree or the cast
        // throws.
        val target = receiver
        when (functionId) {
            0 -> {
                val state = value as InstagramUiState
                val renderer = target as InstagramStateRenderer
                // Only the bitmap is read from the state, and each new state replaces the preview
                // image without touching the rest of the binding.
                renderer.binding().previewImage.setImageBitmap(state.bitmap)
                return Unit
            }
            else -> {
                val event = value as StoryEvent
                val components = target as StoryListComponents
                // Each group takes a different handler from components, so interaction, feedback
                // and navigation can each use their own context, nav controller and fragment
                // manager.
                when (event) {
                    is StoryEvent.Interaction -> {
                        val interaction: StoryEvent.Interaction = event
                        val handler = components.interactionHandler
                        when (interaction) {
                            is StoryEvent.Interaction.ShowOptions -> {
                                // Three options are added in order, each labelled by a string
                                // resource and given a callback that holds both the handler and
                                // this interaction, so whichever option is picked acts on the same
                                // story.
                                val fragment = SelectorDialogFragment.createSelectorDialog()
                                val optionAction = OptionAction(6, handler, interaction)
                                val context = handler.context
                                fragment.addOption(context, 2132019262, optionAction)
                                fragment.addOption(context, 2132019003, SelectionCallback(6, handler, interaction))
                                fragment.addOption(context, 2132019033, ClickCallback(3, handler, interaction))
                                // Every option is added before u receives the fragment manager, so
                                // the options must all be added before this call.
                                fragment.u(handler.fragmentManager, null)
                            }
                            is StoryEvent.Interaction.OpenStoryDetail -> {
                                val storyId = interaction.storyId
                                val navController = handler.navController()
                                val destination = Destination.StoryDetail
                                // Story detail is routed by story id and origin; like product,
                                // content, profile and hashtag navigation, it uses
                                // defaultNavOptions.
                                navController.safeNavigate(
                                    destination.route(handler.context, storyId, interaction.origin),
                                    Destination.defaultNavOptions()
                                )
                            }
                            is StoryEvent.Interaction.OpenSellerStories -> {
                                val storyId = interaction.storyId
                                val sellerId = interaction.sellerId
                                val navController = handler.navController()
                                val destination = Destination.SellerStories
                                // The seller stories route is the only one here built from both a
                                // story id and a seller id, and the only one using
                                // sellerNavOptions instead of the defaults.
                                navController.safeNavigate(
                                    destination.route(handler.context, storyId, sellerId, -1),
                                    Destination.sellerNavOptions()
                                )
                            }
                            is StoryEvent.Interaction.Share -> {
                                // The share content is wrapped in ShareDialogFragmentArgs with the
                                // flag set to true and handed to a new dialog instance, which is
                                // then passed to u with the handler's fragment manager.
                                ShareDialogFragment.newInstance(ShareDialogFragmentArgs(interaction.shareContent, true))
                                    .u(handler.fragmentManager, null)
                            }
                            is StoryEvent.Interaction.OpenProduct -> {
                                val productId = interaction.productId
                                val navController = handler.navController()
                                val destination = Destination.ProductDetail
                                navController.safeNavigate(
                                    destination.route(handler.context, productId),
                                    Destination.defaultNavOptions()
                                )
                            }
                            is StoryEvent.Interaction.ShowLikes -> {
                                val storyId = interaction.storyId
                                val fragment = StoryLikeDialogFragment()
                                val bundle = Bundle()
                                // The story id reaches the like dialog only through its arguments
                                // under the LIKE_STORY_ID key, and the dialog side has to read
                                // that same key.
                                bundle.putString("LIKE_STORY_ID", storyId)
                                fragment.arguments = bundle
                                fragment.u(handler.fragmentManager, null)
                            }
                        }
                    }
                    is StoryEvent.Feedback -> {
                        val feedback: StoryEvent.Feedback = event
                        val toastHolder = components.feedbackHandler
                        when (feedback) {
                            is StoryEvent.Feedback.ShowToast -> {
                                // A resource id takes priority over plain text: when messageRes is
                                // set, message is ignored, and when both are null no toast is
                                // shown.
                                val messageRes = feedback.messageRes
                                val brabeLia = toastHolder.brabeLia
                                if (messageRes != null) {
                                    brabeLia.showToastRes(messageRes)
                                } else {
                                    val message = feedback.message
                                    if (message != null) {
                                        brabeLia.showToast(message)
                                    }
                                }
                            }
                            is StoryEvent.Feedback.ShowError -> {
                                // Errors always go through showErrorToast with the event's
                                // message, with no resource-id path.
                                toastHolder.brabeLia.showErrorToast(feedback.message)
                            }
                        }
                    }
                    is StoryEvent.Navigation -> {
                        val navigation: StoryEvent.Navigation = event
                        val navigator = components.navigateHandler
                        when (navigation) {
                            StoryEvent.Navigation.Back -> navigator.navController().r()
                            is StoryEvent.Navigation.OpenContentDetail -> {
                                val contentId = navigation.contentId
                                val navController = navigator.navController()
                                val destination = Destination.ContentDetail
                                navController.safeNavigate(
                                    destination.route(navigator.context, contentId),
                                    Destination.defaultNavOptions()
                                )
                            }
                            is StoryEvent.Navigation.OpenContent -> {
                                val content = navigation.content
                                val pageId = navigation.pageId
                                // OpenContent uses no nav route; the page id and content go
                                // straight to contentOpener, page id first.
                                navigator.contentOpener.openContent(pageId, content)
                            }
                            is StoryEvent.Navigation.OpenUserProfile -> {
                                val userId = navigation.userId
                                navigator.navController().safeNavigate(
                                    Destination.UserProfile.route(navigator.context, userId),
                                    Destination.defaultNavOptions()
                                )
                            }
                            is StoryEvent.Navigation.OpenHashtag -> {
                                // The hashtag and user-profile routes are built from the
                                // navigator's context and a single identifier, the same way as
                                // content detail.
                                val hashtag = navigation.hashtag
                                navigator.navController().safeNavigate(
                                    Destination.Hashtag.route(navigator.context, hashtag),
                                    Destination.defaultNavOptions()
                                )
                            }
                        }
                    }
                }
                return Unit
            }
        }
    }
}
