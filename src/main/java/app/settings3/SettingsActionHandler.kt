/*
 * Routes one incoming value to one of four handlers picked by kind, acting as the body of a
 * function reference bound to receiver. The constructor passes its reference metadata straight to
 * AdaptedFunctionReference. The Function2 shape with a Continuation lets an instance stand in
 * where a suspending one-argument callback is expected, though the continuation is never read.
 * Kind 0 posts a dated toast, kind 1 handles StoryEvent values through StoryListEffects, kind 2
 * shows a shorts product dialog, and any other kind renders reservation list state onto a
 * ReservationBinder.
 */
package app.settings3

import android.os.Bundle
import android.view.View
import co.dalleno.common.dialog.selector.SelectorDialogFragment
import co.dalleno.notification.ui.settings.user.view.fragment.NotificationSettingsNavDestFragment
import co.dalleno.share.ui.fragment.ShareDialogFragment
import co.dalleno.sign.ui.signin.view.fragment.AlmeLiaDialogFragment
import co.dalleno.story.ui.like.StoryLikeDialogFragment
import app.shorts.navigation.Destination
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.AdaptedFunctionReference
import app.common2.safeNavigate
import reservationadapter.ReservationAdapter
import reservationbinder.ReservationBinder
import app.reservation.ReservationSelectionUiState
import selectordialog.newSelectorDialog
import share.args.ShareDialogFragmentArgs
import product.dialog.ProductDialogLauncher
import app.shorts.dialog.ShortsDialogEvent
import storylist2.StoryListEffects
import app.story2.StoryEvent
import app.ui.actions2.PacketDispatchAction
import app.ui.actions2.ProfileDispatchAction
import app.ui.actions2.StreamDispatchAction
import app.feed3.DispatchAction
import profile.actions.SelectorBlockCallback
import profile.actions.SelectorReportCallback

/**
 * receiver must match kind: a NotificationSettingsNavDestFragment for 0, StoryListEffects for 1,
 * ProductDialogLauncher for 2, ReservationBinder otherwise. Every branch casts unchecked, so a
 * mismatch throws ClassCastException on the first call, not at construction.
 */
class SettingsActionHandler(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val kind: Int,
) : AdaptedFunctionReference(arity, receiver, owner, name, signature, flags),
    Function2<Any?, Continuation<*>, Any?> {
    /**
     * kind is fixed at construction and chosen again on each call. Any value other than 0, 1 or 2,
     * negatives included, falls to the reservation branch. Every branch ends in Unit and nothing
     * here suspends, so a coroutine caller gets the result immediately.
     */
    override fun invoke(value: Any?, continuation: Continuation<*>): Any? = when (kind) {
        0 -> {
            // value must be a non-null Boolean here; anything else throws before a message is
            // built.
            val isNeeded = value as Boolean
            val fragment = receiver as NotificationSettingsNavDestFragment
            // Both outcomes share one shape: a string resource chosen by isNeeded, a newline, then
            // the current date as four-digit year, two-digit month and two-digit day joined by
            // dots, in the device's default locale.
            fragment.toastViewModel.value.setMessage(
                if (isNeeded) {
                    // A new SimpleDateFormat and Date are created on every call, so the date is
                    // the moment invoke runs.
                    fragment.getString(2132019227) + "\n" + SimpleDateFormat(
                        "yyyy.MM.dd",
                        Locale.getDefault()
                    ).format(Date())
                } else {
                    fragment.getString(2132019226) + "\n" + SimpleDateFormat(
                        "yyyy.MM.dd",
                        Locale.getDefault()
                    ).format(Date())
                }
            )
            Unit
        }

        1 -> {
            val event = value as StoryEvent
            // StoryListEffects supplies three collaborators used below: navigator for dialogs and
            // screen navigation, toastHandler for feedback, and eventHandler for in-story
            // navigation and shared state.
            val handler = receiver as StoryListEffects
            // The outer when splits StoryEvent into three families, and nested whens match the
            // concrete subtype. Every else throws NoWhenBranchMatchedException, so a new subtype
            // in any family crashes here until it gets a branch.
            when (event) {
                is StoryEvent.StoryAction -> {
                    when (event) {
                        is StoryEvent.StoryAction.MyStoryListMenu -> {
                            val navHandler = handler.navigator
                            // Own-story menu: three items are added, each pairing a string
                            // resource with a callback built from navHandler and the event. The
                            // dialog lists them in the order of these addItem calls.
                            val dialog = SelectorDialogFragment.newSelectorDialog()
                            dialog.addItem(
                                navHandler.context,
                                2132019262,
                                StreamDispatchAction(3, navHandler, event)
                            )
                            dialog.addItem(
                                navHandler.context,
                                2132017806,
                                SelectorBlockCallback(1, navHandler, event)
                            )
                            dialog.addItem(
                                navHandler.context,
                                2132017795,
                                PacketDispatchAction(3, navHandler, event)
                            )
                            dialog.showSafely(navHandler.fragmentManager, null)
                        }

                        is StoryEvent.StoryAction.OtherStoryListMenu -> {
                            // The other-story menu reuses the first label resource of the
                            // own-story menu but wires it to SelectorReportCallback instead of
                            // StreamDispatchAction. Two different items follow.
                            val navHandler = handler.navigator
                            val dialog = SelectorDialogFragment.newSelectorDialog()
                            dialog.addItem(
                                navHandler.context,
                                2132019262,
                                SelectorReportCallback(1, navHandler, event)
                            )
                            dialog.addItem(
                                navHandler.context,
                                2132019003,
                                DispatchAction(2, navHandler, event)
                            )
                            dialog.addItem(
                                navHandler.context,
                                2132019033,
                                ProfileDispatchAction(2, navHandler, event)
                            )
                            dialog.showSafely(navHandler.fragmentManager, null)
                        }

                        is StoryEvent.StoryAction.Product -> {
                            val navHandler = handler.navigator
                            // The product dialog is reached through navigation, not a fragment
                            // manager. The URI request carries the story id and product count and
                            // uses slide animation options.
                            safeNavigate(
                                navHandler.findNavController(),
                                Destination.StoryProductDialog.buildUriRequest(
                                    navHandler.context,
                                    event.storyId,
                                    event.productCount
                                ),
                                Destination.createSlideOptions()
                            )
                        }

                        is StoryEvent.StoryAction.CommentList -> {
                            val navHandler = handler.navigator
                            // The comment screen gets storyId, sellerId and a literal -1, and
                            // opens with fade options, unlike the slide used by the other
                            // navigations here.
                            safeNavigate(
                                navHandler.findNavController(),
                                Destination.StoryComment.buildUriRequest(
                                    navHandler.context,
                                    event.storyId,
                                    event.sellerId,
                                    -1
                                ),
                                Destination.createFadeOptions()
                            )
                        }

                        is StoryEvent.StoryAction.Share -> {
                            val videoEditorGlueWrapper = handler.navigator
                            // Share arguments carry event.shareData with a literal true flag. The
                            // dialog is shown on the navigator's fragment manager without a tag.
                            val chromeSafeBrowsingImpl = ShareDialogFragment.Factory.newInstance(
                                ShareDialogFragmentArgs(
                                    event.shareData,
                                    true
                                )
                            )
                            chromeSafeBrowsingImpl.showSafely(videoEditorGlueWrapper.fragmentManager, null)
                        }

                        is StoryEvent.StoryAction.Report -> {
                            // Report builds its request from event.navId, not a story id.
                            val s = event.navId
                            safeNavigate(
                                handler.navigator.findNavController(),
                                Destination.Report.buildUriRequest(
                                    handler.navigator.context,
                                    s
                                ),
                                Destination.createSlideOptions()
                            )
                        }

                        is StoryEvent.StoryAction.Like -> {
                            val videoEditorGlueWrapper2 = event.storyId
                            val videoEditorGlueWrapper3 = handler.navigator
                            // The story id travels in the arguments Bundle under the LIKE_STORY_ID
                            // key, so any reader of that argument has to use the same key.
                            StoryLikeDialogFragment().apply {
                                arguments =
                                    Bundle().apply { putString("LIKE_STORY_ID", videoEditorGlueWrapper2) }
                            }.showSafely(videoEditorGlueWrapper3.fragmentManager, null)
                        }

                        // SignIn is matched by equality as an object. The referrer argument is put
                        // into the Bundle explicitly as null.
                        StoryEvent.StoryAction.SignIn -> AlmeLiaDialogFragment().apply {
                            arguments = Bundle().apply { putString("referrer", null) }
                        }.showSafely(handler.navigator.fragmentManager, null)

                        else -> throw NoWhenBranchMatchedException()
                    }
                }

                is StoryEvent.StoryFeedback -> {
                    // Feedback events go to the toast handler, not the navigator.
                    val toastHandler = handler.toastHandler
                    when (event) {
                        is StoryEvent.StoryFeedback.Positive -> {
                            val resId = event.resId
                            val toastViewModel = toastHandler.toastViewModel
                            // resId takes precedence over text. When both are null, no message is
                            // shown.
                            if (resId != null) {
                                toastViewModel.setMessageRes(resId)
                            } else {
                                val text = event.text
                                if (text != null) {
                                    toastViewModel.setMessage(text)
                                }
                            }
                        }

                        is StoryEvent.StoryFeedback.Negative -> toastHandler.toastViewModel.setErrorMessage(
                            event.message
                        )

                        else -> throw NoWhenBranchMatchedException()
                    }
                }

                is StoryEvent.StoryNavigation -> {
                    val eventHandler = handler.eventHandler
                    when (event) {
                        // Back and the other object cases match by equality. navigationProvider is
                        // a function and is invoked on each use, so every navigation reads its
                        // current result.
                        StoryEvent.StoryNavigation.Back -> eventHandler.navigationProvider()
                            .r()

                        is StoryEvent.StoryNavigation.ImageViewer -> {
                            val s = event.navId
                            safeNavigate(
                                eventHandler.navigationProvider(),
                                Destination.ImageViewer.buildUriRequest(eventHandler.context, s),
                                Destination.createSlideOptions()
                            )
                        }

                        is StoryEvent.StoryNavigation.ContentPlayer -> {
                            val content = event.content
                            val pageId = event.pageId
                            // ContentPlayer does not navigate. It passes pageId and content to
                            // storySharedViewModel.selectPage.
                            eventHandler.storySharedViewModel.selectPage(pageId, content)
                        }

                        is StoryEvent.StoryNavigation.SellerProfile -> eventHandler.openSellerProfile(
                            event.userId
                        )

                        StoryEvent.StoryNavigation.CreateStoryList -> {
                            // navigationProvider is read as a property and invoked explicitly,
                            // which does the same as the navigationProvider() calls above.
                            // CreateStory is requested with a null argument.
                            val provider = eventHandler.navigationProvider
                            val obj = null
                            safeNavigate(
                                provider.invoke(),
                                Destination.CreateStory.buildUriRequest(eventHandler.context, obj),
                                Destination.createSlideOptions()
                            )
                        }

                        StoryEvent.StoryNavigation.WelveNorList -> eventHandler.openWelveNorList()
                        is StoryEvent.StoryNavigation.HashtagStoryList -> eventHandler.openHashtagStoryList(
                            event.hashtag
                        )

                        is StoryEvent.StoryNavigation.ReservationDetail -> {
                            val videoEditorGlueWrapper4 = event.reservationId
                            val videoEditorGlueWrapper45 = eventHandler.storySharedViewModel
                            // ReservationDetail does not navigate either. The reservation id goes
                            // to mutableSignals on storySharedViewModel.
                            videoEditorGlueWrapper45.mutableSignals.b(videoEditorGlueWrapper4)
                        }

                        else -> throw NoWhenBranchMatchedException()
                    }
                }

                else -> throw NoWhenBranchMatchedException()
            }

            Unit
        }

        2 -> {
            val event = value as ShortsDialogEvent
            val handler = receiver as ProductDialogLauncher
            // Only ShowProductDialog is handled, and any other ShortsDialogEvent throws.
            // dialogCreator builds the dialog from the shorts id with a null second argument, and
            // it is shown on the launcher's fragment manager.
            when (event) {
                is ShortsDialogEvent.ShowProductDialog -> handler.dialogCreator.create(event.shortsId, null)
                    .showSafely(handler.fragmentManager, null)

                else -> throw NoWhenBranchMatchedException()
            }
            Unit
        }

        else -> {
            // The empty view and the list are mutually exclusive, driven by whether
            // reservationListItems is empty. The progress bar follows isLoading on its own, so
            // while loading the spinner can show next to either one. Example: two items with
            // isLoading true gives empty view GONE, recycler VISIBLE with both items submitted,
            // and progress VISIBLE.
            val uiState = value as ReservationSelectionUiState
            val binder = receiver as ReservationBinder
            val isEmpty = uiState.reservationListItems.isEmpty()
            // bindingProvider is invoked for each view access rather than cached, so each update
            // reads the binding it returns at that moment.
            val bindingProvider = binder.bindingProvider
            bindingProvider().noReservationListView.setVisibility(if (isEmpty) View.VISIBLE else View.GONE)
            val isShowArrow = uiState.reservationListItems
            val isRecyclerHidden = isShowArrow.isNotEmpty()
            bindingProvider().recyclerView.setVisibility(if (isRecyclerHidden) View.VISIBLE else View.GONE)
            val viewParent = bindingProvider()
            // Items are submitted only when the list is non-empty; in the empty case the recycler
            // is already GONE and the adapter is left untouched. Submission also requires the
            // adapter to be a ReservationAdapter.
            if (isShowArrow.isNotEmpty()) {
                val obj = viewParent.recyclerView.adapter
                if (obj is ReservationAdapter) {
                    obj.submitList(isShowArrow)
                }
            }
            bindingProvider().contentLoadingProgressBar.setVisibility(if (uiState.isLoading) View.VISIBLE else View.GONE)
            Unit
        }
    }
}
