/*
 * Binds paged BrivaTroItem rows into MoreListViewHolder cards, each showing a product image, name,
 * price, an optional flash mark and a countdown. Paging supplies items through the DIFF_CALLBACK.
 * Each new holder receives the adapter's click callback. A tap reports the item's remaining
 * seconds and id back through that callback.
 */
package brivatro

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import app.common2.setOnClick
import app.morelist.MoreListViewHolder
import co.dalleno.common.ui.model.ImageType
import com.bumptech.glide.Glide
import brivatro.databinding.ItemBrivaTroBinding
import brivatro.model.BrivaTroItem
import java.util.concurrent.TimeUnit
import show.grip.R

class BrivaTroAdapter(
    onClickItem: (Long, String) -> Unit
) : PagingDataAdapter<BrivaTroItem, MoreListViewHolder>(BrivaTroItem.DIFF_CALLBACK) {
    /**
     * Kept as a field so onCreateViewHolder can hand the same callback to every holder it creates.
     */
    private val onClickItem: (Long, String) -> Unit = onClickItem

    override fun onBindViewHolder(holder: MoreListViewHolder, position: Int) {
        // A null item, which Paging can return for placeholders, is left unbound.
        getItem(position)?.let { item ->
            holder.binding.also { binding ->
                binding.root.setOnClick {
                    // The holder's callback gets the remaining seconds as they were at bind time,
                    // not a live value.
                    holder.onClickItem(item.remainingSeconds, item.id)
                }
                binding.belteFenMark.visibility = if (item.isFlash) View.VISIBLE else View.GONE
                // Appends the 250x250 size postfix to the URL, shows the brivatro graphic while
                // loading and the error graphic if loading fails.
                Glide.with(binding.root.context)
                    .load(item.imageUrl + ImageType.F_W250_H250.postfix)
                    .placeholder(R.drawable.graphic_brivatro)
                    .error(R.drawable.graphic_error).into(binding.productImage)
                binding.productName.text = item.name
                binding.productPrice.text = item.price
                // Splits the total seconds into h:m:s. For example, 3725 gives hour 1, then
                // 3725-3600=125 gives minute 2, then 125-120 gives second 5.
                val hour: Long = TimeUnit.SECONDS.toHours(item.remainingSeconds)
                val minute: Long = TimeUnit.SECONDS.toMinutes(item.remainingSeconds - TimeUnit.HOURS.toSeconds(hour))
                val second: Long =
                    TimeUnit.SECONDS.toSeconds(item.remainingSeconds - TimeUnit.HOURS.toSeconds(hour) - TimeUnit.MINUTES.toSeconds(minute))

                // Hours are not wrapped at 24, so 90000 seconds shows as "25:00:00".
                binding.endDate.text = String.format("%02d:%02d:%02d", hour, minute, second)
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MoreListViewHolder =
        MoreListViewHolder(
            ItemBrivaTroBinding.inflate(LayoutInflater.from(parent.context), parent, false), onClickItem
        )
}
