/*
 * Robolectric tests of BindingModelListAdapter. Each test records the adapter's notifications
 * through an observer registered after the first submit, so only the second change is logged. They
 * cover inserts and rebinds by stable id, a null list, and view type lookup by registered model
 * class.
 */
package adapter

import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BindingModelListAdapterTest {

    /**
     * Identity comes from stableId and content from text, so equal ids with different text form
     * the changed-item case.
     */
    private data class Row(override val stableId: Any, val text: String) :
        BindingModelListAdapter.BindingModel<String> {
        override fun getModel(): String = text
    }

    /**
     * Logs each callback as a short string in arrival order, so a test can compare the whole
     * sequence.
     */
    private class Events : RecyclerView.AdapterDataObserver() {
        val log = mutableListOf<String>()
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) { log += "insert $positionStart+$itemCount" }
        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) { log += "remove $positionStart+$itemCount" }
        override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) { log += "change $positionStart+$itemCount" }
        override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) { log += "move $fromPosition->$toPosition" }
        override fun onChanged() { log += "all" }
    }

    @Test
    fun sameStableIdIsRebound_newIdIsInserted() {
        val adapter = BindingModelListAdapter()
        adapter.submitList(listOf(Row(1, "a"), Row(2, "b")))
        val events = Events().also { adapter.registerAdapterDataObserver(it) }

        adapter.submitList(listOf(Row(1, "a"), Row(2, "b2"), Row(3, "c")))

        assertEquals(3, adapter.itemCount)
        // Row 3 is new at position 2, giving one insert. Row 2 keeps id 2 but its text goes from b
        // to b2, giving one change at position 1. Row 1 is unchanged and sends nothing.
        assertEquals(listOf("insert 2+1", "change 1+1"), events.log)
    }

    @Test
    fun nullListEmptiesTheAdapter() {
        val adapter = BindingModelListAdapter()
        adapter.submitList(listOf(Row(1, "a"), Row(2, "b")))
        val events = Events().also { adapter.registerAdapterDataObserver(it) }

        adapter.submitList(null)

        assertEquals(0, adapter.itemCount)
        // Both rows go in one removal starting at position 0.
        assertEquals(listOf("remove 0+2"), events.log)
    }

    @Test
    fun firstRegisteredAssignableClassGivesTheViewType() {
        val adapter = BindingModelListAdapter()
        // The factories throw because this test inflates no views; only the type lookup is
        // exercised.
        adapter.registerBindingModel(CharSequence::class.java) { error("not inflated here") }
        adapter.registerBindingModel(String::class.java) { error("not inflated here") }
        adapter.submitList(listOf(Row(1, "a")))

        // String is a CharSequence, and CharSequence was registered first.
        assertEquals(0, adapter.getItemViewType(0))
        assertEquals(CharSequence::class.java, adapter.getModelClassAt(0))
    }
}
