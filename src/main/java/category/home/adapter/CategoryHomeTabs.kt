package category.home.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.category3.CategoryThemeItem
import com.bumptech.glide.RequestManager

/** The category home's themes, by their background image. */
class CategoryHomeTabs(private val requestManager: RequestManager) :
    ListAdapter<CategoryThemeItem, CategoryHomeItemHolder>(CategoryThemeItem) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = CategoryHomeItemHolder(parent, requestManager)

    override fun onBindViewHolder(holder: CategoryHomeItemHolder, position: Int) {
        holder.bind(getItem(position).backgroundImagePath, null)
    }
}
