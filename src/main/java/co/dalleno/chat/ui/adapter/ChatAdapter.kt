/*
 * Feeds a RecyclerView with chat rows of two view types, plain messages and purchase-badge
 * messages. submitList wraps every item in a ListItemProxy and flags a badge item for animation
 * only when its index lies past the current item count, meaning it was newly appended.
 * onBindViewHolder unwraps the proxy to bind the contract model. The first time a flagged badge
 * item is bound, it pushes true into the message view's attachedSubject and clears the flag, so a
 * rebind does not replay the animation. Rows flagged as new show a loading indicator from one to
 * five seconds after binding. The timer's Disposable is kept in the view's tag so that recycling
 * cancels it.
 */
package co.dalleno.chat.ui.adapter

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.annotation.Keep
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import co.dalleno.chat.ui.R
import co.dalleno.chat.ui.databinding.ChatItemViewMessageBinding
import co.dalleno.chat.ui.databinding.ChatSpecialItemViewMessageBinding
import co.dalleno.chat.ui.viewcontract.ChatItemViewMessageContract
import co.dalleno.chat.ui.viewcontract.ChatSpecialItemViewMessageContract
import ui.widget.PagerListAdapter
import adapter.BindingViewHolder
import java.util.concurrent.TimeUnit

class ChatAdapter : ListAdapter<ChatAdapter.ListItem, BindingViewHolder<*>>(ChatAdapter.DiffCallback.instance),
    PagerListAdapter<ChatAdapter.ListItem> {
    /**
     * equals is redeclared so that implementations must supply the content equality DiffCallback
     * relies on.
     */
    interface ListItem {
        val type: ItemViewType
        val isNewMessage: Boolean
        val key: String?
        val itemId: Long

        override fun equals(other: Any?): Boolean
    }

    /**
     * A chat row built from one chat message; id is the message hash, so a message already shown
     * can be found again.
     */
    interface ChatItem : ListItem {
        val id: String?
    }

    @Keep
    enum class ItemViewType(private val code: String) {
        MESSAGE("normal"),
        PURCHASE_BADGE_MESSAGE("나중에");

        companion object {
            /**
             * Any code without a matching entry falls back to MESSAGE.
             */
            fun fromCode(code: String): ItemViewType = entries.firstOrNull {
                it.code == code
            } ?: MESSAGE
        }
    }

    /**
     * Forwards every ListItem property to item. animateBadge belongs to this proxy only and is
     * reset by onBindViewHolder after one use.
     */
    inner class ListItemProxy(val item: ListItem, var animateBadge: Boolean) : ListItem by item {
        /**
         * Unwraps the other side when it is a proxy. Two proxies are therefore equal when their
         * wrapped items are, regardless of animateBadge.
         */
        override fun equals(other: Any?): Boolean = item.equals((other as? ListItemProxy)?.item ?: other)
    }

    override fun submitList(list: List<ListItem>?) {
        // itemCount is still the old list's size here. Example: with 3 rows shown and 5 submitted,
        // only indices 3 and 4 pass index > 2, and they are flagged only if they are badge
        // messages.
        val decoratedList = list.orEmpty().mapIndexed { index, listItem ->
            if (
                index > itemCount - 1
                && listItem.type == ItemViewType.PURCHASE_BADGE_MESSAGE
            ) ListItemProxy(listItem, true) else ListItemProxy(listItem, false)
        }

        super.submitList(decoratedList)
    }

    /**
     * The enum ordinal is the view type. onCreateViewHolder and onBindViewHolder turn it back
     * through entries[viewType], so both sides stay consistent.
     */
    override fun getItemViewType(position: Int) = getItem(position).type.ordinal

    override fun getItemId(position: Int) = getItem(position).itemId

    class DiffCallback : DiffUtil.ItemCallback<ListItem>() {
        /**
         * Rows are matched by key alone. Two items whose keys are both null count as the same row.
         */
        override fun areItemsTheSame(oldItem: ListItem, newItem: ListItem): Boolean =
            oldItem.key == newItem.key

        override fun areContentsTheSame(oldItem: ListItem, newItem: ListItem): Boolean =
            oldItem == newItem

        companion object {
            val instance = DiffCallback()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<*> =
        when (ItemViewType.entries[viewType]) {
            ItemViewType.MESSAGE -> {
                ChatItemViewMessageBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ).let {
                    // Lets links inside the message text receive taps.
                    it.message.movementMethod = LinkMovementMethod.getInstance()
                    BindingViewHolder(it)
                }
            }
            ItemViewType.PURCHASE_BADGE_MESSAGE -> {
                BindingViewHolder(
                    ChatSpecialItemViewMessageBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
        }

    override fun onBindViewHolder(holder: BindingViewHolder<*>, position: Int) {
        when (ItemViewType.entries[getItemViewType(position)]) {
            ItemViewType.MESSAGE -> {
                (holder.binding as ChatItemViewMessageBinding).apply {
                    // getItem always returns a ListItemProxy because submitList wraps everything.
                    // A MESSAGE item that does not implement this BindingModel makes the cast
                    // throw.
                    setBindingModel((getItem(position) as ListItemProxy).item as ChatItemViewMessageContract.BindingModel)
                    executePendingBindings()
                }
            }
            ItemViewType.PURCHASE_BADGE_MESSAGE -> {
                (holder.binding as ChatSpecialItemViewMessageBinding).apply {
                    val item = getItem(position) as ListItemProxy
                    setBindingModel(item.item as ChatSpecialItemViewMessageContract.BindingModel)
                    executePendingBindings()
                    // Clearing the flag on the proxy means a later rebind of the same row skips
                    // the animation.
                    if (item.animateBadge) {
                        item.animateBadge = false
                        // Signals DiamondMessageView that it is attached, which starts its
                        // animation once one is available.
                        message.attachedSubject.onNext(true)
                    }
                }
            }
        }

        (holder.itemView.getTag(R.id.loadingIndicatorDisposable) as Disposable?)?.dispose()

        val loadingIndicator =
            holder.itemView.findViewById<ProgressBar>(R.id.loadingIndicator)
        // The dispose above cancels timers from this holder's previous binding, so a stale timer
        // cannot toggle the indicator for a different row.
        if (getItem(position).isNewMessage) {
            // Both timers start together: at 1000 ms the indicator becomes VISIBLE, and at 5000 ms
            // it becomes GONE. Errors are ignored.
            holder.itemView.setTag(
                R.id.loadingIndicatorDisposable, Observable.merge(
                    Observable.timer(1000, TimeUnit.MILLISECONDS)
                        .map { true },
                    Observable.timer(5000, TimeUnit.MILLISECONDS)
                        .map { false }
                ).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { loadingIndicator.visibility = if (it) View.VISIBLE else View.GONE },
                        { })
            )
        } else {
            // Recycled views may still show the indicator from an earlier new row, so it is hidden
            // explicitly.
            loadingIndicator.visibility = View.GONE
        }
    }
}
