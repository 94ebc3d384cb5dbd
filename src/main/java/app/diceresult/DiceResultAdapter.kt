/*
 * Shows dice result rows in a RecyclerView. Each row inflates an IconTextBinding and binds a
 * DiceResultItemViewModel to it as the icon model. DiceResultItem maps its own fields onto the
 * ContentSpannedCountModel getters that the layout reads.
 */
package app.diceresult

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.factory.BindingViewHolder2
import recycler.ItemListAdapter
import app.ui.binding.IconTextBinding
import android.text.SpannableStringBuilder
import app.model4.ContentSpannedCountModel
import ui.widget.PagerListAdapter

class DiceResultAdapter : ItemListAdapter<DiceResultAdapter.DiceResultItem, RecyclerView.ViewHolder>(), PagerListAdapter<DiceResultAdapter.DiceResultItem> {

    /** A row of the dice result list, under its own names; the row binding reads them as a [ContentSpannedCountModel]. */
    interface DiceResultItem : ContentSpannedCountModel {
        val userName: CharSequence
        val scoreText: SpannableStringBuilder
        val iconRes: Int
        val colorRes: Int
        val isHighlighted: Boolean
        val isFirstItem: Boolean
        val isLastItem: Boolean

        override fun getTitle(): CharSequence = userName
        override fun getSubtitle(): SpannableStringBuilder = scoreText
        /**
         * The label shows only on highlighted rows, top padding goes only on the first row and
         * bottom padding only on the last.
         */
        override fun isLabelVisible(): Boolean = isHighlighted
        override fun hasTopPadding(): Boolean = isFirstItem
        override fun hasBottomPadding(): Boolean = isLastItem
        override fun getBackground(): Int = colorRes
        override fun getIconResource(): Int = iconRes
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // attachToParent is false because the RecyclerView adds the row view itself.
        val binding = IconTextBinding.inflate(layoutInflater, parent, false)

        return DiceResultViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as DiceResultViewHolder
        // Items must be DiceResultItemViewModel; any other DiceResultItem implementation fails
        // this cast.
        val viewModel = items[position] as DiceResultItemViewModel
        val binding = viewHolder.binding

        binding.setIconModel(viewModel)
        // Applies the new model at once, so a recycled row does not keep showing the previous
        // item's data until the next frame.
        binding.executePendingBindings()
    }

    class DiceResultViewHolder(binding: IconTextBinding) : BindingViewHolder2<IconTextBinding>(binding)
}
