/*
 * Bundles eleven numbered callbacks and a fallback into one Function1, choosing the behaviour by
 * the caseIndex fixed at construction. Every branch casts target, and most also cast p1, to the
 * one type that branch expects, so pairing an index with the wrong target or argument fails with
 * ClassCastException. Most branches run a side effect, such as navigating, showing or dismissing a
 * dialog, or emitting to a subject, and return Unit. Branches 2, 3 and 8 instead return a Boolean,
 * an endpoint and a Drawable to the caller.
 */
package notilist

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.view.View
import app.common2.dismissSafely
import app.common2.hideOnUserStayPauseFragmentManager
import app.common2.safeNavigate
import app.convert.disposeAndRun
import app.util.orNull
import navigation.NavControllerFinder
import app.dortatia.DortaTiaNavDestFragmentArgs
import app.model7.Notification
import app.model7.ProductTagEntry
import app.shorts.navigation.Destination
import app.dispatch3.FragmentDependencyProvider
import app.disposables.Disposable
import app.galnoto.viewmodel.GalnotoOverlayViewModel
import app.live.adapter.StreamerRepository
import web.dialog.args.WebNodeDialogFragmentArgs
import java.util.Optional
import navigation2.ActionToClipModificationArgs
import show.grip.domain.model.SwitchMainTabParam
import show.grip.presentation.activity.NoticeListFragment
import show.grip.presentation.blockuserlist.BlockUserListPresenter
import show.grip.presentation.comment.content.ContentCommentDialogFragment
import show.grip.presentation.contentplayproducts.FeedProductListAndCartDialogFragment
import show.grip.presentation.contents.ContentsNavDestFragment
import show.grip.presentation.contents.user.UserContentsViewModel
import show.grip.presentation.gameresult.drawone.DrawOneResultViewModel
import show.grip.presentation.grouppurchase.GroupPurchaseGuideDialogFragment
import show.grip.presentation.main.MainTabControllerViewModel
import show.grip.presentation.productexhibition.ProductExhibitionNavDestFragment
import show.grip.presentation.web.dialog.node.WebNodeDialogFragment

/**
 * target is the object the chosen branch acts on. caseIndex selects the branch: values 0 to 10
 * each have their own branch, and every other value, negative ones included, falls to the final
 * branch, which dismisses a ContentCommentDialogFragment.
 */
class ActionHandler(val target: Any, val caseIndex: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val caseIndex = this.caseIndex
        val target = this.target
        return when (caseIndex) {
            // Case 0 calls navController.r() on the controller found for the NoticeListFragment
            // before the Discover tab switch is emitted.
            0 -> {
                val f = target as NoticeListFragment
                val navController = NavControllerFinder.findNavController(f)
                navController.r()

                val vmProvider = f.mainTabControllerViewModel
                // The switch goes through the MainTabControllerViewModel read from the fragment's
                // provider, not through the fragment itself.
                val mainTabControllerViewModel: MainTabControllerViewModel = vmProvider.value
                mainTabControllerViewModel.emitSwitchMainTab(SwitchMainTabParam.Discover())
                Unit
            }
            1 -> {
                // Case 1 builds the web node dialog from the arguments it receives. It shows the
                // dialog with a null tag on the host sheet's hideOnUserStayPauseFragmentManager.
                val args = p1 as WebNodeDialogFragmentArgs
                val dlg = WebNodeDialogFragment.Factory.newInstance(args)
                dlg.show(
                    (target as FeedProductListAndCartDialogFragment).hideOnUserStayPauseFragmentManager,
                    null as String?
                )
                Unit
            }
            2 -> {
                val userId = p1 as String
                // Case 2 answers whether any user in the draw-one state has the given id, and an
                // empty users list gives false. Example: with users "a" and "b", p1 "b" gives
                // true.
                val it = (target as DrawOneResultViewModel.DrawOneState).users
                it.any { it.userId == userId }
            }
            3 -> {
                val region = p1 as Optional<*>
                val firebaseEndpoints = (target as StreamerRepository).firestoreProvider
                // Only an exact, case-sensitive "us-central" picks usCentral; any other value, or
                // null, picks defaultEndpoint. Example: "us-central1" does not match, so it gets
                // defaultEndpoint.
                val it = region.orNull() as String?
                if (it == "us-central") firebaseEndpoints.usCentral else firebaseEndpoints.defaultEndpoint
            }
            4 -> {
                val leaveAfterDelete = p1 as Disposable
                val busySubject = (target as BlockUserListPresenter).busySubject
                // Case 4 pushes true into the presenter's busySubject so that its subscribers see
                // the busy state begin.
                busySubject.onNext(true)
                Unit
            }
            5 -> {
                val it = p1 as ProductTagEntry
                (target as Function1<Any?, Any?>).invoke(it)
                Unit
            }
            6 -> {
                val navArgs = p1 as DortaTiaNavDestFragmentArgs
                val fragment = target as ContentsNavDestFragment
                val navController = NavControllerFinder.findNavController(fragment)
                // Case 6 navigates from the contents fragment to clip modification, using the
                // clipId taken from the DortaTia arguments it receives.
                val clipId = navArgs.clipId
                val destination = ActionToClipModificationArgs(clipId)
                navController.navigate(destination)
                Unit
            }
            7 -> {
                val duration = p1 as Long
                val fragment = target as ProductExhibitionNavDestFragment
                val navController = NavControllerFinder.findNavController(fragment)
                // Case 7 builds the shorts list-play URI from the Long it receives and the
                // fragment's context, then navigates through safeNavigate with slide options.
                // requireContext throws IllegalStateException if the fragment is not attached.
                val uri = Destination.WebCallbackShortsListPlay.buildUriRequest(
                    fragment.requireContext(),
                    duration
                )
                val options = Destination.createSlideOptions()
                navController.safeNavigate(uri, options)
                Unit
            }
            8 -> {
                val notificationOp = p1 as Optional<Notification>
                // Case 8 turns a present notification into a left-to-right gradient from
                // startColor to endColor with CORNER_RADIUS corners. An empty Optional gives a
                // transparent ColorDrawable, so the caller gets a Drawable in both cases.
                // parseColor throws IllegalArgumentException for a color string it cannot read.
                val box = if (notificationOp.isPresent) {
                    val it = notificationOp.get()
                    val viewModel = target as GalnotoOverlayViewModel
                    val colors = intArrayOf(android.graphics.Color.parseColor(it.startColor), android.graphics.Color.parseColor(it.endColor))
                    val drawable = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors)
                    drawable.cornerRadius = GalnotoOverlayViewModel.CORNER_RADIUS
                    drawable
                } else ColorDrawable(android.graphics.Color.TRANSPARENT)
                box
            }
            9 -> {
                val visible = p1 as Boolean
                // Case 9 passes two things to disposeAndRun: the view model's disposable, and a
                // FragmentDependencyProvider built on that same view model with index 12.
                disposeAndRun(
                    (target as UserContentsViewModel).disposable,
                    FragmentDependencyProvider(target, 12)
                )
                Unit
            }
            10 -> {
                val view = p1 as View
                (target as GroupPurchaseGuideDialogFragment).dismissSafely()
                Unit
            }
            else -> {
                (target as ContentCommentDialogFragment).dismissSafely()
                Unit
            }
        }
    }
}
