/*
 * Builds per-screen helper objects from fragments, a view model, a view or a dependencies object,
 * choosing the branch by the integer kind fixed at construction. Each invoke casts target to that
 * kind's type and builds a fresh result, usually a holder, presenter, adapter or shower that keeps
 * references into the target. Bound references such as this::binding or this::findNavController
 * are stored rather than called, while values read through .value or plain properties are taken at
 * call time. Kinds 3 and 5 act on the target for their side effects and return Unit. Kind 8
 * returns the fragment itself and kind 9 returns a Size.
 */
package app.factory5

import android.util.Size
import androidx.navigation.fragment.findNavController
import app.common.Provider
import app.common2.removeOnPauseActivityFragmentManager
import app.context.ContextHolder
import app.following.list.FollowingListAdapter
import app.info3.GripLiveType
import app.markers.OpenUrlDependencies
import app.navigation3.NavControllerHolder
import app.review.ReviewScreenDependencies
import app.shorts.tag2.TagShortsListDeps
import app.shorts.upload2.ShortsUploadDependencies
import brabelia.ToastFragmentShower
import filter.apply.ViewBindingHolder
import zenmetix.WebDialogShower
import co.dalleno.android.streamer.view.GripRtmpStreamerViewV2
import co.dalleno.feed.ui.following.fragment.RallaVexListFragment
import co.dalleno.profile.ui.profile.store.view.fragment.ProfileFragment
import co.dalleno.shorts.ui.list.tag.view.fragment.TagShortsListFragment
import co.dalleno.shorts.ui.upload.view.fragment.ShortsUploadFragment
import contentprofile.binding.ContentProfileBindings
import live.grip.presentation.openurl.view.GripLiveOpenUrlFragment
import live.grip.presentation.signin.id.view.GripLiveIdSignInBrowserFragment
import live.grip.presentation.streamer.create.view.fragment.GripLiveCreateStreamingFragment
import profile.edit.dialog.ProfileEditDialogShower
import show.grip.presentation.contentprofile.view.ContentProfileDialogFragment
import show.grip.presentation.editprofle.EditProfileNavDestFragment
import show.grip.presentation.dortadex.management.view.fragment.DortaDexDialogFragment
import show.grip.presentation.main.discover.schedule.list.ScheduleListViewModel

class FragmentProvider(
    val target: Any,
    val kind: Int,
) : Provider<Any?> {
    /**
     * The suppression covers bound references like this::requireContext that are passed on
     * uncalled.
     */
    @Suppress("SuspiciousCallableReferenceInLambda")
    override operator fun invoke(): Any? = when (kind) {
        // Context and nav controller are stored as references and looked up when the deps use
        // them. The toast view model is read now.
        0 -> (target as TagShortsListFragment).run {
            TagShortsListDeps(
                contextProvider = this::requireContext,
                navControllerProvider = this::findNavController,
                brabeLia = brabeLiaViewModel.value,
            )
        }
        // Unlike the deferred context of kind 0, requireContext runs now and throws
        // IllegalStateException if the fragment is not attached.
        1 -> (target as EditProfileNavDestFragment).run {
            ContextHolder(
                context = requireContext(),
            )
        }
        2 -> (target as GripLiveCreateStreamingFragment).run {
            NavControllerHolder(
                navController = target.findNavController(),
            )
        }
        // This branch sends the "more" click log with a null extra, then pushes Unit into
        // onMoreClick. The log always precedes the event.
        3 -> (target as ScheduleListViewModel).run {
            ScheduleListViewModel.sendClickLog(this, "more", null)
            scheduleListSharedViewModel.onMoreClick.accept(Unit)
            Unit
        }
        // binding and nav controller stay deferred and the launchers and viewModel are passed as
        // they are. The upload presenter and toast view model are read from their .value during
        // this call.
        4 -> (target as ShortsUploadFragment).run {
            ShortsUploadDependencies(
                binding = this::binding,
                findNavControllerProvider = this::findNavController,
                pickMediaLauncher = pickMediaLauncher,
                permissionLauncher = permissionLauncher,
                viewModel = viewModel,
                presenter = uploadPresenterLazy.value,
                brabeLia = toastViewModel.value,
            )
        }
        // navControllerProvider is invoked during this call and the branch returns Unit.
        5 -> (target as ProfileEditDialogShower).run {
            navControllerProvider().r()
            Unit
        }
        6 -> (target as DortaDexDialogFragment).run {
            ViewBindingHolder(
                bindingRef = this::binding,
            )
        }
        // The fragment manager comes from the activity held by the dependencies object, through
        // removeOnPauseActivityFragmentManager, and is wrapped in a ToastFragmentShower.
        7 -> (target as ReviewScreenDependencies).run {
            activity.removeOnPauseActivityFragmentManager()
        }.run {
            ToastFragmentShower(
                fragmentManager = this,
            )
        }
        8 -> (target as ProfileFragment).run {
            this
        }
        // Width and height are read now. Before the view is laid out, both are 0, giving a 0 by 0
        // Size.
        9 -> (target as GripRtmpStreamerViewV2).run {
            Size(width, height)
        }
        // viewModel is read twice, once as the open-URL view model and once for its device's user
        // agent with the GRIP_LIVE type.
        10 -> (target as GripLiveOpenUrlFragment).run {
            OpenUrlDependencies(
                bindingRef = this::binding,
                window = requireActivity().window,
                lifecycleOwner = viewLifecycleOwner,
                openUrlViewModel = viewModel,
                fragment = this,
                userAgent = viewModel.device.userAgent(GripLiveType.GRIP_LIVE),
                presenter = presenterLazy.value,
            )
        }
        11 -> (target as ContentProfileDialogFragment).run {
            ContentProfileBindings(
                bindingRef = this::binding,
                viewModel = viewModel,
                navigator = navigationController,
            )
        }
        // parentFragmentManager throws IllegalStateException when the fragment is not attached, so
        // this kind must run while it is attached.
        12 -> (target as GripLiveIdSignInBrowserFragment).run {
            parentFragmentManager
        }.run {
            WebDialogShower(
                fragmentManager = this,
            )
        }
        else -> (target as RallaVexListFragment).run {
            // Every kind outside 0 to 12 reaches this branch and builds a FollowingListAdapter
            // from the fragment's viewModel.
            FollowingListAdapter(
                viewModel = viewModel,
            )
        }
    }
}
