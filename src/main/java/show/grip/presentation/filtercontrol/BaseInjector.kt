/*
 * Every row inflates the same layout whatever its kind, and each item supplies its own id, kind
 * and bound state, which the adapter reads by position.
 */
package show.grip.presentation.filtercontrol

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.factory.BindingViewHolder2
import app.model4.DrawableBinder
import app.ui.binding.ImageTextItemBinding
import recycler.ItemListAdapter
import show.grip.R
import ui.widget.PagerListAdapter

/** The filter list's adapter: each item's view state is bound to a filter_item_view row. */
internal class BaseInjector :
    ItemListAdapter<BaseInjector.Item<DrawableBinder>, BindingViewHolder2<ImageTextItemBinding>>(),
    PagerListAdapter<BaseInjector.Item<DrawableBinder>> {

    /** The row kinds: the skin, brightness and original filters, and the LUT filters. */
    enum class ViewType { DEFAULT, LUT }

    /**
     * Each listed item implements this, and S is the state handed to the row binding's setModel.
     */
    interface Item<S> {
        val itemViewType: ViewType
        val itemId: Long
        val viewState: S
    }

    override fun getItemId(position: Int): Long = getItem(position).itemId

    /**
     * The view type is the enum's ordinal: DEFAULT is 0 and LUT is 1, so reordering the enum
     * changes these ints.
     */
    override fun getItemViewType(position: Int): Int = getItem(position).itemViewType.ordinal

    /**
     * viewType is not read, so both kinds share one layout, inflated unattached so the list
     * attaches it itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder2<ImageTextItemBinding> =
        BindingViewHolder2(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.filter_item_view, parent, false))

    override fun onBindViewHolder(holder: BindingViewHolder2<ImageTextItemBinding>, position: Int) {
        holder.binding.setModel(getItem(position).viewState)
        // Applies the binding at once, so a reused row shows the new state before its next layout
        // instead of on a later frame.
        holder.binding.executePendingBindings()
    }
}
