/*
 * Navigation directions carrying the detail image array and current position. They are passed to
 * the action's destination through a bundle keyed detailImages and currentPosition.
 */
package app.beltefen

import android.os.Bundle
import androidx.navigation.NavDirections
import java.util.Arrays
import show.grip.R
import show.grip.presentation.beltefen.model.BelteFenImage

class DetailImagesBelteFenArgs(
  val detailImages: Array<BelteFenImage>,
  val currentPosition: Int
) : NavDirections {

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is DetailImagesBelteFenArgs) return false
    if (detailImages != other.detailImages) {
      return false
    }
    return if (currentPosition != other.currentPosition) {
      false
    } else true
  }

  override fun hashCode(): Int {
    // Hashes the array by content and folds in the position with the usual 31 multiplier.
    var result = Arrays.hashCode(detailImages)
    result = 31 * result + currentPosition
    return result
  }

  /**
   * Produces text such as ActionToDetailImagesBelteFenFragment(detailImages=[…],
   * currentPosition=2), listing the array's elements.
   */
  override fun toString(): String {
    return StringBuilder("ActionToDetailImagesBelteFenFragment(").run {
      append("detailImages=")
      append(Arrays.toString(detailImages))
      append(", ")
      append("currentPosition=")
      append(currentPosition)
      append(")")
      return toString()
    }
  }

  override val actionId: Int get() = R.id.action_to_detail_images_flash_product_fragment

  /**
   * A new Bundle is built on each read.
   */
  override val arguments: Bundle get() {
    val args = Bundle()
    args.putParcelableArray("detailImages", detailImages)
    args.putInt("currentPosition", currentPosition)
    return args
  }
}
