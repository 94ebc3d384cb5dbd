package show.grip.presentation.beltefen.enroll

import android.content.Intent

/**
 * The intent EnrollBelteFenFragment starts for an `actionEvents` value: a view request kept inside
 * [packageName] that carries the enrolled product's id.
 */
object ShowDetailAct {
    const val EXTRA_PRODUCT_ENROLL = "productEnroll"

    fun getIntent(packageName: String, productEnroll: String): Intent =
        Intent(Intent.ACTION_VIEW).setPackage(packageName).putExtra(EXTRA_PRODUCT_ENROLL, productEnroll)
}
