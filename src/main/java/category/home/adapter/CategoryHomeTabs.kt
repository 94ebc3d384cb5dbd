/*
 * Lists themes as image-only cells, diffing through CategoryThemeItem's companion callback; a
 * click carries the theme's sequence as a Long.
 */
package category.home.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.category3.CategoryThemeItem
import com.bumptech.glide.RequestManager

/** The category home's themes, by their background image; a click hands on the theme's number. */
class CategoryHomeTabs(private val requestManager: RequestManager, private val onClick: (Long) -> Unit) :
    ListAdapter<CategoryThemeItem, CategoryHomeItemHolder>(CategoryThemeItem) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = CategoryHomeItemHolder(parent, requestManager)

    override fun onBindViewHolder(holder: CategoryHomeItemHolder, position: Int) {
        val item = getItem(position)
        // The null name hides the holder's text, so only the background image shows.
        holder.bind(item.backgroundImagePath, null)
        // Set on each bind so a recycled cell reports its current theme.
        holder.itemView.setOnClickListener { onClick(item.sequence.toLong()) }
    }
}
