/*
 * Turns values collected from a stream into UI actions, choosing a handler from the integer kind
 * fixed at construction. Kind 0 treats the input as a StoryEvent and the receiver as a
 * StoryDetailViewModelHolder, kind 1 as a FeedTabState with a FeedTabBindingHolder, and any other
 * kind as a LiveReservationEvent with a SylaLinNavigator. Each handler casts both the input and
 * the receiver, so pairing a kind with the wrong types fails on the first call. Most branches
 * either show a dialog fragment or build a Destination request from a positional argument array
 * and pass it to safeNavigate. Only the feed tab path keeps state between calls, in the mediator
 * field.
 */
package app.factory2

import storyhandler.StoryDetailViewModelHolder
import storyrouter.MyStoryMenuThirdAction
import storyrouter.OtherStoryMenuFirstAction
import storyrouter.OtherStoryMenuSecondAction
import storyrouter.OtherStoryMenuThirdAction
import menuactions.MyStoryMenuFirstAction
import menuactions.MyStoryMenuSecondAction
import selector.create
import app.callbacks3.TaggedCallback
import app.common2.safeNavigate
import app.feed.state.FeedTabState
import app.shorts.navigation.Destination
import app.story.state.StoryEvent
import bundles.BundleBuilder
import feed.tab.holder.FeedTabBindingHolder
import sylalin.LiveReservationEvent
import pager.GripperPagerAdapter
import shorts.edit.ui.SylaLinNavigator
import share.args.ShareDialogFragmentArgs
import co.dalleno.common.dialog.selector.SelectorDialogFragment
import co.dalleno.share.ui.fragment.ShareDialogFragment
import co.dalleno.sign.ui.signin.view.fragment.AlmeLiaDialogFragment
import co.dalleno.story.ui.like.StoryLikeDialogFragment
import com.google.android.material.tabs.TabLayoutMediator
import android.os.Bundle

/**
 * Hands a collected value to one of three handlers, chosen by [kind]:
 * story detail events, feed tab state, or live reservation events.
 */
class StoryEventDispatcher(private val kind: Int, private val receiver: Any?) {

    /**
     * Read and written only by renderFeedTabs, and it stays null for every other kind. It keeps
     * the previous mediator so that mediator can be detached before a replacement is created.
     */
    private var mediator: TabLayoutMediator? = null

    /**
     * The operator form lets a caller invoke the dispatcher like a function. Kind 0 and 1 have
     * their own branches, and every other value, for example 2 or -1, falls to the live
     * reservation handler.
     */
    suspend operator fun invoke(input: Any) {
        when (kind) {
            0 -> handleStoryEvent(input)
            1 -> renderFeedTabs(input)
            else -> handleLiveReservationEvent(input)
        }
    }

    /**
     * Both casts throw ClassCastException if kind 0 was paired with other types. Action events
     * reach the UI through holder.router, navigation events through holder.navigator, and message
     * events through holder.dialogBridgeProvider.
     */
    private suspend fun handleStoryEvent(event: Any?) {
        val storyEvent = event as StoryEvent
        val holder = receiver as StoryDetailViewModelHolder
        when (storyEvent) {
            is StoryEvent.ActionEvent -> {
                val actionEvent: StoryEvent.ActionEvent = storyEvent
                when (actionEvent) {
                    is StoryEvent.ActionEvent.OpenMyStoryMenu -> {
                        val openMyStoryMenu = actionEvent as StoryEvent.ActionEvent.OpenMyStoryMenu
                        // Builds a three-item selector from a resource id and an action object per
                        // item, then shows it. Each action gets the router and the event, so it
                        // can act on this story after the dialog closes.
                        val fragment = SelectorDialogFragment.create()
                        val mContext = holder.router.context
                        // The first integer passed to the action constructors is 1, 1 and 0 here,
                        // while the other-story menu passes 0 to all three. Those values are kept
                        // as they stand.
                        fragment.addItem(mContext, 2132019262, MyStoryMenuFirstAction(1, holder.router, openMyStoryMenu))
                        fragment.addItem(mContext, 2132017806, MyStoryMenuSecondAction(1, holder.router, openMyStoryMenu))
                        fragment.addItem(mContext, 2132017795, MyStoryMenuThirdAction(0, holder.router, openMyStoryMenu))
                        fragment.show(holder.router.fragmentManager, null)
                    }

                    is StoryEvent.ActionEvent.OpenOtherStoryMenu -> {
                        val openOtherStoryMenu =
                            actionEvent as StoryEvent.ActionEvent.OpenOtherStoryMenu
                        val fragment = SelectorDialogFragment.create()
                        val mContext = holder.router.context
                        // This menu shares its first resource id with the my-story menu but uses
                        // different action classes for each entry.
                        fragment.addItem(mContext, 2132019262, OtherStoryMenuFirstAction(0, holder.router, openOtherStoryMenu))
                        fragment.addItem(mContext, 2132019003, OtherStoryMenuSecondAction(0, holder.router, openOtherStoryMenu))
                        fragment.addItem(mContext, 2132019033, OtherStoryMenuThirdAction(0, holder.router, openOtherStoryMenu))
                        fragment.show(holder.router.fragmentManager, null)
                    }

                    is StoryEvent.ActionEvent.OpenProduct -> {
                        val openProduct = actionEvent as StoryEvent.ActionEvent.OpenProduct
                        // The arguments are positional: index 0 is storyId and index 1 is
                        // productCount. For storyId "s1" and productCount 3 the array becomes
                        // ["s1", 3]. Other lookups run between the two writes, but only the final
                        // slot positions matter.
                        val args = arrayOfNulls<Any>(2)
                        val storyId = openProduct.storyId
                        args[0] = storyId
                        val mNavController = holder.router.navController()
                        val destination = Destination.StoryProductDialog
                        val productCount = openProduct.productCount
                        args[1] = productCount
                        val mContext = holder.router.context
                        // The spread operator passes the array elements to buildUriRequest as
                        // separate vararg values, in index order.
                        val uriRequest = destination.buildUriRequest(mContext, *args)
                        mNavController.safeNavigate(uriRequest, Destination.createSlideOptions())
                    }

                    is StoryEvent.ActionEvent.OpenCommentList -> {
                        val openCommentList =
                            actionEvent as StoryEvent.ActionEvent.OpenCommentList
                        val mNavController = holder.router.navController()
                        // There are three slots, in this order: storyId, sellerId and commentSeq.
                        // The comment list is the only destination in this handler opened with
                        // fade options; the others use slide options.
                        val args = arrayOfNulls<Any>(3)
                        val storyId = openCommentList.storyId
                        args[0] = storyId
                        val sellerId = openCommentList.sellerId
                        args[1] = sellerId
                        val commentSeq = openCommentList.commentSeq
                        args[2] = commentSeq
                        // Despite its name, navOptions holds the built request and is passed as
                        // safeNavigate's first argument.
                        val navOptions = Destination.StoryComment.buildUriRequest(
                            holder.router.context,
                            *args
                        )
                        mNavController.safeNavigate(navOptions, Destination.createFadeOptions())
                    }

                    is StoryEvent.ActionEvent.OpenShare -> {
                        val openShare = actionEvent as StoryEvent.ActionEvent.OpenShare
                        // The share data is wrapped in ShareDialogFragmentArgs together with a
                        // fixed true flag, and the instance comes from the Factory rather than a
                        // constructor.
                        ShareDialogFragment.Factory.newInstance(
                            ShareDialogFragmentArgs(
                                openShare.shareData,
                                true
                            )
                        )
                            .show(holder.router.fragmentManager, null)
                    }

                    is StoryEvent.ActionEvent.OpenReport -> {
                        // The array is allocated before the event is cast, but navId is the only
                        // entry and lands at index 0.
                        val args = arrayOfNulls<Any>(1)
                        val openReport = actionEvent as StoryEvent.ActionEvent.OpenReport
                        val navId = openReport.navId
                        val mNavController = holder.router.navController()
                        val destination = Destination.Report
                        args[0] = navId
                        val mContext = holder.router.context
                        val uriRequest = destination.buildUriRequest(mContext, *args)
                        mNavController.safeNavigate(uriRequest, Destination.createSlideOptions())
                    }

                    is StoryEvent.ActionEvent.OpenLike -> {
                        val openLike = actionEvent as StoryEvent.ActionEvent.OpenLike
                        // Arguments are assigned inside apply, so the bundle is attached before
                        // show runs.
                        StoryLikeDialogFragment().apply {
                            val bundle = Bundle()
                            val key = "LIKE_STORY_ID"
                            val value = openLike.storyId
                            // putString stores storyId under the key LIKE_STORY_ID, so storyId
                            // must be a String or a nullable String here.
                            bundle.putString(key, value)
                            arguments = bundle
                        }.show(holder.router.fragmentManager, null)
                    }

                    is StoryEvent.ActionEvent.OpenSignIn -> {
                        AlmeLiaDialogFragment().apply {
                            // The bundle holds a single referrer entry whose value is null, and
                            // BundleBuilder builds it from the vararg pairs.
                            val pairArr = arrayOf<Pair<String, Any?>>(Pair("referrer", null))
                            val bundle = BundleBuilder.build(*pairArr)
                            arguments = bundle
                        }.show(holder.router.fragmentManager, null)
                    }
                }
            }

            is StoryEvent.MessageEvent -> {
                val messageEvent: StoryEvent.MessageEvent = storyEvent
                // Only PositiveMessage has a branch, so any other MessageEvent subtype reaching
                // this point does nothing.
                when (messageEvent) {
                    is StoryEvent.MessageEvent.PositiveMessage -> {
                        val positiveMessage =
                            messageEvent as StoryEvent.MessageEvent.PositiveMessage
                        val message = positiveMessage.message
                        holder.dialogBridgeProvider.showMessage(message)
                    }
                }
            }

            is StoryEvent.NavigationEvent -> {
                val navigationEvent: StoryEvent.NavigationEvent = storyEvent
                when (navigationEvent) {
                    // Matched by equality rather than with is, so NavBack is compared as a single
                    // instance. NavigateUp below is matched the same way.
                    StoryEvent.NavigationEvent.NavBack -> {
                        // From here on the navigation branches use holder.navigator for the
                        // controller and context, not holder.router.
                        val mNavController = holder.navigator.navController()
                        mNavController.r()
                    }

                    is StoryEvent.NavigationEvent.NavImageViewer -> {
                        val args = arrayOfNulls<Any>(1)
                        val navImageViewer =
                            navigationEvent as StoryEvent.NavigationEvent.NavImageViewer
                        val navId = navImageViewer.navId
                        val mNavController = holder.navigator.navController()
                        val destination = Destination.ImageViewer
                        args[0] = navId

                        val navOptions = destination.buildUriRequest(holder.navigator.context, *args)
                        mNavController.safeNavigate(navOptions, Destination.createSlideOptions())
                    }

                    is StoryEvent.NavigationEvent.NavContentPlayer -> {
                        val content =
                            navigationEvent as StoryEvent.NavigationEvent.NavContentPlayer
                        // Nothing is navigated here. The content goes to the shared view model
                        // under the fixed page key "story".
                        val page = "story"
                        val content1 = content.content
                        holder.navigator.sharedViewModel.selectPage(page, content1)
                    }

                    is StoryEvent.NavigationEvent.NavSellerProfile -> {
                        // There is one slot, holding userId, which becomes the only vararg of the
                        // SellerProfile request.
                        val args = arrayOfNulls<Any>(1)
                        val navSellerProfile =
                            navigationEvent as StoryEvent.NavigationEvent.NavSellerProfile
                        val userId = navSellerProfile.userId
                        args[0] = userId
                        val mNavController = holder.navigator.navController()
                        val destination = Destination.SellerProfile
                        val mContext = holder.navigator.context
                        val navOptions = destination.buildUriRequest(mContext, *args)
                        mNavController.safeNavigate(
                            navOptions,
                            Destination.createSlideOptions()
                        )
                    }

                    is StoryEvent.NavigationEvent.NavHashtagStoryList -> {
                        // The hashtag is the single positional argument of the HashtagStoryList
                        // request.
                        val args = arrayOfNulls<Any>(1)
                        val navHashtagStoryList =
                            navigationEvent as StoryEvent.NavigationEvent.NavHashtagStoryList
                        val hashtag = navHashtagStoryList.hashtag
                        args[0] = hashtag
                        val mNavController = holder.navigator.navController()
                        val destination = Destination.HashtagStoryList
                        val mContext = holder.navigator.context

                        val navOptions = destination.buildUriRequest(mContext, *args)
                        mNavController.safeNavigate(
                            navOptions,
                            Destination.createSlideOptions()
                        )
                    }

                    is StoryEvent.NavigationEvent.NavReservationDetail -> {
                        val navReservationDetail =
                            navigationEvent as StoryEvent.NavigationEvent.NavReservationDetail
                        val reservationId = navReservationDetail.reservationId
                        val storySharedViewModel = holder.navigator.sharedViewModel
                        // The reservation id is posted to the shared view model's relay instead of
                        // being navigated here, so whatever observes the relay decides what opens.
                        storySharedViewModel.reservationDetailRelay.post(reservationId)
                    }
                }
            }
        }
    }

    /**
     * Runs on every emitted state. Each run detaches the last mediator and attaches a new one to
     * the same tab layout and pager. The binding is fetched again through the provider before the
     * pager is used.
     */
    private suspend fun renderFeedTabs(state: Any?) {
        val feedTabViewState = state as FeedTabState
        val feedTabBindingHolder = receiver as FeedTabBindingHolder
        // The binding is exposed as a function, not a value. It is called here and called again
        // below to reach the pager.
        val bindingProvider = feedTabBindingHolder.binding
        val productTabsBinding = bindingProvider()
        val tabsL = productTabsBinding.tabLayout
        // The callback is built from the new state with tag 1 before the old mediator is detached,
        // so the tabs are configured from this emission.
        val taggedCallback = TaggedCallback(feedTabViewState, 1)
        // On the first call mediator is null and the safe call skips the detach. Later calls
        // detach the previous mediator before a new one is bound to the same tab layout and pager,
        // so only one mediator is attached at a time.
        mediator?.detach()
        mediator = TabLayoutMediator(tabsL, productTabsBinding.pager, taggedCallback).also { it.a() }
        val tabFragments = feedTabViewState.tabFragments
        val pagerVp = bindingProvider().pager
        val mAdapter = pagerVp.adapter
        // The list is submitted only when the pager's adapter is a GripperPagerAdapter. A null
        // adapter or any other adapter type leaves the pager contents unchanged.
        if (mAdapter is GripperPagerAdapter) mAdapter.submitList(tabFragments)
    }

    /**
     * Casts the input to LiveReservationEvent and the receiver to SylaLinNavigator. Navigation
     * uses the navigator's controller and context.
     */
    private suspend fun handleLiveReservationEvent(event: Any?) {
        val liveReservationEvent = event as LiveReservationEvent
        val navigator = receiver as SylaLinNavigator
        when (liveReservationEvent) {
            is LiveReservationEvent.NavigateToConnectLiveReservation -> {
                val mNavController = navigator.navController()
                val destination = Destination.ConnectLiveReservation
                // There are four positional slots: userId, reservationId, reservationTimeMillis
                // and the fixed source "shorts". reservationTimeMillis is read before
                // reservationId but is placed at index 2. For user "u1", reservation "r9" and 1000
                // ms, the array becomes ["u1", "r9", 1000, "shorts"].
                val args = arrayOfNulls<Any>(4)
                val navigateToConnectLiveReservation =
                    (liveReservationEvent as LiveReservationEvent.NavigateToConnectLiveReservation)
                val userId = navigateToConnectLiveReservation.userId
                args[0] = userId
                val reservationTimeMillis =
                    navigateToConnectLiveReservation.reservationTimeMillis

                args[1] = navigateToConnectLiveReservation.reservationId
                args[2] = reservationTimeMillis
                args[3] = "shorts"
                val mContext = navigator.context

                val navOptions = destination.buildUriRequest(mContext, *args)
                mNavController.safeNavigate(navOptions, Destination.createSlideOptions())
            }

            // Matched by equality, like NavBack, and uses the same controller call to leave the
            // screen.
            LiveReservationEvent.NavigateUp -> {
                val mNavController = navigator.navController()
                mNavController.r()
            }

            is LiveReservationEvent.ShowToast -> {
                // The toast text goes straight to navigator.brabeLia with no fallback, so a null
                // or empty message is passed through as it is.
                val showToast = (liveReservationEvent as LiveReservationEvent.ShowToast)
                val message = showToast.message
                navigator.brabeLia.show(message)
            }
        }
    }
}
