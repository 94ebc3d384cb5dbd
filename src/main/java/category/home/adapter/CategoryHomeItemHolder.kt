/*
 * Inflates category_home_item without attaching it to the parent and keeps its two child views,
 * which CategoryHomeBanner, CategoryHomeState and CategoryHomeTabs fill through bind.
 */
package category.home.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager
import show.grip.R

/** One cell of the category home's grids (category_home_item): an image loaded by [requestManager] and a name. */
class CategoryHomeItemHolder(parent: ViewGroup, private val requestManager: RequestManager) : RecyclerView.ViewHolder(
    LayoutInflater.from(parent.context).inflate(R.layout.category_home_item, parent, false)
) {
    /**
     * Both views are looked up once per holder, not on each bind.
     */
    private val image: ImageView = itemView.findViewById(R.id.category_home_item_image)
    private val text: TextView = itemView.findViewById(R.id.category_home_item_text)

    fun bind(imageUrl: String?, name: String?) {
        requestManager.load(imageUrl).into(image)
        text.text = name
        // A null name hides the text so the cell shows only its image; any other name, even an
        // empty one, is shown.
        text.visibility = if (name == null) View.GONE else View.VISIBLE
    }
}
