/*
 * Takes the product and segment from the click and the section's anchor id and item index from the
 * constructor. Navigation happens first, then a click is logged using the event the tracker builds
 * from those four values.
 */
package discover.callbacks

import app.model7.DiscoverEntryPromotion
import app.model7.ProductEntry
import show.grip.domain.model.UserPageTabType
import show.grip.presentation.main.discover.experiment.DiscoverViewModel

/**
 * 상품 항목 클릭 액션.
 *
 * 요구문:
 * - 사용자 페이지로 이동(Home 탭)
 * - 사용자 소재 클릭 로깅
 */
class ProductSelectedAction(
    private val index: Int,
    private val anchorId: Long,
    private val section: DiscoverEntryPromotion,
    private val tracker: DiscoverViewModel.DiscoverStreams,
    private val viewModel: DiscoverViewModel
) : kotlin.jvm.functions.Function2 {
    override fun invoke(arg1: Any?, arg2: Any?): Any? {
        val product = arg1 as ProductEntry
        val segmentId = arg2 as Int
        // A null userId is passed on as an empty string rather than skipping navigation.
        viewModel.navigator.openUserPage(
            product.userId ?: "",
            UserPageTabType.HOME
        )
        tracker.logClick(
            componentId = "viewId.${section.viewId}",
            segmentId = "user",
            event = tracker.buildProductEvent(
                entry = product,
                anchorId = anchorId,
                currentSegmentId = segmentId,
                index = index
            )
        )
        return rz.I_2.a
    }
}
