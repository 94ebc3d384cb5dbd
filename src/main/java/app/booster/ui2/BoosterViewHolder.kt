/*
 * Fills one booster row from a BoosterProductListItem: it sets the activated state from the
 * adapter's selected position, loads the image through Glide, and writes the name, quantity and
 * formatted price into the bound views.
 */
package app.booster.ui2

import androidx.recyclerview.widget.RecyclerView
import app.booster.BoosterProductListItem
import app.databinding.RowBooster2BindingImpl
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.engine.DiskCacheStrategy

public class BoosterViewHolder(
  public val viewBinding: RowBooster2BindingImpl,
) : RecyclerView.ViewHolder(viewBinding.root) {
  /**
   * Bound to the row's root view, so its loads follow that view's lifecycle.
   */
  public val requestManager: RequestManager = Glide.with(viewBinding.root)

  public fun bindItem(item: BoosterProductListItem, selectedPosition: Int) {
    // With selectedPosition 0, only the holder at absolute position 0 is activated; every other
    // row is deactivated, which resets recycled rows.
    viewBinding.boosterContainer.isActivated = selectedPosition == absoluteAdapterPosition
    // Items with an empty URL skip loading, and the image view is cleared instead.
    if (item.imageUrl.length > 0) {
      requestManager.load(item.imageUrl).diskCacheStrategy(DiskCacheStrategy.ALL).into(viewBinding.boosterImage)
    } else {
      // Clearing cancels any load still pending from the item this recycled row showed earlier, so
      // an old image cannot arrive later and overwrite the empty view.
      requestManager.clear(viewBinding.boosterImage)
      viewBinding.boosterImage.setImageDrawable(null)
    }
    viewBinding.boosterName.text = item.name
    viewBinding.boosterQuantity.text = item.quantity.toString()
    viewBinding.boosterPrice.text = item.price.formatted
  }
}
