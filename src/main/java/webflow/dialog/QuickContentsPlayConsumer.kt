package webflow.dialog

import co.dalleno.common.grip.logger.model.PageLogReferrer
import io.reactivex.rxjava3.functions.Consumer
import show.grip.domain.model.ContentKeyWithCover
import show.grip.presentation.quickcontentsplay.QuickContentsPlayNavDestFragment
import show.grip.presentation.quickcontentsplay.QuickContentsPlayNavDestFragmentArgs
import show.grip.presentation.web.dialog.WebFlowDialogNavigatorViewModel

/**
 * Opens the quick contents play of the content a web dialog asked for, once its key is looked up:
 * the dialog navigator posts it as a quickContentsEvent. Started at startTime when given, else with
 * its highlight shown; the page's url is logged as the referrer.
 */
class QuickContentsPlayConsumer(
    private val viewModel: WebFlowDialogNavigatorViewModel,
    private val startTime: Int?,
    private val productId: String?,
    private val webUrl: String
) : Consumer<ContentKeyWithCover> {
    override fun accept(contentKeyWithCover: ContentKeyWithCover) {
        viewModel.quickContentsEvent.postValue(
            QuickContentsPlayNavDestFragmentArgs(
                QuickContentsPlayNavDestFragment.Param(
                    contentKeyWithCover,
                    startTime,
                    productId,
                    null,
                    PageLogReferrer.Page("web", webUrl),
                    startTime == null
                )
            )
        )
    }
}
