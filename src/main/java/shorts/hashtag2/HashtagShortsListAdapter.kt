/*
 * Shows paged hashtag results as two row kinds: a count header and shorts video cards. Each item's
 * code picks the view type, onCreateViewHolder inflates the matching binding, and onBindViewHolder
 * fills the holder from the item at that position. Both click callbacks go into each shorts view
 * holder.
 */
package shorts.hashtag2

import android.text.SpannableString
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.common2.colorKeyword
import app.convert.orZero
import shorts.tag.viewholder.TagShortsListViewHolder as HashtagShortsViewHolder
import app.shorts.hashtag.ShortsListBindingViewHolder
import app.ui.binding5.SimpleTextBinding
import app.ui.binding5.VideoItemBinding
import shorts2.ListItem
import app.shorts.tag.TagShortsListItem

import androidx.paging.PagingDataAdapter
import show.grip.R

class HashtagShortsListAdapter(onClickShorts: (Int, String, String?, String) -> Unit, onClickShortsProduct: (Int, String, String?, String) -> Unit) : PagingDataAdapter<ListItem, RecyclerView.ViewHolder>(ListItem.DIFF_CALLBACK) {
	val onClickShorts: (Int, String, String?, String) -> Unit
	val onClickShortsProduct: (Int, String, String?, String) -> Unit

	// The item code doubles as the view type; a missing item maps to 0.
	override fun getItemViewType(position: Int): Int {
		val viewType = getItem(position)?.code.orZero()
		return viewType
	}

	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
		when (holder) {
			is ShortsListBindingViewHolder -> {
				(getItem(position) as? ListItem.CountItem)?.let { item -> holder.binding.text.apply{
					// The count is formatted into search_count (e.g. 12 gives "12"), and that same
					// digit string and the grip_green color are passed to colorKeyword before the
					// text is set.
					val text = context.getString(R.string.search_count, item.count.toString())
					val spannable = SpannableString(text)
					context.getColor(R.color.grip_green).let { countColor ->
						spannable.colorKeyword(item.count.toString(), countColor)
					}
					setText(spannable)
				}}
			}

			is HashtagShortsViewHolder -> {
				(getItem(position) as? ListItem.ShortsItem)?.let {
					// Copies the shorts fields into the TagShortsListItem type that the shared tag
					// view holder binds.
					holder.bind(with(it) { TagShortsListItem(shortsId, title, coverUrl, playbackUrl, product, userName, profileUrl, autoPlayEnabled) })
				}
			}

			else -> {
				throw IllegalArgumentException("invalid view holder")
			}
		}
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
		return when (viewType) {
			// These constants are compared with item codes, so count and shorts items must carry
			// codes 1 and 2 to get their holders.
			VIEW_TYPE_COUNTS -> {
				// attachToParent is false because RecyclerView adds the row view itself.
				SimpleTextBinding.inflate(LayoutInflater.from(parent.context), parent, false).let { binding ->
					ShortsListBindingViewHolder(binding)
				}
			}

			VIEW_TYPE_SHORTS -> {
				VideoItemBinding.inflate(LayoutInflater.from(parent.context), parent).let { binding ->
					HashtagShortsViewHolder(binding, onClickShorts, onClickShortsProduct)
				}
			}

			else -> {
				throw IllegalArgumentException("invalid view type")
			}
		}
	}

	init {
		this.onClickShorts = onClickShorts
		this.onClickShortsProduct = onClickShortsProduct
	}

	private companion object {
		const val VIEW_TYPE_COUNTS = 1
		const val VIEW_TYPE_SHORTS = 2
	}
}
