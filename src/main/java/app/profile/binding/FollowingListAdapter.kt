package app.profile.binding

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.model4.ClickableState
import app.model4.DrawableControlState
import show.grip.R
import ui.widget.PagerListAdapter

/**
 * The user lists (followers, followings, recommended and searched users, blocked users): one row
 * per [Item], a user row (`common_item_full_width_user_view`, bound to the row's
 * [DrawableControlState]) or a blocked-user row (`block_user_item_view_full_width`, bound to its
 * [ClickableState]), as the item's [ViewType] says. Rows are kept by [Item.itemId].
 */
class FollowingListAdapter : ListAdapter<FollowingListAdapter.Item, RecyclerView.ViewHolder>(ItemDiff),
    PagerListAdapter<FollowingListAdapter.Item> {

    enum class ViewType { USER, BLOCK_USER }

    /** One row; the row view models implement it together with the state their row binds. */
    interface Item {
        val itemId: Long
        val viewType: ViewType
    }

    init {
        setHasStableIds(true)
    }

    override fun getItemId(position: Int): Long = getItem(position).itemId

    override fun getItemViewType(position: Int): Int = getItem(position).viewType.ordinal

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (ViewType.entries[viewType]) {
            ViewType.USER -> SecondaryBindingHolder(
                DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.common_item_full_width_user_view, parent, false)
            )
            ViewType.BLOCK_USER -> ProfileBindingHolder(
                DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.block_user_item_view_full_width, parent, false)
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        when (holder) {
            is SecondaryBindingHolder -> holder.binding.apply {
                setViewModel(item as DrawableControlState)
                executePendingBindings()
            }
            is ProfileBindingHolder -> holder.binding.apply {
                setViewModel(item as ClickableState)
                executePendingBindings()
            }
        }
    }

    private object ItemDiff : DiffUtil.ItemCallback<Item>() {
        override fun areItemsTheSame(oldItem: Item, newItem: Item): Boolean = oldItem.itemId == newItem.itemId

        // The row view models are data classes, so equality compares what the row shows.
        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: Item, newItem: Item): Boolean = oldItem == newItem
    }
}
