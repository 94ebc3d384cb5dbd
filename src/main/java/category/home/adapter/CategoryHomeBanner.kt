/*
 * Lists product tags through ListAdapter, which diffs new lists using CategoryProductTagItem's
 * companion as its callback, and binds each row into the shared CategoryHomeItemHolder.
 */
package category.home.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.category3.CategoryProductTagItem
import com.bumptech.glide.RequestManager

/** The category home's product tags: icon and name; a click hands on the tag's number. */
class CategoryHomeBanner(private val requestManager: RequestManager, private val onClick: (Long) -> Unit) :
    ListAdapter<CategoryProductTagItem, CategoryHomeItemHolder>(CategoryProductTagItem) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = CategoryHomeItemHolder(parent, requestManager)

    override fun onBindViewHolder(holder: CategoryHomeItemHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item.iconPath, item.tagName)
        // The listener is set again on each bind, so a recycled row reports its current tag, with
        // tagSeq widened to Long.
        holder.itemView.setOnClickListener { onClick(item.tagSeq.toLong()) }
    }
}
