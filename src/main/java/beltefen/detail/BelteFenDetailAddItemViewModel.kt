/*
 * Model for the add-button row: it exposes its count text and enabled flag through ClickableLabel,
 * and forwards each click to the supplied lambda.
 */
package beltefen.detail

import app.model4.ClickableLabel

data class BelteFenDetailAddItemViewModel(
	val detailImageCountText: CharSequence,
	val isAddDetailImageEnable: Boolean,
	val onClick: () -> Unit
) : BelteFenDetailAdapter.DetailItemViewModel,
	ClickableLabel {

	override fun getText(): CharSequence {
		return detailImageCountText
	}

	override fun isVisibleState(): Boolean {
		return isAddDetailImageEnable
	}

	override fun onClick() {
		onClick.invoke()
	}
}
