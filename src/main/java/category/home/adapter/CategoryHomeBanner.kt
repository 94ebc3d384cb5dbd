package category.home.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.category3.CategoryProductTagItem
import com.bumptech.glide.RequestManager

/** The category home's product tags: icon and name. */
class CategoryHomeBanner(private val requestManager: RequestManager) :
    ListAdapter<CategoryProductTagItem, CategoryHomeItemHolder>(CategoryProductTagItem) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = CategoryHomeItemHolder(parent, requestManager)

    override fun onBindViewHolder(holder: CategoryHomeItemHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item.iconPath, item.tagName)
    }
}
