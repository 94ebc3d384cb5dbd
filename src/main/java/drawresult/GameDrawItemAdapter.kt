/*
 * Lists names one row each: rows inflate consumer_draw_result_item_view through data binding, and
 * each bind hands the row the item at its position.
 */
package drawresult

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.factory.BindingViewHolder2
import app.model4.ContentIdentifierModel
import app.ui.binding.TextHeaderBinding
import recycler.ItemListAdapter
import show.grip.R
import ui.widget.PagerListAdapter

/** The viewer's list on the draw result page: one name a row (`consumer_draw_result_item_view`). */
class GameDrawItemAdapter : ItemListAdapter<ContentIdentifierModel, GameDrawItemAdapter.ViewHolder>(),
    PagerListAdapter<ContentIdentifierModel> {

    class ViewHolder(binding: TextHeaderBinding) : BindingViewHolder2<TextHeaderBinding>(binding)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.consumer_draw_result_item_view, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        /**
         * The item goes to the binding as its data variable, so the row layout reads the name from
         * it.
         */
        holder.binding.setData(getItem(position))
        /**
         * Applies the new data within this bind pass, so a recycled row never shows its old item
         * for a frame.
         */
        holder.binding.executePendingBindings()
    }
}
