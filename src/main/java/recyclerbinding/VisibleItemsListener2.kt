/*
 * On each visible-range change, passes the range to rangeCallback. It then passes the laid-out
 * visible positions, sorted by DistanceComparator using 40% of the root view height, to
 * itemsCallback.
 */
package recyclerbinding

import androidx.recyclerview.widget.RecyclerView
import app.recycler.scroll.VisibleRangeScrollListener

class VisibleItemsListener2(
    private val rangeCallback: RangeScrollCallback?,
    itemsCallback: ItemsVisibleCallback?
) : VisibleRangeScrollListener(1) {

    private val itemsCallback: ItemsVisibleCallback? = itemsCallback

    override fun onVisibleRangeChanged(recyclerView: RecyclerView, from: Int, to: Int) {

        rangeCallback?.onRangeScrolled(recyclerView,IntProgression.fromClosedRange(from, to, 1))

        //items
        val height = recyclerView.rootView.height * 0.4f
        val range = IntProgression.fromClosedRange(from, to, 1)
        // Positions without a laid-out view are dropped. For example, bottom 300 and height 200
        // give a centre y of 300 - 100 = 200.
        val centerYCoordinates: List<Pair<Int, Int>> = (from..range.last).mapNotNull { i ->
            val view = (recyclerView.layoutManager)?.findViewByPosition(i)
                ?: return@mapNotNull null
            val y = view.bottom - (view.height/2)
            Pair(i,y)
        }

        val cs = DistanceComparator<Pair<Int, Int>>(height)

        // Grouping by centre y keeps first-occurrence order, so items with equal y sit next to
        // each other where the first one sorted.
        val items = centerYCoordinates.sortedWith(cs)
            .groupBy { it.second }
            .toList()
            .flatMap { it.second }

        itemsCallback?.onItemsVisible(items.map { it.first } as ArrayList<Int>)
    }
}
