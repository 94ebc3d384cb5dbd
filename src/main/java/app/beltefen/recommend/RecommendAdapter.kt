/*
 * Shows recommendation items as GradientTextBinding labels in a RecyclerView and hands taps to
 * onClickItem through each ClickableViewHolder. List updates are diffed with
 * RecommendItem.DIFF_CALLBACK. Each bind sets the label text, and AI-state items also get a
 * running rotation animation and a visible border.
 */
package app.beltefen.recommend

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.ui.binding.GradientTextBinding
import app.ui.clicks.ActionClickListener
import app.ui.clicks.ClickableViewHolder
import recommend.RecommendItem

class RecommendAdapter(
    val onClickItem: (RecommendItem) -> Unit,
) : ListAdapter<RecommendItem, ClickableViewHolder>(
    RecommendItem.DIFF_CALLBACK,
) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ClickableViewHolder {
        return ClickableViewHolder(
            GradientTextBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            onClickItem,
        )
    }

    override fun onBindViewHolder(holder: ClickableViewHolder, position: Int) {
        val item = getItem(position)
        holder.binding.root.setOnClickListener(ActionClickListener(holder, item))
        holder.binding.label.setText(item.text)
        // Holders are reused, so the else branch has to end the animation and hide the border;
        // without it, a recycled view could keep an earlier AI item's look.
        if (item.state == RecommendItem.RecommendItemState.AI) {
            holder.binding.label.rotationAnimator.start()
            holder.binding.label.setBorderVisible(true)
        } else {
            holder.binding.label.rotationAnimator.end()
            holder.binding.label.setBorderVisible(false)
        }
    }
}
