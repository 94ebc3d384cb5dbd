/*
 * A second kind-indexed dispatcher shaped like ClickListener. invoke casts source to the type that
 * kind expects. It then either constructs a dependency holder, adapter or view model from that
 * object's members, or runs an action and returns Unit. Kinds 0 to 14 have explicit branches, and
 * every other value reaches the else branch for GripLiveUpdateStreamingDialogFragment. A source of
 * the wrong type makes the as cast throw ClassCastException. Bound references such as f::binding
 * or f::requireContext let the built object read the fragment later instead of receiving a
 * snapshot.
 */
package app.ui.compose

import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.category.CategoryTabAdapter
import app.coupon.dialog.CouponListDependencies
import app.coupon.dialog.CouponListDialogShower
import app.convert.orZero
import app.fragment.action.FragmentActionCallback
import app.fragment.callback.FragmentCallback
import app.common2.hideOnUserStayPauseFragmentManager
import app.fragment.manager.hideOnUserStayPauseOrPipPauseFragmentManager
import app.history.di.AuctionHistoryDialogArgs
import app.history.di.AuctionHistoryViewModel
import app.holder.ArgsHolder
import app.launch.dialog.LaunchDialogController
import app.rtmp.render.Device
import profile.edit.dialog.ProfileEditDialogShower
import profile.ui.fragment.FragmentManagerHolder
import report.dialog.ReportDialogBinder
import app.result.observe
import shorts.usecase.ShortsKeyDomain
import app.sign.dialog.ShortsMenuDeps
import storycomment.StoryCommentDialogDelegate
import app.ui.click.LiveUpdateStreamingDeps
import co.dalleno.feed.ui.recommend.fragment.FeedRecommendListFragment
import co.dalleno.profile.ui.profile.edit.view.ProfileEditFragment
import co.dalleno.profile.ui.profile.store.view.fragment.ProfileFragment
import co.dalleno.report.ui.fragment.ReportDialogFragment
import co.dalleno.shorts.ui.listplay.quick.view.fragment.QuickShortsListPlayFragment
import co.dalleno.shorts.ui.play.view.fragment.ShortsFragment
import co.dalleno.story.ui.comment.StoryCommentDialogFragment
import live.grip.presentation.launch.view.GripLiveLaunchFragment
import live.grip.presentation.streamer.update.view.fragment.GripLiveUpdateStreamingDialogFragment
import show.grip.presentation.auctionhistory.AuctionHistoryDialogFragment
import show.grip.presentation.gameresult.ox.OxResultFragment
import show.grip.presentation.dortadex.livecouponlist.view.fragment.LiveCouponListFragment

/** Builds the value selected by [kind] from [source] when invoked. */
class ConfirmListener(val source: Any, val kind: Int) : () -> Any? {
    /**
     * Kind numbers are independent of ClickListener's: here kind 1 builds ShortsMenuDeps, while
     * ClickListener kind 1 builds ShortsDependencies for the same fragment type.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> run {
            val h = source as ArgsHolder
            // Returns args(), whereas ClickListener kind 0 returns state().current() for the same
            // ArgsHolder type.
            h.args()
        }
        1 -> {
            val f = source as ShortsFragment
            ShortsMenuDeps(
                f::requireContext,
                f::findNavController,
                f.brabeLiaViewModel,
                f.shortsProductListAndCartDialogCreator,
                f.shortsCommentDialogCreator,
                f.childFragmentManager,
                f.viewModel
            )
        }
        2 -> {
            val f = source as FeedRecommendListFragment
            // The click handler is passed as a bound function reference, so tab clicks call
            // onCategoryTabItemClicked on this fragment instance.
            CategoryTabAdapter(f::onCategoryTabItemClicked)
        }
        3 -> run {
            // Because of type erasure, this cast only checks that source is a one-argument
            // function; a lambda expecting another parameter type passes the cast and fails with
            // ClassCastException when it is called with true.
            val l = source as (Boolean) -> Unit
            l.invoke(true)
            Unit
        }
        4 -> {
            val f = source as LiveCouponListFragment
            // The shower receives references to requireContext and the fragment-manager lookup, so
            // both are resolved when it shows the dialog, not when these dependencies are built.
            CouponListDependencies(
                CouponListDialogShower(
                    f::requireContext,
                    f::hideOnUserStayPauseOrPipPauseFragmentManager,
                    f.liveCouponListViewModel
                ),
                FragmentCallback(f, 7),
                f.brabeLiaViewModel
            )
        }
        5 -> run {
            val s = source as ProfileEditDialogShower
            s.show()
            Unit
        }
        6 -> run {
            val f = source as GripLiveLaunchFragment
            // The fragment manager, view model and activity are all read eagerly;
            // requireActivity() throws if the fragment is detached, and only finish is deferred
            // through activity::finish.
            val fm = f.hideOnUserStayPauseFragmentManager()
            val vm = f.viewModel
            val activity = f.requireActivity()
            LaunchDialogController(
                fm,
                vm,
                activity::finish
            )
        }
        7 -> {
            val f = source as ProfileEditFragment
            // Same observe call as ClickListener kind 4, here with a ProfileEditFragment; the
            // result is dropped and Unit returned.
            observe(
                f.hideOnUserStayPauseFragmentManager(),
                null,
                FragmentActionCallback(f, 9)
            )
            Unit
        }
        8 -> {
            val f = source as ReportDialogFragment
            ReportDialogBinder(
                f::binding,
                f.viewModel,
                FragmentCallback(f, 12)
            )
        }
        9 -> {
            val f = source as ProfileFragment
            FragmentManagerHolder(f::hideOnUserStayPauseOrPipPauseFragmentManager)
        }
        10 -> {
            val f = source as StoryCommentDialogFragment
            StoryCommentDialogDelegate(
                f,
                f::binding,
                f.viewModel
            )
        }
        11 -> {
            val f = source as AuctionHistoryDialogFragment
            val factory = f.viewModelFactory
            // navArgs is read through value immediately, so a missing arguments bundle fails here
            // rather than later inside the view model.
            val args = f.navArgs<AuctionHistoryDialogArgs>().value
            val toastVm = f.brabeLiaViewModel
            // get() is called on every provider each time this branch runs, and the view model is
            // constructed directly, so repeated invocations never share an AuctionHistoryViewModel
            // instance.
            AuctionHistoryViewModel(
                factory.applicationProvider.get(),
                factory.repositoryProvider.get(),
                factory.useCaseProvider.get(),
                args.id,
                toastVm
            )
        }
        12 -> run {
            val f = source as OxResultFragment
            f.viewModelFactory
                .create(
                    f.gameResultViewModel,
                    f.gameSharedViewModel,
                    f.brabeLiaViewModel
                )
        }
        13 -> run {
            val f = source as QuickShortsListPlayFragment
            // Bundle.getLong yields 0 when navId is absent, so a bundle without navId looks up
            // entry 0; a null bundle is passed through orZero.
            val navId = f.arguments?.getLong("navId").orZero()
            // key stays null when navigationArgument has no entry for navId, and the factory then
            // receives null instead of a ShortsKeyDomain.
            val key = f.navigationArgument.get(navId)?.let {
                ShortsKeyDomain(
                    storyId = it.storyId,
                    feedTabId = it.feedTabId
                )
            }
            f.viewModelFactory.create(key)
        }
        14 -> run {
            val d = source as Device
            // Same controller release as ClickListener kind 17, returning Unit.
            d.controller.release()
            Unit
        }
        else -> run {
            val f = source as GripLiveUpdateStreamingDialogFragment
            // f::binding defers reading the binding, while the publisher holder, view model and
            // setting holder are read from the fragment now.
            LiveUpdateStreamingDeps(
                f::binding,
                f.streamingPublisherHolder,
                f.viewModel,
                f.streamingSettingHolder
            )
        }
    }
}
