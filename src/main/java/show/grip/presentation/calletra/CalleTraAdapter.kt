/*
 * Shows a list of HasItemId entries as CalleTraViewHolder rows. Each row is inflated from
 * ImageTextBinding and bound to its entry, which is cast to CalleTraItemViewModel. Row ids come
 * from each entry's itemId.
 */
package show.grip.presentation.calletra

import recycler.ItemListAdapter
import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.ImageTextBinding4 as ImageTextBinding
import calletra.CalleTraViewHolder

class CalleTraAdapter :
    ItemListAdapter<CalleTraAdapter.HasItemId, CalleTraViewHolder>() {
    /**
     * Once stable ids are on, RecyclerView matches rows across updates by this value, so two
     * entries with the same itemId would be treated as one row.
     */
    override fun getItemId(position: Int) =
        items[position].itemId

    /**
     * The view is inflated with attachToParent false because RecyclerView adds the row view to the
     * parent itself.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): CalleTraViewHolder =
        CalleTraViewHolder(
            ImageTextBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            ),
        )

    override fun onBindViewHolder(
        holder: CalleTraViewHolder,
        position: Int,
    ) {
        // The cast throws ClassCastException if any HasItemId other than
        // CalleTraItemViewModel is submitted.
        val itemViewModel = items[position] as CalleTraItemViewModel
        holder.bind(itemViewModel)
    }

    interface HasItemId {
        val itemId: Long
    }
}
