/*
 * Drives LastPageCallback and PageSelectedCallback directly through onPageSelected, on ViewPager2
 * instances built with or without an adapter. Both report to a PositionPairForwarder with id 7,
 * whose lambda records each (id, page) pair. A test can therefore read back exactly which pages
 * were forwarded, and in what order.
 */
package app.binding6

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager2.widget.ViewPager2
import app.listeners.PositionPairForwarder
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The page callbacks that BindingAdapters registers on a ViewPager2. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PagerCallbacksTest {
    private val calls = mutableListOf<Pair<Int, Int>>()
    /**
     * The forwarder's first argument comes out as the 7 given here, and the second as the selected
     * page.
     */
    private val forwarder = PositionPairForwarder({ first, second -> calls += first to second }, 7)

    /**
     * A null itemCount leaves the pager without an adapter; otherwise the adapter reports that
     * many items with empty views.
     */
    private fun pager(itemCount: Int?) = ViewPager2(ApplicationProvider.getApplicationContext()).apply {
        if (itemCount != null) adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                object : RecyclerView.ViewHolder(View(parent.context)) {}
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
            override fun getItemCount() = itemCount
        }
    }

    @Test
    fun lastPageCallbackFiresOnlyOnTheLastPage() {
        val callback = LastPageCallback(pager(5), forwarder)
        callback.onPageSelected(2)
        // With five items the last index is 4, so page 2 is not forwarded and page 4 is.
        callback.onPageSelected(4)
        assertEquals(listOf(7 to 4), calls)
    }

    @Test
    fun lastPageCallbackWithoutAdapterNeverFiresForARealPage() {
        val callback = LastPageCallback(pager(null), forwarder)
        // Without an adapter there is no item count, and page 0 must not count as the last page.
        callback.onPageSelected(0)
        assertEquals(emptyList<Pair<Int, Int>>(), calls)
    }

    @Test
    fun pageSelectedCallbackForwardsEveryPageWithTheForwarderId() {
        val callback = PageSelectedCallback(pager(5), forwarder)
        callback.onPageSelected(1)
        callback.onPageSelected(3)
        // Unlike the last-page callback, every selected page is forwarded, in selection order.
        assertEquals(listOf(7 to 1, 7 to 3), calls)
    }
}
