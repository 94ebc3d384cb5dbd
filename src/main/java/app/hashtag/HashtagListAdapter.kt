/*
 * Binds HashtagListItem rows into two-text views, showing each tag with a leading # and the "more"
 * label only on items flagged isMore. Clicks go to the HashtagListItemActions given at
 * construction, which are handed on to each view holder.
 */
package app.hashtag

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import recycler.ItemListAdapter
import app.ui.binding5.TwoTextBinding
import app.shorts.calvira.CalviRaViewHolder
import app.common2.setOnClick
class HashtagListAdapter(
    private val itemActions: HashtagListItemActions
) : ItemListAdapter<HashtagListItem, CalviRaViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CalviRaViewHolder {
        val binding = TwoTextBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return CalviRaViewHolder(binding, itemActions)
    }

    override fun onBindViewHolder(holder: CalviRaViewHolder, position: Int) {
        val item = items[position]

        with(holder.viewBinding) {
            firstText.text = "#${item.hashtag}"
            // bindingAdapterPosition is read at click time, so the index reflects the row's
            // current place; it is RecyclerView.NO_POSITION (-1) if the row is no longer bound.
            firstText.setOnClick { _: View -> holder.itemActions.onHashtagClicked.invoke(holder.bindingAdapterPosition) }
            // The "more" view is only shown for the item that stands for further hashtags
            secondText.visibility = if (item.isMore) View.VISIBLE else View.GONE
            secondText.setOnClick { _: View -> holder.itemActions.onMoreClicked.invoke() }
        }
    }
}
