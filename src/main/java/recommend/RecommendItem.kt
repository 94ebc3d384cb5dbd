package recommend

import androidx.recyclerview.widget.DiffUtil

/**
 * One chip of the flash-product name recommendations; state tells where the text came from.
 */
data class RecommendItem(val text: String, val state: RecommendItemState) {
    enum class RecommendItemState { AI, TAG, FREQUENT_USAGE }

    companion object {
        // Same text is the same chip; its state may still change (a tag turning into the AI pick).
        @JvmField
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<RecommendItem>() {
            override fun areItemsTheSame(oldItem: RecommendItem, newItem: RecommendItem) = oldItem.text == newItem.text

            override fun areContentsTheSame(oldItem: RecommendItem, newItem: RecommendItem) = oldItem == newItem
        }
    }
}
