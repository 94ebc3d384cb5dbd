/*
 * Dispatches one call to one of several fixed actions, picked by `kind`, on a `target` given at
 * construction. Kinds 0 to 10 select their own branch, and every other value falls through to
 * dismissing a `LoginHelpDialogFragment`. `target` and, where used, `p1` are cast to the branch's
 * expected type, so a mismatch throws `ClassCastException`. Kind 4 returns a `Boolean` and kind 3
 * may return early. Every other branch returns `Unit2` after acting on a view model, relay or
 * navigation controller. The most involved branch, kind 3, normalizes typed auction bid text into
 * an optional amount pushed to `bidAmountInput`.
 */
package app.consumer

import analytics.AnalyticsEvent
import co.dalleno.profile.ui.profile.widget.viewModel.ProfileFloatingBannerViewModel
import core.Pair2
import core.Unit2
import directions.UserPageNavDestArgs
import app.util.callback.DiscoverEntryMediaItem
import app.convert.BundleValueReader
import extensions.addTo
import extensions.unwrapPresent
import function.Function1
import app.hometab.log.HomeTabLogType
import app.model7.ProductEntry
import show.grip.presentation.galnoto.GalnoToViewModel
import nav.navController
import rx.toUnit
import show.grip.domain.model.Referrer
import show.grip.presentation.blockuserlist.BlockUserListViewModel
import show.grip.presentation.category.contents.view.CategoryContentsNavDestFragment
import show.grip.presentation.comment.content.CommentContentViewModel
import show.grip.presentation.gameresult.drawone.DrawOneResultViewModel
import show.grip.presentation.gamestart.auction.AuctionViewModel
import show.grip.presentation.idpasswordlogin.dialog.LoginHelpDialogFragment
import show.grip.presentation.producttagnav.producttag.ProductTagNavDestFragment
import show.grip.presentation.producttagnav.producttag.ProductTagNavDirections
import show.grip.presentation.producttagnav.producttag.ProductTagViewModel
import userpage.UserPageRequest
import app.common2.EventUtils
import util.safeDismiss
import java.util.Optional

// Runs one of several actions on the target, chosen by kind.
class MultiActionFunctionTwo(
    val target: Any?,
    val kind: Int,
) : Function1<Any?, Any> {
    /**
     * Kinds 0, 1, 6 and the fallback ignore `p1`.
     */
    override fun invoke(p1: Any?): Any {
        when (kind) {
            0 -> {
                val viewModel = target as DrawOneResultViewModel
                val gameResultViewModel = viewModel.gameResultViewModel
                val draw = viewModel.drawResult
                // The view model's own `drawResult` is posted into `belteFen` on its
                // `gameResultViewModel`.
                gameResultViewModel
                    .belteFen
                    .postValue(draw)
                return Unit2
            }
            1 -> {
                val viewModel = target as ProfileFloatingBannerViewModel
                viewModel.showErrorToast.emit(Unit2)
                // The toast is emitted first, and then `eventAction` is reset with null and false.
                viewModel.eventAction.set(null, false)
                return Unit2
            }
            2 -> {
                val it = p1 as Throwable
                val viewModel = target as BlockUserListViewModel
                viewModel.onError(it)
                // The error is handled before the loading state is hidden, in that order.
                viewModel.loadingState.hide()
                return Unit2
            }
            3 -> {
                val it = p1 as Pair2<*, *>
                val userInputText = it.first as CharSequence
                @Suppress("UNCHECKED_CAST")
                val previousBid = it.second as Optional<Long>
                // Every non-digit character is stripped. `toLongOrNull` gives null for empty or
                // too-long digit strings, and `orZero` takes that null.
                val digits = Regex("[^0-9]").replace(userInputText, "")
                val stringBidAmount = BundleValueReader.orZero(digits.toLongOrNull())
                val localizedPriceInfoValue = previousBid.orElse(0L)
                val previousBidAmount = previousBid.unwrapPresent()
                val controller = target as AuctionViewModel.BidController
                // This branch runs when there is no previous bid amount or it differs from the
                // typed one.
                if (previousBidAmount == null || previousBidAmount != stringBidAmount) {
                    // Short amounts are read as thousands, overlong ones are cut down to ten digits
                    val bidInput = if (stringBidAmount != 0L) {
                        // Returns empty when the previous bid is at least 1000 and the new amount
                        // is below 1000. For example, a previous bid of 5000 and typed text "500"
                        // give empty.
                        if (1000L > localizedPriceInfoValue || 1L + stringBidAmount > 1000L) {
                            // Without a previous bid, a short amount is read as thousands: typed
                            // "12" becomes 12_000.
                            if (stringBidAmount < 1000L && !previousBid.isPresent) {
                                Optional.of(stringBidAmount * 1000L)
                            } else if (9_999_999_000L < stringBidAmount) {
                                // The amount is cut to ten digits and rounded down to a multiple
                                // of 1000. For example, "123456789012" has 12 digits, so it is
                                // divided by 10^2 * 1000 = 100_000 to give 1_234_567, and
                                // multiplied back to 1_234_567_000.
                                Optional.of(
                                    stringBidAmount / (Math.pow(10.0, (digits.length - 10).toDouble()).toLong() * 1_000L) * 1_000L
                                )
                            } else {
                                Optional.of(stringBidAmount)
                            }
                        } else {
                            Optional.empty()
                        }
                    } else {
                        Optional.empty()
                    }
                    controller.bidAmountInput.onNext(bidInput)
                } else if (stringBidAmount == 0L && 1 < digits.length) {
                    controller.bidAmountInput.onNext(Optional.empty())
                } else {
                    // When the text ends with the 원 character, nothing is emitted, leaving the
                    // current bid input untouched.
                    if (userInputText.lastOrNull()?.toString() == "원") {
                        return Unit2
                    }
                    // Same ten-digit cut as above, but without the thousands scaling for short
                    // amounts.
                    val bidInput = if (9_999_999_000L < stringBidAmount) {
                        Optional.of(
                            stringBidAmount / (Math.pow(10.0, (digits.length - 10).toDouble()).toLong() * 1_000L) * 1_000L
                        )
                    } else {
                        Optional.of(stringBidAmount)
                    }
                    controller.bidAmountInput.onNext(bidInput)
                }
                return Unit2
            }
            4 -> {
                val it = p1 as Pair2<*, *>
                var hasReferrer = it.first as Boolean
                val enabledReferrerList = it.second as List<*>
                // As with the matching check elsewhere, an empty list leaves the flag unchanged,
                // and otherwise the item's referrer must be in the list.
                if (!enabledReferrerList.isEmpty()) {
                    hasReferrer = hasReferrer && enabledReferrerList.contains(
                        (target as DiscoverEntryMediaItem)
                            .referrer
                    )
                }
                return hasReferrer
            }
            5 -> {
                val it = p1 as UserPageRequest
                val navController = (target as CategoryContentsNavDestFragment).navController()
                // Only `userId` and `userPageTabType` from the request are passed on to the
                // destination.
                navController.navigate(UserPageNavDestArgs(it.userId, it.userPageTabType))
                return Unit2
            }
            6 -> {
                EventUtils.clear((target as GalnoToViewModel).pingStateEvent)
                return Unit2
            }
            7 -> {
                val it = p1 as AnalyticsEvent.Builder
                val logType = (target as HomeTabLogType.TabLog.Secondary)
                it.tabType = logType.tabType
                it.screen = logType.screen
                return Unit2
            }
            8 -> {
                // The parameter object is handed unchanged to the directions.
                val it = p1 as ProductTagNavDestFragment.Param
                (target as ProductTagNavDestFragment).navController()
                    .navigate(ProductTagNavDirections(param = it))
                return Unit2
            }
            9 -> {
                val it = p1 as ProductEntry
                (target as ProductTagViewModel)
                    .tappedProductTagEvent
                    .complete(
                        it.product, Referrer.Store
                    )
                return Unit2
            }
            10 -> {
                val it = p1 as Boolean
                val viewModel = target as CommentContentViewModel
                // On true, the facepile click is reported first, and then
                // `canShowCommenterListDialog` is subscribed. That subscription is added to
                // `viewModel.disposables`.
                if (it) {
                    viewModel.headerActions.clickHeaderFacepileEvent
                        .accept(Unit2)
                    val disposable = viewModel.canShowCommenterListDialog
                        .toUnit()
                        .subscribe()
                    disposable.addTo(viewModel.disposables)
                } else {
                    // On false, the commenter list event is cleared instead of being shown.
                    EventUtils.clear(viewModel.commenterListEvent)
                }
                return Unit2
            }
            else -> {
                (target as LoginHelpDialogFragment)
                    .safeDismiss()
                return Unit2
            }
        }
    }
}
