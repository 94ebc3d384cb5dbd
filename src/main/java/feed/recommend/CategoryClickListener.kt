package feed.recommend

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.domain.entry.CategoryEntryDomain

/**
 * Click on one category tab: an unselected tab reports the pick (view id, tag seq, its position,
 * badge type) to the holder's handler; the selected tab stays as it is.
 */
class CategoryClickListener(
    private val isSelected: Boolean,
    private val holder: RecommendViewHolder,
    private val viewId: String,
    private val category: CategoryEntryDomain,
) : View.OnClickListener {
    override fun onClick(v: View) {
        if (isSelected) return
        val position = holder.bindingAdapterPosition
        if (position == RecyclerView.NO_POSITION) return
        holder.onItemClicked(viewId, category.tagSeq, position, category.badgeType)
    }
}
