/*
 * Turns one-argument callbacks into actions on many kinds of target, picking one branch per
 * instance by caseIndex. Each branch casts the stored target and the argument p1 to the types it
 * expects, then returns Unit or a computed value. Callers must pair each index with the right
 * target and argument, since a mismatch fails with a cast exception only when invoke runs. The
 * branches cover sharing from the product list, event hooks, category navigation with logging,
 * wrapping a function's result, loading flags, forwarding positions, list-style drawables and
 * building the exhibition view model.
 */
package app.callbacks6

import adapters.TaggedFunctionAdapter
import analytics.AnalyticsEvent
import analytics.LogEvent
import android.content.Context
import androidx.navigation.fragment.navArgs
import app.ui.binding.StreamerViewBinding2
import app.shorts.navigation.Destination
import co.dalleno.category.home.ui.view.fragment.CategoryHomeFragment
import com.kakao.sdk.template.model.DefaultTemplate
import exhibition.ProductExhibitionNavDestFragmentArgs
import lambdas.ViewModelLambdas
import listeners.PositionListener
import productlist.ListStyle
import show.grip.domain.model.Referrer
import show.grip.presentation.blockuserlist.BlockUserListPresenter
import show.grip.presentation.contentplayproducts.ProductListAndCartViewModel
import show.grip.presentation.contents.my.MyContentsViewModel
import show.grip.presentation.gameresult.drawone.DrawOneResultViewModel
import show.grip.presentation.productexhibition.ProductExhibitionNavDestFragment
import streaming.PositionListenerImpl
import app.convert.toOptional
/**
 * One instance serves one case: target and caseIndex are fixed at construction, and invoke reuses
 * them on every call.
 */
class ProductExhibitionCallbackHandler(
    val target: Any?,
    val caseIndex: Int,

    ) : Function1<Any?, Any> {
    /**
     * The Pair and function-type casts cannot be checked at runtime, so wrong element types
     * surface only where the values are used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        p1: Any?
    ): Any {
        // Any index outside 0 to 7 falls into the else branch, so an unexpected index builds the
        // exhibition view model instead of failing.
        return when (caseIndex) {
            0 -> {
                // p1 must be a Pair whose first element is the template to share and whose second
                // is the referrer passed along with it.
                val (sharedTemplate, data) = p1 as Pair<DefaultTemplate, Referrer>
                val viewModel = target as ProductListAndCartViewModel
                val shared = viewModel.sharer.share(
                    sharedTemplate,
                    data
                ).j(TaggedFunctionAdapter(23, ViewModelLambdas(viewModel, 25)))
                Uy.r_2(shared, Ry.a_2.g)
            }

            1 -> {
                (target as DrawOneResultViewModel).onEvent()
                Unit
            }

            // p1 must be a Long category id; the same id drives both the navigation and the
            // analytics event.
            2 -> {
                val id = p1 as Long
                (target as CategoryHomeFragment).apply {
                    navigateToCategory(Destination.ProductTag, id)
                    // The log is sent after navigating, so it records the category that was just
                    // opened.
                    viewModel.logger.send(
                        LogEvent(
                            "category",
                            "product_category",
                            "category",
                            AnalyticsEvent(itemCategoryId = id)
                        )
                    )
                }
                Unit
            }

            // Any function can be the target: a non-null result goes through just, a null result
            // through empty.
            3 -> {
                val result = (target as (Any?) -> Any?).invoke(p1)
                if (result != null) Jy.r_2.just(result) else Jy.r_2.empty()
            }

            4 -> {
                (target as BlockUserListPresenter).isLoading.update(true)
                Unit
            }

            // A null listener makes this a no-op that returns Unit; a non-null one must be a
            // PositionListenerImpl whose binding is StreamerViewBinding2.
            5 -> {
                val index = p1 as Int
                val listener = target as PositionListener?
                if (listener != null) {
                    ((listener as PositionListenerImpl).binding as StreamerViewBinding2).callbacks?.onIndexChanged(index)
                }
                Unit
            }

            // Only ordinals 0 and 1 map to a drawable; any other ListStyle ordinal throws
            // NoWhenBranchMatchedException.
            6 -> {
                val context = target as Context
                val mode = p1 as ListStyle
                when (mode.ordinal) {
                    0    -> T1.b_2.getDrawable(context, 2131231821)
                    1    -> T1.b_2.getDrawable(context, 2131231820)
                    else -> throw NoWhenBranchMatchedException()
                }.let { toOptional(it) }
            }

            7 -> {
                (target as MyContentsViewModel).isLoading.update(true)
                Unit
            }

            else -> {
                // The else branch reads the nav args on each call and uses productExhibitionId
                // twice: once to create the paging use case and once as the factory's own
                // argument.
                val fragment = target as ProductExhibitionNavDestFragment
                val safeArgs = fragment.navArgs<ProductExhibitionNavDestFragmentArgs>().value
                val factory = fragment.productExhibitionViewModelFactory
                val useCase = fragment.productsByExhibitionPagingUseCaseFactory.create(safeArgs.productExhibitionId)
                factory.create(
                    useCase,
                    fragment.toastViewModel.value,
                    fragment.navigatorViewModel.value,
                    safeArgs.productExhibitionId
                )
            }
        }
    }
}
