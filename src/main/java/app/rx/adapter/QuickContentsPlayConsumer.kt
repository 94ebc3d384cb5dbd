/*
 * Receives content keys from an RxJava stream and turns each into quick-play navigation arguments,
 * which it posts to the view model's quickContentsPlayEvent with a web page referrer.
 */
package app.rx.adapter

import io.reactivex.rxjava3.functions.Consumer
import co.dalleno.common.grip.logger.model.PageLogReferrer
import show.grip.domain.model.ContentKeyWithCover
import show.grip.presentation.quickcontentsplay.QuickContentsPlayNavDestFragment
import show.grip.presentation.quickcontentsplay.QuickContentsPlayNavDestFragmentArgs
import show.grip.presentation.web.fullscreen.WebFlowNavigatorViewModel

class QuickContentsPlayConsumer(
    private val viewModel: WebFlowNavigatorViewModel,
    private val position: Int?,
    private val source: String?,
    private val referrer: String
) : Consumer<ContentKeyWithCover?> {
    override fun accept(contentKeyWithCover: ContentKeyWithCover?) {
        // A null item fails at the non-null assertion before anything is posted. The last flag is
        // true exactly when position is null; for example, position 3 gives false.
        viewModel.quickContentsPlayEvent.postValue(
            QuickContentsPlayNavDestFragmentArgs(
                QuickContentsPlayNavDestFragment.Param(
                    contentKeyWithCover!!,
                    position,
                    source,
                    null,
                    PageLogReferrer.Page("web", referrer),
                    position == null
                )
            )
        )
    }
}
