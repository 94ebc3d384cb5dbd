/*
 * Shows category chips in a list, where each item gets its title, an optional badge icon, a live
 * animation whose bars are tinted by selection, and a click listener carrying the current viewId
 * and the item's category. Holders are built from one layout after every required child view is
 * checked, and item ids come from each category's tag sequence so chips stay stable across
 * updates.
 */
package feed.recommend

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.binding8.ProductLottieBinding
import recycler.ItemListAdapter
import ui.tab.CategoryTab
import ui.tab.FilterBadge
import app.domain.entry.CategoryEntryDomain
import show.grip.R
import androidx.viewbinding.ViewBindings
import co.dalleno.common.ui.widget.FixedLottieAnimationView
import co.dalleno.feed.ui.recommend.fragment.FilterSelectionHandler
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.SimpleColorFilter
import com.airbnb.lottie.model.KeyPath
import com.airbnb.lottie.value.LottieValueCallback

class RecommendAdapter(onItemClicked: FilterSelectionHandler) : ItemListAdapter<CategoryTab, RecommendViewHolder>() {
    /**
     * Handed to every holder created in onCreateViewHolder.
     */
    val onItemClicked: (String, Long, Int, Int) -> Unit
    /**
     * Read at bind time and captured into each click listener, so changing it affects only chips
     * bound afterwards.
     */
    var viewId = ""

    init {
        this.onItemClicked = onItemClicked
        setHasStableIds(true)
    }

    /**
     * Because stable ids are on, each category's tagSeq must be unique within items.
     */
    override fun getItemId(position: Int): Long {
        return items[position].category.tagSeq
    }

    override fun onBindViewHolder(holder: RecommendViewHolder, position: Int) {
        val currentViewId: String = viewId
        val item: CategoryTab = items[position]
        val category: CategoryEntryDomain = item.category
        val binding: ProductLottieBinding = holder.binding
        val isSelected: Boolean = item.isSelected

        binding.root.setOnClickListener(
            CategoryClickListener(
                isSelected,
                holder,
                currentViewId,
                category
            )
        )
        binding.label.text = category.tagTitle
        val badge: FilterBadge = FilterBadge.Companion.parse(category.badgeType)
        // A badgeType that parses to UNKNOWN hides the icon with GONE so it takes no space; any
        // other badge shows its revealAnimation drawable.
        val isBadgeVisible: Boolean = badge != FilterBadge.UNKNOWN
        binding.icon.visibility = if (isBadgeVisible) View.VISIBLE else View.GONE
        if (isBadgeVisible) {
            binding.icon.setImageDrawable(ContextCompat.getDrawable(binding.root.context, badge.revealAnimation))
        }
        binding.animation.visibility = if (category.isLive) View.VISIBLE else View.GONE
        binding.root.isSelected = isSelected
        binding.label.isSelected = isSelected

        // Update Lottie layers
        val context = binding.animation.context
        // Selected chips tint the three Rectangle fill layers with grip_bar_white and unselected
        // ones with grip_sub_header; the callbacks are set on every bind so a recycled view takes
        // on the new item's state.
        val colorRes: Int =
            if (isSelected) R.color.grip_bar_white else R.color.grip_sub_header
        val lottieKeys: Array<Array<String>> = arrayOf(
            arrayOf("Rectangle 1", "Rectangle 1", "Fill"),
            arrayOf("Rectangle 2", "Rectangle 2", "Fill"),
            arrayOf("Rectangle 3", "Rectangle 3", "Fill")
        )
        for (keys: Array<String> in lottieKeys) {
            binding.animation.addValueCallback(
                KeyPath(*keys),
                LottieProperty.COLOR_FILTER,
                LottieValueCallback(SimpleColorFilter(ContextCompat.getColor(context, colorRes)))
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecommendViewHolder {
        // attachToRoot is false because the list attaches the view itself.
        val view: View = LayoutInflater.from(parent.context).inflate(
            R.layout.product_lottie_part,
            parent,
            false
        )
        // Id of the first required child view that is missing
        var missingId = 2131362079
        if (ViewBindings.findChildViewById<View>(view, 2131362079) != null) {
            missingId = 2131362083
            val badgeView = ViewBindings.findChildViewById<ImageView>(view, 2131362083)
            if (badgeView != null) {
                missingId = 2131363373
                if ((ViewBindings.findChildViewById<ConstraintLayout>(view, 2131363373)) != null) {
                    missingId = 2131363757
                    val animationView = ViewBindings.findChildViewById<FixedLottieAnimationView>(view, 2131363757)
                    if (animationView != null) {
                        missingId = 2131365147
                        val labelView = ViewBindings.findChildViewById<TextView>(view, 2131365147)
                        if (labelView != null) {
                            val binding = ProductLottieBinding(view as ConstraintLayout, badgeView, animationView, labelView)
                            return RecommendViewHolder(binding, onItemClicked)
                        }
                    }
                }
            }
        }
        val resourceName: String = view.resources.getResourceName(missingId)
        // Because this is thrown from onCreateViewHolder, a layout lacking any of the five
        // children fails at the first holder creation.
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
