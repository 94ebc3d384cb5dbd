/*
 * Three unrelated callbacks share this class, chosen by kind, with first and second cast per
 * branch. Kind 0 builds a Flowable from a DestructPair out of an activated-product snapshot stream
 * and the pair's initial value, kind 1 logs the first page of review results, and any other kind
 * reacts to a view event. A wrong kind or argument type fails at a cast.
 */
package ui.rx

import io.reactivex.rxjava3.core.Flowable
import Vy.P_2
import app.zalvofen.GalnoToMapper
import app.dispatch2.ConsumerAdapter
import app.firestore.snapshotsAfterEntry
import app.ui.binding2.NumberInputBinding
import app.usecase.ReviewPagingUseCase
import app.analytics.PagingType
import android.view.View
import snapshot.DestructPair
import storycomment.StoryCommentDialogDelegate

class MixedLambda(val kind: Int, val first: Any, val second: Any) : (Any?) -> Any? {
    override operator fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val pair = p1 as DestructPair
                // Flowable.just emits the pair's initial value once and then completes.
                val initial = Flowable.just(pair.initial)
                val merged = Flowable.H(
                    (first as ContentItem).dataSource.observeActivatedProduct(second as String).snapshotsAfterEntry(pair.entry, 50L),
                    initial
                )
                P_2(merged, ConsumerAdapter(11, GalnoToMapper(7)))
            }
            1 -> {
                val list = p1 as List<*>
                val param = first as ReviewPagingUseCase.Param
                // Only the initial page is logged, so later pages loaded through the same use case
                // do not log again.
                if (param.type == PagingType.INITIAL) {
                    val logger = (second as ReviewPagingUseCase).marketingEventLogger
                    logger.logPagingEvent(param.key, list)
                }
                Unit
            }
            else -> {
                val view = p1 as View
                // 8 is View.GONE and 0 is View.VISIBLE, so the tapped view is hidden and the check
                // icon is shown before the view model is told loading finished.
                view.visibility = 8
                (first as NumberInputBinding).checkIcon.visibility = 0
                (second as StoryCommentDialogDelegate).viewModel.onLoaded()
                Unit
            }
        }
    }
}
