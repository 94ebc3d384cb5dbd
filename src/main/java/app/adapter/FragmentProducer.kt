/*
 * Resolves a selector to a branch that casts the held target and either builds a controller, view
 * model, state holder or animator from its members, or performs a one-off side effect and returns
 * Unit. Selector numbers here map to different targets than in the other producer, so a value is
 * meaningful only together with this class. Navigation and fragment arguments are read at
 * invocation time, so the target must already have its arguments set when the function is called.
 */
package app.adapter

import android.os.Parcelable
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import velroto.VelroToDialogState
import app.common2.findAncestorFragment
import app.dialog.binding.DialogHost
import app.historyview.RaldaNixController
import app.mycontents.error.MyContentsErrorReasonDependencies
import app.profile.callbacks.ProfileScreenDependencies
import app.profile.event.NavDestination
import app.ui.binding5.RecyclerRefreshBinding
import app.userpage.UserPageNavDestFragmentArgs
import co.dalleno.booster.ui.history.view.RaldaNixDialogFragment
import co.dalleno.booster.ui.send.view.SendBoosterDialogFragment
import co.dalleno.content.tutorial.ui.first.purchase.coupon.FirstPurchaseCouponTutorialView
import show.grip.presentation.comment.review.ReviewCommentNavDestFragment
import show.grip.presentation.comment.review.ReviewCommentNavDestFragmentArgs
import show.grip.presentation.contentplay.live.view.fragment.LiveFragment
import show.grip.presentation.contents.my.errorreason.MyContentsErrorReasonBottomSheetFragment
import show.grip.presentation.followinguserlist.FollowingUserListNavDestFragment
import show.grip.presentation.gameresult.GameResultDialogFragment
import show.grip.presentation.gameresult.auction.AuctionResultFragment
import show.grip.presentation.gameresult.dice.DiceResultFragment
import show.grip.presentation.main.discover.schedule.list.ScheduleListFragment
import show.grip.presentation.producttagnav.ProductTagNavFragment
import show.grip.presentation.userpage.UserPageNavDestFragment
import show.grip.presentation.web.fullscreen.WebFlowViewModel
import timemachine.actions.ViewModelHolder
import tutorial.coupon.animation.CouponAnimator
import user.navigation.FollowingUserListFragmentArgs

/**
 * Lazily builds the dependency selected by [selector] from the given [target].
 */
class FragmentProducer(
    @JvmField val target: Any,
    @JvmField val selector: Int
) : () -> Any? {
    /**
     * As in the other producer, each call builds a fresh result. Any unlisted selector falls
     * through to the ViewModelHolder branch.
     */
    override fun invoke(): Any? {
        return when(selector){
            0 -> (target as RaldaNixDialogFragment).run {
                // The id and the flags from params are copied in when the controller is created,
                // while binding is passed as a reference that is read later.
                RaldaNixController(
                    this::binding,
                    raldaNixViewModel,
                    boosterSharedViewModel,
                    params.id,
                    params.isSender,
                    params.isOwner,
                    params.isLive
                )
            }
            1 -> (target as ReviewCommentNavDestFragment).run {
                val factory = viewModelFactory
                val countFactory = getReviewCountFactory
                // The review sequence comes from the navigation arguments. The count factory turns
                // it into a count source, which goes to the view model factory together with the
                // shared comment view model.
                val reviewSeq = navArgs<ReviewCommentNavDestFragmentArgs>().value.param.reviewSeq
                factory.create(countFactory.create(reviewSeq), commentSharedViewModel)
            }
            2 -> (target as SendBoosterDialogFragment).run {
                VelroToDialogState(this, boosterViewModel, velroToDialogShower)
            }
            // The target is cast again for every member access. Each cast is checked, so a target
            // of another type fails with ClassCastException on the first one.
            3 -> (target as LiveFragment).contentActionViewModelFactory.create((target as LiveFragment).commonBrabeLiaViewModel)
            4 -> (target as ScheduleListFragment).userActionViewModelFactory.create((target as ScheduleListFragment).signInResultViewModel,
                (target as ScheduleListFragment).commonBrabeLiaViewModel,
                (target as ScheduleListFragment).userActionResultViewModel)
            // Navigation arguments supply the user id, nickname and tab type, and the fragment
            // supplies the three view models.
            5 -> (target as FollowingUserListNavDestFragment).run {
                val args = navArgs<FollowingUserListFragmentArgs>()
                followingUserListViewModelFactory.create(
                    userActionViewModel,
                    commonBrabeLiaViewModel,
                    navigatorViewModel,
                    args.value.userId,
                    args.value.nickname,
                    args.value.tabType
                )
            }

            6 -> (target as UserPageNavDestFragment).run {
                val args = navArgs<UserPageNavDestFragmentArgs>()
                userPageViewModelFactory.create(
                    userActionViewModel,
                    profileViewModel,
                    commonBrabeLiaViewModel,
                    userPageStateViewModel,
                    args.value.userId,
                    args.value.tabType
                )
            }

            7 -> {
                // Nothing happens until the profile content has loaded; with null content the
                // branch just returns Unit.
                val content = (target as ProfileScreenDependencies).profileViewModel.getLoadedContent()
                if (content != null) {
                    val userId = content.profile.userId
                    val navigator = (target as ProfileScreenDependencies).profileNavigatorViewModel
                    // The review destination carries the loaded profile's user id and is posted
                    // before the page view is tracked.
                    navigator.events.post(NavDestination.Review(userId))
                    (target as ProfileScreenDependencies).profileViewModel.trackPageView(
                        category = "service_quality_info"
                    )
                }
                Unit
            }
            8 -> (target as GameResultDialogFragment).run {
                // requireArguments throws IllegalStateException when the fragment has no
                // arguments. The !! throws NullPointerException when the PARAM entry is missing,
                // and the cast throws ClassCastException when the stored parcelable is of another
                // type.
                val param = requireArguments().getParcelable<Parcelable>("PARAM")!! as GameResultDialogFragment.Param
                dialogViewModelFactory.create(
                    belteFenStateViewModel,
                    controlViewModel,
                    param.gameSeq,
                    param.contentSeq,
                    param.gameType,
                    param.isHost,
                    param.isFlash
                )
            }

            9 -> (target as AuctionResultFragment).run {
                auctionResultDialogViewModelFactory.create(
                    gameResultViewModel,
                    resultSharedViewModel,
                    commonBrabeLiaViewModel
                )
            }

            10 -> (target as WebFlowViewModel).JsCallbacks()
            11 -> {
                // Searches upward from the dice result fragment for a GameResultDialogFragment
                // ancestor. requireNotNull throws IllegalArgumentException if none is found, so
                // this branch must run inside that dialog.
                requireNotNull((target as DiceResultFragment).findAncestorFragment(GameResultDialogFragment::class.java))
            }
            // Notifies the dialog host's event receiver of the dismissal and returns Unit.
            12 -> {
                (target as DialogHost).dialogEventReceiver.notifyDismissed()
                Unit
            }
            // A new animator is created on every call from the view's binding and lifecycle scope.
            13 -> CouponAnimator((target as FirstPurchaseCouponTutorialView).binding, (target as FirstPurchaseCouponTutorialView).lifecycleScope)
            // Wraps the bottom sheet fragment itself; none of its members are read here.
            14 -> MyContentsErrorReasonDependencies(target as MyContentsErrorReasonBottomSheetFragment)
            // Returns the NavController of the nested nav host fragment rather than one found from
            // the target fragment itself.
            15 -> (target as ProductTagNavFragment).navHostFragment.findNavController()
            // Clears the refresh state on the binding's refresh view; no value is produced.
            16 -> {
                (target as RecyclerRefreshBinding).refresh.isRefreshing = false
                Unit
            }
            else -> {
                (target as ViewModelHolder).viewModel.trackEvent("bottom", "play_rewind_5sec")
                // Records a fixed rewind tracking event on the holder's view model, and this
                // branch returns Unit.
                Unit
            }
        }
    }

}
