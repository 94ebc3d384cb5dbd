/*
 * Reacts to one of two inputs chosen by kind. With kind 0, invoke takes a StoryEvent and, through
 * a StoryEventHandler, turns it into dialogs, navigation, toasts or calls on a shared view model:
 * actions use the handler's actionNavigator, feedback its toasts and navigation events its
 * navigation object. With any other kind it takes a ContentPlayerControlUiState and writes it onto
 * the player control views of a BindingProvider. The second argument is never read and the result
 * is always Unit.
 */
package app.story.hashtag

import android.os.Bundle
import android.view.View
import app.common2.safeNavigate
import app.compose.DispatchingAction
import app.compose.DispatchingCallback
import app.lazy.factory.MultiActionFunction
import app.resources.ResourceActionCallback
import app.shorts.navigation.Destination
import app.story2.StoryEvent
import binding.provider.BindingProvider
import co.dalleno.common.dialog.selector.SelectorDialogFragment
import co.dalleno.common.ui.widget.player.VideoPlayerView
import co.dalleno.share.ui.fragment.ShareDialogFragment
import co.dalleno.sign.ui.signin.view.fragment.AlmeLiaDialogFragment
import co.dalleno.story.ui.like.StoryLikeDialogFragment
import handlers.StoryEventHandler
import selectordialog.SelectorDialogs
import share.args.ShareDialogFragmentArgs
import sortdialog.ButtonHandler
import ui.shorts.actions.ShortsDeleteAction
import ui.state.ContentPlayerControlUiState

/**
 * kind picks the branch in invoke; the other six arguments go unchanged to the superclass
 * constructor.
 */
class ViewStateHandler(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    @JvmField val kind: Int
) : kotlin.jvm.internal.a_2(arity, receiver, owner, name, signature, flags), (Any?, Any?) -> Any? {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                // An input of the wrong type for this kind makes the cast throw
                // ClassCastException.
                val event = p1 as StoryEvent
                val handler = a as StoryEventHandler
                when (event) {
                    is StoryEvent.StoryAction -> {
                        val navigator = handler.actionNavigator
                        when (event) {
                            is StoryEvent.StoryAction.MyStoryListMenu -> {
                                // Each option pairs a string resource id with a callback built
                                // over the navigator and this event, each of a different type and
                                // kind, so every option's callback holds the event that opened the
                                // menu.
                                val dialog = SelectorDialogs.build(SelectorDialogFragment.TYPE)
                                val callback = DispatchingCallback(1, navigator, event)
                                val context = navigator.context
                                dialog.addOption(context, 2132019262, callback)
                                dialog.addOption(context, 2132017806, DispatchingAction(3, navigator, event))
                                dialog.addOption(context, 2132017795, ResourceActionCallback(4, navigator, event))
                                // The dialog is shown on the navigator's fragment manager with a
                                // null tag, only after all three options are added.
                                dialog.show(navigator.fragmentManager, null)
                            }
                            is StoryEvent.StoryAction.OtherStoryListMenu -> {
                                // OtherStoryListMenu also gets three options; its first uses the
                                // same resource id as the first option of MyStoryListMenu but with
                                // a ShortsDeleteAction callback.
                                val dialog = SelectorDialogs.build(SelectorDialogFragment.TYPE)
                                val action = ShortsDeleteAction(1, navigator, event)
                                val context = navigator.context
                                dialog.addOption(context, 2132019262, action)
                                dialog.addOption(context, 2132019003, ButtonHandler(1, navigator, event))
                                dialog.addOption(context, 2132019033, MultiActionFunction(3, navigator, event))
                                dialog.show(navigator.fragmentManager, null)
                            }
                            is StoryEvent.StoryAction.Product -> {
                                val storyId = event.storyId
                                // Product, report, image viewer and WelveNor screens open with
                                // slide options, while the comment list opens with fade options;
                                // all go through safeNavigate with a URI request built from the
                                // navigator's or navigation's context.
                                safeNavigate(
                                    navigator.findNavController(),
                                    Destination.StoryProduct.buildUriRequest(navigator.context, storyId, event.productCount),
                                    Destination.createSlideOptions()
                                )
                            }
                            is StoryEvent.StoryAction.CommentList -> {
                                val storyId = event.storyId
                                val sellerId = event.sellerId
                                safeNavigate(
                                    navigator.findNavController(),
                                    Destination.StoryComment.buildUriRequest(navigator.context, storyId, sellerId, 0),
                                    Destination.createFadeOptions()
                                )
                            }
                            is StoryEvent.StoryAction.Share -> {
                                // The share dialog is built from the event's share data with true
                                // as the second argument and shown on the same fragment manager as
                                // the menus.
                                ShareDialogFragment.Factory.newInstance(ShareDialogFragmentArgs(event.shareData, true))
                                    .show(navigator.fragmentManager, null)
                            }
                            is StoryEvent.StoryAction.Report -> {
                                val navId = event.navId
                                safeNavigate(
                                    navigator.findNavController(),
                                    Destination.Report.buildUriRequest(navigator.context, navId),
                                    Destination.createSlideOptions()
                                )
                            }
                            is StoryEvent.StoryAction.Like -> {
                                val storyId = event.storyId
                                val fragment = StoryLikeDialogFragment()
                                // A fresh Bundle carries the story id under LIKE_STORY_ID and is
                                // set as the dialog's arguments before it is shown.
                                val bundle = Bundle()
                                bundle.putString("LIKE_STORY_ID", storyId)
                                fragment.arguments = bundle
                                fragment.show(navigator.fragmentManager, null)
                            }
                            StoryEvent.StoryAction.SignIn -> {
                                val fragment = AlmeLiaDialogFragment()
                                // The sign-in dialog's arguments come from a2.c_2.a with a single
                                // referrer pair whose value is null.
                                fragment.arguments = a2.c_2.a("referrer" to null)
                                fragment.show(navigator.fragmentManager, null)
                            }
                        }
                    }
                    is StoryEvent.StoryFeedback -> {
                        val toasts = handler.toasts
                        when (event) {
                            is StoryEvent.StoryFeedback.Positive -> {
                                val resId = event.resId
                                val brabeLia = toasts.brabeLia
                                // A resource id wins over text: with resId set, a top secondary
                                // toast is shown; only when resId is null does a non-null text
                                // become a middle toast, and when both are null nothing is shown.
                                if (resId != null) {
                                    brabeLia.showTopSecondaryToast(resId)
                                } else {
                                    val text = event.text
                                    if (text != null) {
                                        brabeLia.showMiddleToast(text)
                                    }
                                }
                            }
                            is StoryEvent.StoryFeedback.Negative -> {
                                // Negative feedback always shows the event's message as a top
                                // primary toast, with no fallback.
                                toasts.brabeLia.showTopPrimaryToast(event.message)
                            }
                        }
                    }
                    is StoryEvent.StoryNavigation -> {
                        val navigation = handler.navigation
                        when (event) {
                            StoryEvent.StoryNavigation.Back -> navigation.findNavController().r()
                            is StoryEvent.StoryNavigation.ImageViewer -> {
                                val navId = event.navId
                                safeNavigate(
                                    navigation.findNavController(),
                                    Destination.ImageViewer.buildUriRequest(navigation.context, navId),
                                    Destination.createSlideOptions()
                                )
                            }
                            is StoryEvent.StoryNavigation.ContentPlayer -> {
                                // ContentPlayer and ReservationDetail do not navigate here; they
                                // only hand their data to storySharedViewModel.
                                navigation.storySharedViewModel.selectPage(event.pageId, event.content)
                            }
                            is StoryEvent.StoryNavigation.SellerProfile -> navigation.openSellerProfile(event.userId)
                            StoryEvent.StoryNavigation.WelveNorList -> {
                                safeNavigate(
                                    navigation.findNavController(),
                                    Destination.WelveNor.buildUriRequest(navigation.context, null),
                                    Destination.createSlideOptions()
                                )
                            }
                            // Creating a story, opening a seller profile and opening a hashtag
                            // list go through the navigation object's own methods instead of
                            // safeNavigate.
                            StoryEvent.StoryNavigation.CreateStoryList -> navigation.openCreateStory()
                            is StoryEvent.StoryNavigation.HashtagStoryList -> navigation.navigateToHashtag(event.hashtag)
                            is StoryEvent.StoryNavigation.ReservationDetail -> {
                                navigation.storySharedViewModel.triggerEvent(event.reservationId)
                            }
                        }
                    }
                }
                return Unit
            }
            else -> {
                val state = p1 as ContentPlayerControlUiState
                val renderer = a as BindingProvider
                // When binding() returns null, the whole state is dropped and no view is touched.
                val binding = renderer.binding()
                if (binding != null) {
                    val playerState = state.playerState
                    // Pause and play are always opposite: PLAYING or BUFFERING shows pause and
                    // hides play, and any other state shows play and hides pause.
                    binding.pauseButton.visibility =
                        if (playerState == VideoPlayerView.PlayerState.PLAYING || playerState == VideoPlayerView.PlayerState.BUFFERING) View.VISIBLE else View.GONE
                    val currentPlayerState = state.playerState
                    binding.playButton.visibility =
                        if (currentPlayerState != VideoPlayerView.PlayerState.PLAYING && currentPlayerState != VideoPlayerView.PlayerState.BUFFERING) View.VISIBLE else View.GONE
                    val timeline = binding.timelineSeekBar
                    timeline.setMax(state.max)
                    timeline.setProgress(state.progress)
                    timeline.setTimelines(state.timelines)
                    val currentTime = state.currentTime
                    // The time text is set only when both times are non-blank, as in 01:05 / 03:20
                    // from currentTime 01:05 and totalTime 03:20; if either is blank the earlier
                    // text stays.
                    if (!currentTime.isBlank()) {
                        val totalTime = state.totalTime
                        if (!totalTime.isBlank()) {
                            binding.timeText.text = String.format("%s / %s", currentTime, totalTime)
                        }
                    }
                    binding.labelText.text = state.label
                    // The root follows isVisible, but the other fields above are still updated
                    // while it is hidden.
                    binding.root.visibility = if (state.isVisible) View.VISIBLE else View.GONE
                    val showTimeline = state.isTimelineVisible
                    // The divider and the timeline part always share one visibility, both shown
                    // when isTimelineVisible is true and both gone otherwise.
                    binding.contentPlayerControlDivider.visibility = if (showTimeline) View.VISIBLE else View.GONE
                    binding.timelinePartLayout.visibility = if (!showTimeline) View.GONE else View.VISIBLE
                    // animateStart is passed to the progress indicator on every state, whether or
                    // not the control is visible.
                    binding.progressIndicator.setAnimateStart(state.animateStart)
                }
                return Unit
            }
        }
    }
}
