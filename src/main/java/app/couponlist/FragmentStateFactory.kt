/*
 * Builds the view model for one of three fragments, chosen by the page number given at
 * construction. As a two-argument function it receives a LifecycleHandle and a SavedStateHandle.
 * invoke casts the held fragment to the type that page expects, gathers that fragment's shared
 * view models and arguments, and passes them with both handles to the fragment's own view model
 * factory. Pages 0 and 1 are matched exactly, and every other page value is treated as the
 * URL-opening fragment.
 */
package app.couponlist

import android.net.Uri
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleHandle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.fragment.navArgs
import app.coupon.ui.UsableCouponDialogFragmentArgs
import notification.NotificationHelper
import show.grip.R
import show.grip.domain.model.WebDestinationType
import show.grip.presentation.dortadex.livecouponlist.view.fragment.LiveCouponListFragment
import show.grip.presentation.openurl.OpenUrlFragment
import show.grip.presentation.usablecoupon.UsableCouponDialogFragment
import show.grip.presentation.web.dialog.DialogScaleType
import show.grip.presentation.web.fullscreen.WebFragmentArgs

/**
 * The fragment must be of the type that page selects, or the cast in invoke throws
 * ClassCastException.
 */
class FragmentStateFactory(
    val fragment: Fragment,
    val page: Int
) : Function2<LifecycleHandle, SavedStateHandle, Object> {

    override fun invoke(lifecycleHandle: LifecycleHandle, savedStateHandle: SavedStateHandle): Object {
        return when (page) {
            0 -> {
                val live = fragment as LiveCouponListFragment
                // Either argument may be null if the fragment has no arguments bundle or lacks the
                // key; requireNotNull below then throws IllegalArgumentException.
                val liveId = live.arguments?.getString("liveId")
                val userId = live.arguments?.getString("userId")
                val factory = live.liveCouponViewModelFactory
                val schemeViewModel = live.schemeViewModel()
                val inAppReviewViewModel = live.inAppReviewViewModel()
                val brabeLiaViewModel = live.commonBrabeLiaViewModel()
                val webFlowNavigatorViewModel = live.webFlowNavigatorViewModel()
                factory.create(
                    schemeViewModel,
                    inAppReviewViewModel,
                    brabeLiaViewModel,
                    webFlowNavigatorViewModel,
                    lifecycleHandle,
                    savedStateHandle,
                    requireNotNull(liveId),
                    requireNotNull(userId)
                )
            }
            1 -> {
                val base = fragment as UsableCouponDialogFragment
                val args = base.navArgs<UsableCouponDialogFragmentArgs>()
                // The destination is built from the navigation argument contentId, and the dialog
                // title comes from a string resource resolved through the fragment.
                base.webFlowDialogViewModelFactory.create(
                    base.getUsableCouponWebDestinationFactory.create(args.value.contentId),
                    base.schemeViewModel,
                    base.inAppReviewViewModel,
                    base.commonBrabeLiaViewModel,
                    base.webFlowDialogNavigatorViewModel,
                    lifecycleHandle,
                    savedStateHandle,
                    null,
                    base.getString(R.string.coupon_title_list),
                    DialogScaleType.Small,
                    true,
                    true
                )
            }
            else -> {
                val openUrlFragment = fragment as OpenUrlFragment
                // Empty when push-on is disabled, so the URL is passed through unchanged.
                val pushOn =
                    if (openUrlFragment.args.isPushOnEnabled) {
                        // The delimiter depends on whether the URL already has a query: "a/b"
                        // becomes "a/b?pushOn=<v>", while "a/b?c=1" becomes "a/b?c=1&pushOn=<v>".
                        val delimiter =
                            if (Uri.parse(openUrlFragment.args.url).getQuery() == null) "?" else "&"
                        // The formatted value is appended as is, with no URL encoding applied
                        // here.
                        delimiter + "pushOn=" + NotificationHelper.Param.format(
                            NotificationHelper(
                                openUrlFragment.requireContext()
                            ).value
                        )
                    } else ""
                val url = openUrlFragment.args.url + pushOn
                // The destination URL carries the pushOn suffix, while the title and button
                // options come straight from the fragment's args.
                openUrlFragment.webFlowViewModelFactory.create(
                    openUrlFragment.schemeViewModel(),
                    openUrlFragment.inAppReviewViewModel(),
                    openUrlFragment.commonBrabeLiaViewModel(),
                    openUrlFragment.webFlowNavigatorViewModel(),
                    lifecycleHandle,
                    savedStateHandle,
                    WebFragmentArgs.OpenUrl(openUrlFragment.args.titleResId, openUrlFragment.args.isRemoveAllButton),
                    WebDestinationType.FromUrl(url)
                )
            }
        } as Object
    }
}
