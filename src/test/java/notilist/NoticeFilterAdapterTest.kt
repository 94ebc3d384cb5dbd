/*
 * Robolectric test that a filter row's click reports the filter that row shows after the list is
 * reordered. It attaches the adapter to a real RecyclerView, submits two items, lays them out,
 * submits them in reverse order and lays out again. It then clicks the row at position 0 and
 * checks that the recorded selections hold that row's filter and nothing else.
 */
package notilist

import android.app.Application
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import show.grip.domain.model.NoticeFilter

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NoticeFilterAdapterTest {

    /**
     * Both string arguments take the given name, and the remaining four arguments are null.
     */
    private fun filter(name: String) = NoticeFilter(name, name, null, null, null, null)

    private fun RecyclerView.layOut() {
        // An exact 1000 by 1000 measure gives both rows room to be laid out and bound. Each
        // submitList is followed by a layout so that the rows are bound to the new order.
        measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1000, 1000)
    }

    @Test
    fun aRowMovedByAnUpdateSelectsItsOwnFilter() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        val selected = mutableListOf<NoticeFilter>()
        val all = NoticeFilterItemViewModel(filter("all"), true) { selected += it }
        val live = NoticeFilterItemViewModel(filter("live"), true) { selected += it }
        val adapter = NoticeFilterAdapter()
        val list = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
            // With no item animator, the moved rows are placed at once rather than in the middle
            // of an animation.
            itemAnimator = null
        }
        adapter.submitList(listOf(all, live))
        list.layOut()

        adapter.submitList(listOf(live, all))
        list.layOut()
        // After the swap, position 0 holds "live". The click goes through the holder bound there,
        // so the test passes only if that holder answers with its current item.
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()

        assertEquals(listOf(live.noticeFilter), selected)
    }
}
