/*
 * Binds YourShortsListItem entries from the diffing base class into StatsItemBinding rows held by
 * ReplyViewHolder. Each bind writes the view count and loads the cover with a size postfix through
 * Glide. It then gives the row and its right icon click listeners that receive both the holder and
 * the item.
 */
package media.ui.recyclerview

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.comment.ui.DetailItemClickListener
import app.comment.ui.DetailItemMenuClickListener
import app.comment.ui.ReplyViewHolder
import app.shorts.list.CalviRaListItemActions
import app.shorts.list.YourShortsListItem
import app.ui.binding5.StatsItemBinding
import app.ui.binding.EditTextBindingBase
import co.dalleno.common.ui.model.ImageType
import com.bumptech.glide.Glide

class ThumbnailItemAdapter(val actions: CalviRaListItemActions) :
    EditTextBindingBase<YourShortsListItem>(YourShortsListItem.DiffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = StatsItemBinding.inflate(LayoutInflater.from(parent.context), parent)
        return ReplyViewHolder(binding, actions)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ReplyViewHolder).run {
            // getItem can give null here, and the bind then returns early, leaving the row with
            // whatever an earlier item set, including its listeners.
            val item = getItem(position) ?: return
            with(binding) {
                numberValue.setNumberText(item.viewCount.toString())
                val postfix = ImageType.F_W360_H540.postfix
                // The postfix is appended to coverUrl as plain text, so it only works where the
                // URL can take it at its end.
                Glide.with(root.context).load(item.coverUrl + postfix)
                    .into(iconLeft)
                root.setOnClickListener(
                    DetailItemClickListener(
                        this@run,
                        item
                    )
                )
                iconRight.setOnClickListener(
                    DetailItemMenuClickListener(
                        this@run,
                        item
                    )
                )
            }
        }
    }
}
