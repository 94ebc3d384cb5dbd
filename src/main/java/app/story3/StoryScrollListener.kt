/*
 * Reacts to changes in a RecyclerView's visible range by posting a VisibleRangeRunnable onto the
 * binding's label view. The work therefore runs later from that view's message queue and receives
 * only the last visible position.
 */
package app.story3

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.DetailScreenBinding
import app.recycler.scroll.VisibleRangeScrollListener

class StoryScrollListener(
    val binding: DetailScreenBinding,
    val onCurrentVisiblePosition: kotlin.jvm.functions.Function1<kotlin.Int, kotlin.Unit>
) : VisibleRangeScrollListener(0) {

    override fun onVisibleRangeChanged(
        recyclerView: RecyclerView,
        firstPosition: kotlin.Int,
        lastPosition: kotlin.Int
    ) {
        binding.label.post(
            VisibleRangeRunnable(
                lastPosition,
                recyclerView,
                this
            )
        )

    }
}
