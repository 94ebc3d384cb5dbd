/*
 * Model for one image row: it exposes the image through BelteFenImageHolder, routes setPosition to
 * the delete callback and setScale to the click callback, and passes each callback the position it
 * receives.
 */
package beltefen.detail

import app.model4.BelteFenImageHolder
import show.grip.presentation.beltefen.model.BelteFenImage

data class BelteFenDetailItemViewModel(
    private val detailImage: BelteFenImage,
    val onDeleteClick: (position: Int) -> Unit,
    val onClick: (position: Int) -> Unit
) : BelteFenDetailAdapter.DetailItemViewModel, BelteFenImageHolder {

    override fun getImage(): BelteFenImage = detailImage

    override fun setPosition(position: Int) {
        onDeleteClick.invoke(position)
    }

    override fun setScale(position: Int) {
        onClick.invoke(position)
    }
}
