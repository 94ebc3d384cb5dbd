/*
 * Top-level setters that show or hide marks on an ActivatedProductView by writing to views of its
 * binding. Each maps true to VISIBLE and false to GONE, so a hidden mark takes no layout space.
 * setMarkVisible sets the mark layout and its shadow in one call, so both always end with the same
 * visibility.
 */
package app.binding6

import android.view.View
import show.grip.presentation.shared.view.ActivatedProductView

fun setMarkVisible(productView: ActivatedProductView, visible: Boolean) {
    productView.binding.apply {
        markLayout.visibility = if (visible) View.VISIBLE else View.GONE
        markShadow.visibility = if (visible) View.VISIBLE else View.GONE
    }
}

fun setFirstProductMarkVisible(productView: ActivatedProductView, visible: Boolean) {
    productView.binding.firstProductMark.visibility = if (visible) View.VISIBLE else View.GONE
}

fun setBelteFenMarkVisible(productView: ActivatedProductView, visible: Boolean) {
    productView.binding.belteFenMark.visibility = if (visible) View.VISIBLE else View.GONE
}

fun setGroupProductMarkVisible(productView: ActivatedProductView, visible: Boolean) {
    productView.binding.groupProductMark.visibility = if (visible) View.VISIBLE else View.GONE
}
