/*
 * Maps an integer kind to one of eighteen numbered branches plus a fallback, each working on an
 * untyped source. invoke casts source to the type that kind expects and then does one of three
 * things: it builds a dependency or holder object from that source's members, it reads a value out
 * of the source, or it performs an action and returns Unit. The caller must pair each kind with a
 * source of the matching type, because every branch casts with as. A mismatch throws
 * ClassCastException when invoke runs, not when the listener is constructed. Constructor branches
 * create a new object on every call, and nothing is cached between calls.
 */
package app.ui.compose

import android.net.Uri
import androidx.lifecycle.map
import androidx.navigation.fragment.findNavController
import app.callback.ConnectionHolder
import app.following.feed.FollowingFeedAdapter
import app.fragment.action.FragmentActionCallback
import app.common2.hideOnUserStayPauseFragmentManager
import app.holder.ArgsHolder
import app.image.callbacks.ProfileEditDialogShowerDeps
import app.launch.intent.LaunchIntentHandler
import app.mapper.ItemMapper
import app.navigation8.NavControllerHolder
import app.rtmp.render.Device
import app.profile.action.ProfileEditAction
import profile.edit.dialog.ProfileEditDialogShower
import reportdialog.ReportDialogHolder
import app.result.observe
import shorts.play.di.ShortsDependencies
import app.state.StateHolder
import app.streaming.StreamingPublisherHolder
import co.dalleno.feed.ui.recommend.fragment.FeedRecommendListFragment
import co.dalleno.profile.ui.profile.edit.view.ProfileEditFragment
import co.dalleno.profile.ui.profile.store.view.fragment.ProfileFragment
import co.dalleno.report.ui.fragment.ReportDialogFragment
import co.dalleno.shorts.ui.play.view.fragment.ShortsFragment
import co.dalleno.story.ui.comment.StoryCommentDialogFragment
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emptyFlow
import live.grip.presentation.launch.view.GripLiveLaunchFragment
import live.grip.presentation.notification.setting.view.GripLiveNotificationSettingFragment
import live.grip.presentation.streamer.update.view.fragment.GripLiveUpdateStreamingDialogFragment
import show.grip.domain.model.ShowToastWebCallbackData
import show.grip.presentation.activity.NoticeListFragment
import show.grip.presentation.activity.NoticeListViewModel
import show.grip.presentation.galnoto.GalnoToNavDestFragment
import show.grip.presentation.web.dialog.WebFlowDialogViewModel

/** Builds the value selected by [kind] from [source] when invoked. */
class ClickListener(val source: Any, val kind: Int) : () -> Any? {
    /**
     * Any kind outside 0 to 17, negative values included, falls through to the else branch, which
     * treats source as a GripLiveUpdateStreamingDialogFragment; for example kind 18 and kind -1
     * both land there.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> run {
            val h = source as ArgsHolder
            // Returns whatever current() yields at the moment of invocation, not a value captured
            // when the listener was created.
            h.state().current()
        }
        1 -> {
            val f = source as ShortsFragment
            // f::binding is a bound property reference, so binding is read only when the reference
            // is invoked, while the remaining arguments are read from the fragment now.
            ShortsDependencies(
                f::binding,
                f.shortsNavigatorDeps,
                f.shortsMenuDeps,
                f.shortsProfileFragmentCreator,
                f.childFragmentManager
            )
        }
        2 -> {
            val f = source as FeedRecommendListFragment
            // The two nulls, MutableStateFlow(0) and the two emptyFlow() arguments are fixed
            // inputs rather than values taken from the fragment; the view model's categoryTabs and
            // feedItems are read at invoke time.
            FollowingFeedAdapter(
                f.feedItemBinder,
                f.categoryTabAdapter,
                null,
                null,
                f.viewModel,
                f.viewModel.categoryTabs,
                f.viewModel.feedItems,
                f.feedLogger,
                MutableStateFlow(0),
                emptyFlow(),
                emptyFlow(),
                f
            )
        }
        3 -> run {
            val h = source as StateHolder.State.Loaded
            h.value
        }
        4 -> {
            val f = source as GalnoToNavDestFragment
            // The result of observe is discarded and the branch yields Unit; ConfirmListener kind
            // 7 makes the same call for a ProfileEditFragment.
            observe(
                f.hideOnUserStayPauseFragmentManager(),
                null,
                FragmentActionCallback(f, 9)
            )
            Unit
        }
        5 -> run {
            val h = source as ProfileEditDialogShowerDeps
            // Launches h.launcher with a new ProfileEditAction over the deps' view model; nothing
            // from the launch is returned.
            h.launcher.launch(ProfileEditAction(h.viewModel, 1))
            Unit
        }
        6 -> run {
            val s = source as ProfileEditDialogShower
            // Reports Uri.EMPTY, the platform's empty URI, as the new image URI rather than null.
            s.imageListener.onImageUriChanged(Uri.EMPTY)
            Unit
        }
        7 -> {
            val f = source as GripLiveLaunchFragment
            // requireActivity() runs now and throws IllegalStateException if the fragment is not
            // attached; only getIntent is deferred through the bound reference, so the intent is
            // read when the handler calls it.
            LaunchIntentHandler(
                f.launchDialogController,
                f.launchNavigator,
                f.requireActivity()::getIntent,
                f.launchEventLogger,
                f.brabeLiaViewModel
            )
        }
        8 -> {
            val f = source as ProfileEditFragment
            ProfileEditDialogShowerDeps(
                f.viewModel,
                f.permissionLauncher
            )
        }
        9 -> {
            val f = source as ReportDialogFragment
            ReportDialogHolder(f::binding)
        }
        10 -> run {
            val f = source as ProfileFragment
            // Bundle.getString gives null for a missing key, so both a null arguments bundle and
            // an absent userId yield "" and callers never receive null.
            f.arguments?.getString("userId") ?: ""
        }
        11 -> {
            val s = source as WebFlowDialogViewModel
            s.WebFlowDialogViewModelDeps()
        }
        12 -> {
            val f = source as GripLiveNotificationSettingFragment
            // findNavController() is resolved now and throws IllegalStateException if the fragment
            // is not inside a navigation host.
            NavControllerHolder(f.findNavController())
        }
        13 -> {
            val f = source as StoryCommentDialogFragment
            // Both arguments are bound references, so binding is read and dismiss is called only
            // when the holder invokes them, always against this same fragment instance.
            ConnectionHolder(
                f::binding,
                f::dismiss
            )
        }
        14 -> {
            val f = source as NoticeListFragment
            f.userActionViewModelFactory
                .create(
                    f.signInResultSharedViewModel,
                    f.brabeLiaViewModel,
                    f.userActionResultSharedViewModel
                )
        }
        15 -> run {
            val s = source as NoticeListViewModel.Output
            s.items.map(ItemMapper(0))
        }
        16 -> run {
            val p = source as ShowToastWebCallbackData.Param
            p.description
        }
        17 -> run {
            val d = source as Device
            // Releases the device's controller and returns Unit; ConfirmListener kind 14 does the
            // same.
            d.controller.release()
            Unit
        }
        else -> run {
            // requireContext() runs at invoke time and throws if the fragment is detached; the
            // other arguments are read from the fragment at that same moment.
            val f = source as GripLiveUpdateStreamingDialogFragment
            StreamingPublisherHolder(
                f.requireContext(),
                f.viewModel,
                f.parentFragmentManager,
                f.compositeDisposable
            )
        }
    }
}
