/*
 * Serves fourteen deferred lookups or actions through one Provider, picking the branch by kind and
 * casting target to the type that branch needs. Most branches build an object from the target's
 * lazily held view models, factories or arguments and return it. Kinds 3, 5, 9 and 12 and the
 * fallback branch perform a side effect and return Unit instead. A kind paired with the wrong
 * target type fails with ClassCastException when invoke runs.
 */
package app.inject.apppush

import Cm.StoryDetailTrackerCallback
import Cm.StoryDetailTrackerSource
import Fz.Provider
import Ji.ShareBindingProvider
import app.handlers.FragmentHost
import app.profile.nav.ProfileDependencies
import app.model5.ShortsHistoryListPlayDomain
import Tc.ArgumentEntity
import android.content.Intent
import android.provider.Settings
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import co.dalleno.feed.ui.storylist.fragment.FeedStoryListFragment
import co.dalleno.profile.ui.profile.covertemplate.view.ProfileCoverTemplateFragment
import co.dalleno.share.ui.instargram.fragment.InstargramShareFragment
import co.dalleno.shorts.ui.listplay.history.view.fragment.ShortsHistoryListPlayFragment
import co.dalleno.story.ui.detail.fragment.StoryDetailFragment
import shorts.usecase.ShortsKeyDomain
import app.convert.takeValueIfNotDefault
import app.feed.items.FeedItemViewGroup
import show.grip.presentation.inapppush.InAppPushDialogFragment
import show.grip.presentation.galnoto.GalnoToNavDestFragment
import show.grip.presentation.galnoto.GalnoToViewModel
import show.grip.presentation.main.discover.following.FollowingFragment
import show.grip.presentation.mainnav.MainNavFragment
import show.grip.presentation.shared.view.WebDestinationWebView
import uh.GalnoToRtmpUrlViewModel
import app.recycler.scroll.VisibleItemImpressionTracker

class LazyProvider(
	val target: Any,
	val kind: Int
) : Provider {

	override fun invoke(): Any? {
		return when (kind) {
			
			0 -> with(target as InAppPushDialogFragment) {
				val factory = viewModelFactory
				// Reading value forces each lazy view model to initialize now, at the first
				// invoke.
				val notificationViewModel = viewModel.value
				val notificationPushViewModel = pushViewModel.value
				// navArgs reads the fragment's arguments bundle here and throws if the fragment
				// has none.
				val args = navArgs<InAppPushDialogFragmentArgs>().value
				NotificationViewModel(
					factory.applicationProvider.get(),
					notificationViewModel,
					notificationPushViewModel,
					args.defaultPayload
				)
			}
			
			1 -> with(target as StoryDetailFragment) {
				VisibleItemImpressionTracker(
					StoryDetailFragment.IMPRESSION_INTERVAL,
					StoryDetailTrackerSource(this, 0),
					StoryDetailTrackerCallback(this, 0)
				)
			}
			
			2 -> with(target as InstargramShareFragment) {
				// A bound property reference is passed, so binding is read each time the provider
				// uses it rather than now.
				ShareBindingProvider(this::binding)
			}
			
			3 -> with(target as GalnoToNavDestFragment) {
				// The assignment runs for its effect, and Unit is returned so this branch still
				// yields a value.
				gameAndChatInputViewModel.chatInputActiveState.value = false
				Unit
			}
			
			4 -> with(target as GalnoToViewModel) {
				HashtagHolder()
			}
			
			5 -> with(target as FragmentHost) {
				context.startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
				Unit
			}
			
			6 -> with(target as ProfileCoverTemplateFragment) {
				// Kept as a function reference so the nav controller is looked up only when
				// ProfileDependencies calls it.
				val navControllerFinder = this::findNavController
				
				ProfileDependencies(
					navControllerFinder,
					profileSharedViewModel.value,
					brabeLiaViewModel.value
				)
			}
			
			7 -> with(target as MainNavFragment) {
				navHostFragment().findNavController()
			}
			
			8 -> with(target as ShortsHistoryListPlayFragment) {
				val navId = arguments?.getLong("navId").takeValueIfNotDefault()
				
				val shortsHistoryListPlayArgument = navigationArgument.getShortsHistoryListPlayArgument
				
				// Null when the store holds no entity for navId or holds one of another subtype.
				val shortsHistoryListPlayDomain: ShortsHistoryListPlayDomain? =
					(shortsHistoryListPlayArgument.argumentStore.getEntityById(navId)
						as? ArgumentEntity.ShortsHistoryListPlayEntity)
						?.let { shortsHistoryListPlayEntity ->
							ShortsHistoryListPlayDomain(
								shortsId = shortsHistoryListPlayEntity.shortsId,
								profileIdPrefix = shortsHistoryListPlayEntity.profileIdPrefix
							)
						}
				
				// Missing ids fall back to empty strings, so the factory is always called.
				val shortsId = shortsHistoryListPlayDomain?.shortsId ?: ""
				val profileIdPrefix = shortsHistoryListPlayDomain?.profileIdPrefix ?: ""
				
				viewModelFactory.create(ShortsKeyDomain(shortsId, profileIdPrefix))
			}
			
			9 -> with(target as WebDestinationWebView) {
				reloadDestination()
				Unit
			}
			
			10 -> with(target as FollowingFragment) {
				userActionViewModelFactory.create(
					signInResultSharedViewModel.value,
					brabeLiaViewModel.value,
					userActionResultSharedViewModel.value
				)
			}
			
			11 -> with(target as FeedStoryListFragment) {
				// viewLifecycleOwner throws if the fragment's view has not been created or has
				// been destroyed.
				viewLifecycleOwner.lifecycleScope
			}
			
			12 -> with(target as FeedItemViewGroup) {
				clickComment()
				Unit
			}
			
			else -> with(target as GalnoToRtmpUrlViewModel) {
				mutableRtmpUrlFlow.publish("Endpoint malformed, should be: rtmp://ip:port/appname/streamname")
				Unit
			}
		}
	}
}
