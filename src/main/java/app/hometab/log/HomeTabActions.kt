/*
 * Runs one of three callbacks picked by the integer kind, casting target and param to the types
 * that kind expects. Kind 0 stamps a shorts item's id and index onto an analytics event builder.
 * Kind 1 opens a selector dialog on a product tag fragment with one option per product sort type.
 * Any other kind sends the chosen image URL, with a size postfix, to a shared view model and
 * closes the screen. The caller must pair kind, target and param correctly, because a mismatched
 * cast throws ClassCastException.
 */
package app.hometab.log

import analytics.AnalyticsEvent
import app.action.NavDestActionRunner
import app.common2.hideOnUserStayPauseFragmentManager
import co.dalleno.common.dialog.selector.SelectorDialogFragment
import co.dalleno.common.ui.model.ImageType
import show.grip.R
import show.grip.domain.model.ProductSortType
import show.grip.domain.model.SelectProductImageUrlWebCallbackData
import show.grip.presentation.createreservation.ProductImageSelectionViewModel
import show.grip.presentation.producttagnav.producttag.ProductTagNavDestFragment

class HomeTabActions(val target: Any, val kind: Int) : (Any?) -> Unit {
    override fun invoke(param: Any?) {
        when (kind) {
            // Kind 0 needs an AnalyticsEvent.Builder as param and a ShortsLogType.Item as target;
            // the builder is changed in place and the apply result is dropped.
            0 -> (param as AnalyticsEvent.Builder)
                .apply {
                    this.entityId = (target as HomeTabLogType.ShortsLogType.Item).shortsId
                    this.index = (target as HomeTabLogType.ShortsLogType.Item).index
                }
            1 -> {
                val frag = target as ProductTagNavDestFragment

                SelectorDialogFragment.instance()
                    .apply {
                        // Options are added in enum declaration order, so the dialog lists sorts
                        // in that order.
                        ProductSortType.entries
                            .forEach {
                                val text = frag.getString(
                                    when(it) {
                                        ProductSortType.HIGH_PRICE -> R.string.sort_price_high
                                        ProductSortType.LOW_PRICE -> R.string.sort_price_low
                                        ProductSortType.RECENT_LIVE -> R.string.sort_live_recent
                                        ProductSortType.LIVE_RANKING -> R.string.sort_live_ranking
                                        ProductSortType.RECENT -> R.string.sort_recent
                                        ProductSortType.REVIEW -> R.string.sort_review
                                        ProductSortType.SALES_COUNT -> R.string.sort_sales_count
                                    }
                                )
                                // Each option carries a NavDestActionRunner built from kind 2, the
                                // fragment and that sort type.
                                addOption(text, NavDestActionRunner(2, frag, it))
                            }
                    }
                    .show(frag.hideOnUserStayPauseFragmentManager(), null)
            }
            else -> {
                // This cast is a statement, so param is smart-cast for the block below and fails
                // fast if the type is wrong.
                param as SelectProductImageUrlWebCallbackData.Param
                (target as ProductImageSelectionViewModel)
                    .run {
                        // The emitted value is the URL with the W_W560 postfix string appended
                        // directly, with no separator added here.
                        sharedViewModel.resultSubject.accept("${param.url}${ImageType.W_W560.postfix}")
                        // Close runs only after the result has been sent to the subject.
                        navigator.close()
                    }
            }
        }
    }

}
