/*
 * Adapts members of view models, fragments, use cases and a mapper into one-argument callables
 * bound to a receiver. Constructors fix kind and record the owner class, member name and JVM
 * signature. invoke switches on kind and casts both the receiver and the argument. Kinds 0, 2 and
 * 6 carry the logic inline, editing UI state, building a dialog or logging an impression; the
 * other kinds forward to the receiver. Branches that produce no value fall through to the shared
 * Unit return at the end.
 */
package app.raldanix

import analytics.AnalyticsEvent
import analytics.PropsMap
import app.auth.token3.IssueTokenUseCase
import app.convert.ItemMapper
import app.convert.Mapper
import co.dalleno.common.dialog.selector.SelectorDialogFragment
import co.dalleno.profile.ui.product.viewmodel.ProductTabViewModel
import app.adapter.DialogFactory
import reactive.ChannelFlowTransform
import fragmentutil.ChildFragments
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionReferenceImpl
import app.product.list.ProductListState
import ranking.RankingItem
import rankingmodel.RankingModel
import reviewaction.BlockClickAction
import reviewaction.ReportClickAction
import show.grip.R
import show.grip.presentation.contents.my.MyContentsViewModel
import show.grip.presentation.main.MainTabNavDestFragment
import show.grip.presentation.search.result.review.SearchReviewFragment
import app.layout.model.ReviewMoreAction
import show.grip.presentation.web.fullscreen.GripWebFragmentArgs

/**
 * Bound function reference; [kind] selects the referenced member.
 */
class ReceiverBridgeFunction private constructor(
    @JvmField val kind: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
) : FunctionReferenceImpl(1, receiver, owner, name, signature, 0), Function1<Any?, Any?> {

    constructor(viewModel: RaldaNixViewModel) : this(
        0,
        viewModel,
        RaldaNixViewModel::class.java,
        "updateRankingItem",
        "updateRankingItem(Ljava/util/List;)V",
    )

    /**
     * The three when blocks must stay aligned by kind. Kinds 3 and 5 describe the same
     * IssueTokenUseCase.invoke, and any kind not listed, such as 2, is recorded as
     * SearchReviewFragment.showMoreDialog.
     */
    constructor(receiver: Any?, kind: Int) : this(
        kind,
        receiver,
        when (kind) {
            3 -> IssueTokenUseCase::class.java
            4 -> MainTabNavDestFragment::class.java
            5 -> IssueTokenUseCase::class.java
            6 -> ProductTabViewModel::class.java
            7 -> ChannelFlowTransform::class.java
            8 -> MyContentsViewModel::class.java
            else -> SearchReviewFragment::class.java
        },
        when (kind) {
            3 -> "invoke"
            4 -> "navigateToGripWebFragment"
            5 -> "invoke"
            6 -> "onProductImpressed"
            7 -> "flowProcessing"
            8 -> "handleError"
            else -> "showMoreDialog"
        },
        when (kind) {
            3 -> "invoke(Ljava/lang/String;)Lio/reactivex/Single;"
            4 -> "navigateToGripWebFragment(Lshow/grip/presentation/web/fullscreen/GripWebFragmentArgs;)V"
            5 -> "invoke(Ljava/lang/String;)Lio/reactivex/Single;"
            6 -> "onProductImpressed(I)V"
            7 -> "flowProcessing(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;"
            8 -> "handleError(Ljava/lang/Throwable;)V"
            else -> "showMoreDialog(Lshow/grip/presentation/shared/model/ReviewMoreAction;)V"
        },
    )

    constructor(mapper: ItemMapper) : this(
        1,
        mapper,
        Mapper::class.java,
        "map",
        "map(Ljava/lang/Object;)Ljava/lang/Object;",
    )

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val leaders = p1 as List<*>
                val viewModel = receiver as RaldaNixViewModel
                // Each RankingModel is copied field by field into a RankingItem of type RANKING,
                // keeping the input order.
                val list = leaders.map { item ->
                    val leaderModel = item as RankingModel
                    RankingItem(
                        thumbnail = leaderModel.thumbnail,
                        title = leaderModel.title,
                        rank = leaderModel.rank,
                        point = leaderModel.point,
                        rankingItemType = RankingItem.Type.RANKING,
                    )
                }
                val size = list.size
                // At most five entries are shown, followed by a "more" entry
                val end = if (size in 0..<5) list.lastIndex else 4
                // end is the last index to keep: a size below 5 gives size minus 1, otherwise 4.
                // The more entry is added only when end exceeds 1, so lists of 0 to 2 items pass
                // through unchanged. Example: 8 items give end 4, the first five plus the more
                // entry; 3 items give all three plus more; 2 items give end 1 and no more entry.
                val list1 = if (end > 1) {
                    val moreItem = RankingItem(
                        thumbnail = "",
                        title = "",
                        rank = 0,
                        point = 0L,
                        rankingItemType = RankingItem.Type.RANKING_MORE,
                    )
                    list.slice(0..end) + moreItem
                } else {
                    list
                }
                // Only rankingItems changes; the rest of the current UI state is copied over.
                viewModel.setUiState(
                    newState = viewModel.getUiState().copy(
                        rankingItems = list1,
                    ),
                )
            }
            1 -> {
                val p1 = p1 as List<*>
                val receiver1 = receiver as Mapper<Any?, Any?>
                return receiver1.map(p1) as List<*>
            }
            2 -> {
                val moreAction = p1 as ReviewMoreAction
                val fragment = receiver as SearchReviewFragment
                // requireContext throws if the fragment is not attached, so this kind must run
                // while the fragment is attached.
                val context = fragment.requireContext()
                val onReportClicked = ReportClickAction(3, fragment, moreAction)
                val onBlockClicked = BlockClickAction(3, fragment, moreAction)
                // The dialog gets two entries, each with a label from a string resource and a
                // click action built from the fragment and moreAction. It is shown through the
                // manager that ChildFragments.managerOf returns for the fragment.
                val selectorDialogFragment = DialogFactory.create(SelectorDialogFragment.Companion)
                val string = context.getString(R.string.review_option_dialog_reply_button)
                selectorDialogFragment.addItem(string, onReportClicked)
                val string2 = context.getString(R.string.review_option_dialog_delete_button)
                selectorDialogFragment.addItem(string2, onBlockClicked)
                selectorDialogFragment.show(ChildFragments.managerOf(fragment), null)
            }
            3 -> {
                val authToken = p1 as String
                val receiver1 = receiver as IssueTokenUseCase
                return receiver1.invoke(authToken)
            }
            4 -> {
                val webArgs = p1 as GripWebFragmentArgs
                val fragment = receiver as MainTabNavDestFragment
                fragment.navigateToGripWebFragment(webArgs)
            }
            5 -> {
                val p1 = p1 as String
                val receiver1 = receiver as IssueTokenUseCase
                return receiver1.invoke(p1)
            }
            6 -> {
                // An index past the end of the product list makes getOrNull return null, and
                // nothing is logged.
                val displayedIndex = (p1 as Number).toInt()
                val vm = receiver as ProductTabViewModel
                val currentState = vm.uiState.value
                // Impressions are ignored unless the UI state is ProductListState.Done.
                if (currentState is ProductListState.Done) {
                    val product = currentState.products.getOrNull(displayedIndex)
                    if (product != null) {
                        // Each product impression is logged only once
                        val loadedProductIds = vm.loadedProductIds
                        // Recording the id in loadedProductIds is what stops later events for it,
                        // so clearing that collection would let the same product be logged again.
                        if (!loadedProductIds.contains(product.productId)) {
                            loadedProductIds.add(product.productId)
                            val props = PropsMap(
                                displayedIndex = displayedIndex,
                                userId = vm.userId,
                                source = "product",
                                productId = product.productId,
                                topic = vm.searchQuery,
                            )
                            val event = AnalyticsEvent(
                                screen = vm.sourceName,
                                target = "list",
                                targetType = "product",
                                props = props,
                            )
                            // The event uses the view model's sourceName as its screen, and its
                            // props carry the index, user, product id and search query.
                            vm.eventStore.emit(event)
                        }
                    }
                }
            }
            7 -> {
                val p = p1 as Continuation<*>
                // The continuation is passed through, and whatever runFlowProcessing returns is
                // returned unchanged.
                return ChannelFlowTransform.runFlowProcessing(receiver as ChannelFlowTransform, p)
            }
            else -> {
                // Every kind not matched above, negative values included, is handled as
                // MyContentsViewModel.handleError, so the receiver must be of that type.
                val p1Exception = p1 as Throwable
                (receiver as MyContentsViewModel).handleError(p1Exception)
            }
        }
        // Kinds 0, 2, 4 and 6 and the else branch have no result of their own and reach this Unit.
        return Unit
    }
}
