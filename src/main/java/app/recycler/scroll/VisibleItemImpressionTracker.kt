/*
 * Delayed impression tracker. For each visible position, it launches a coroutine from the scope
 * supplier that waits delayMillis, marks the key impressed, then calls onDelayEnded. A key pairs
 * the adapter's item at that position with the position, so one index holding different items
 * counts separately. When a position leaves the range, its pending job is cancelled. The
 * RecyclerView is stored on each range change so that toItemKey can read its adapter.
 */
package app.recycler.scroll

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.util.isTrue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import recycler.ItemListAdapter
import java.util.concurrent.ConcurrentHashMap

class VisibleItemImpressionTracker<Item>(
  private val delayMillis: Long,
  private val scope: () -> CoroutineScope,
  private val onDelayEnded: (Pair<Item?, Int>) -> Unit,
) : VisibleRangeScrollListener(VisibleRangeScrollListener.ANY_STATE) {

  private var recyclerView: RecyclerView? = null
  /**
   * One job per key. Entries are removed only when their position leaves the visible range; a
   * finished job stays until then, and cancelling it does nothing.
   */
  private val delayJobs = ConcurrentHashMap<Pair<Item?, Int>, Job>()
  /**
   * Never cleared, so a key that has completed its delay is not timed again.
   */
  private val impressedItems = ConcurrentHashMap<Pair<Item?, Int>, Boolean>()

  override fun onVisibleRangeChanged(recyclerView: RecyclerView, first: Int, last: Int) {
    this.recyclerView = recyclerView
    if (first == RecyclerView.NO_POSITION || last == RecyclerView.NO_POSITION) return

    // Cancel pending jobs for items that left the visible range.
    delayJobs.forEach { (key, value) ->
      if (key.second !in first..last) {
        // Cancelling interrupts delay, so the job neither marks the key nor calls onDelayEnded.
        value.cancel()
        // ConcurrentHashMap allows removal while iterating, without
        // ConcurrentModificationException.
        delayJobs.remove(key)
      }
    }

    if (first <= last) {
      for (i in first..last) {
        val key = i.toItemKey()
        // Example: with delayMillis 1000, an item at position 3 visible for a full second fires
        // once. If it scrolls out after half a second, its job is cancelled and a new full wait
        // starts if it returns.
        if (!impressedItems[key].isTrue() && !delayJobs.containsKey(key)) {
          // scope() is called for each launch, so the scope in use can change between launches.
          delayJobs[key] = scope().launch {
            delay(delayMillis)
            // The key is taken before the delay, so a list change during the wait still records
            // the item that was timed.
            impressedItems[key] = true
            onDelayEnded(key)
          }
        }
      }
    }
  }

  internal fun Int.toItemKey(): Pair<Item?, Int> {
    // The item is null when no RecyclerView is stored yet, the adapter is another type, or the
    // position is outside the list.
    val item = when (val adapter = recyclerView?.adapter) {
      is ItemListAdapter<*, *> -> adapter.items.getOrNull(this) as? Item
      is ListAdapter<*, *> -> adapter.currentList.getOrNull(this) as? Item
      else -> null
    }
    return item to this
  }
}
