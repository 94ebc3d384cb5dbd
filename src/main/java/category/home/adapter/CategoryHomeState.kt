/*
 * Lists live categories by name only: bind passes no image URL, and rows get no click listener.
 */
package category.home.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.category3.CategoryLiveItem
import com.bumptech.glide.RequestManager

/** The category home's live categories, by name. */
class CategoryHomeState(private val requestManager: RequestManager) :
    ListAdapter<CategoryLiveItem, CategoryHomeItemHolder>(CategoryLiveItem) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = CategoryHomeItemHolder(parent, requestManager)

    override fun onBindViewHolder(holder: CategoryHomeItemHolder, position: Int) {
        // With the image URL null, a live category whose name is also null shows neither image nor
        // text.
        holder.bind(null, getItem(position).name)
    }
}
