/*
 * Navigation arguments for the product-list-and-cart dialog, written to and read from a Bundle
 * under four fixed string keys. toBundle writes every key, so any bundle it produces passes
 * fromBundle. fromBundle rejects a bundle missing any key, and rejects a null playType or
 * referrer, with IllegalArgumentException. productId is the only field allowed to be null, but its
 * key must still be present.
 */
package app.callbacks6

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import show.grip.domain.model.PlayType
import show.grip.domain.model.Referrer
import java.io.Serializable

/**
 * playType and referrer are stored as objects, while productId and showCart are plain Bundle
 * values.
 */
data class ProductListAndCartDialogFragmentArgs(
    val playType: PlayType,
    val productId: String?,
    val showCart: Boolean,
    val referrer: Referrer
) : NavArgs {
    // The keys fromBundle reads: PlayType is Serializable, Referrer Parcelable. ProductListAndCartDialogFragment.newInstance puts these.
    fun toBundle(): Bundle {
        // Key names here must match those read in fromBundle exactly; renaming one on either side
        // makes fromBundle throw.
        val result = Bundle()
        result.putSerializable("playType", this.playType)
        result.putString("productId", this.productId)
        result.putBoolean("showCart", this.showCart)
        result.putParcelable("referrer", this.referrer)
        return result
    }

    companion object {
        /**
         * bundle.get is deprecated and the casts to PlayType and Referrer are unchecked, hence the
         * suppression.
         */
        @Suppress("unchecked_cast", "deprecation")
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProductListAndCartDialogFragmentArgs {
            // The bundle gets this class's loader so it can rebuild the Serializable PlayType and
            // Parcelable Referrer it holds.
            bundle.setClassLoader(ProductListAndCartDialogFragmentArgs::class.java.classLoader)
            val enumPlayType: PlayType
            // The key must exist; the Parcelable or Serializable test that follows depends only on
            // the class, so it gives the same answer on every call.
            if (!bundle.containsKey("playType")) {
                throw IllegalArgumentException(
                    "Required argument \"playType\" is missing and does not have an android:defaultValue")
            } else if (!Parcelable::class.java.isAssignableFrom(PlayType::class.java) &&
                !Serializable::class.java.isAssignableFrom(PlayType::class.java)) {
                throw UnsupportedOperationException(
                    PlayType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
            } else {
                // A key that is present but holds null is rejected, because playType is non-null.
                enumPlayType = bundle.get("playType") as PlayType? ?:
                throw IllegalArgumentException(
                    "Argument \"playType\" is marked as non-null but was passed a null value.")
            }
            val productId: String?
            if (bundle.containsKey("productId")) {
                // A present key holding null yields a null productId, which is allowed here.
                productId = bundle.getString("productId")
            } else {
                throw IllegalArgumentException(
                    "Required argument \"productId\" is missing and does not have an android:defaultValue")
            }
            val showCart: Boolean
            if (bundle.containsKey("showCart")) {
                // The key check comes first because getBoolean would otherwise quietly return
                // false.
                showCart = bundle.getBoolean("showCart")
            } else {
                throw IllegalArgumentException(
                    "Required argument \"showCart\" is missing and does not have an android:defaultValue")
            }
            val enumReferrer: Referrer
            if (!bundle.containsKey("referrer")) {
                throw IllegalArgumentException(
                    "Required argument \"referrer\" is missing and does not have an android:defaultValue")
            } else if (!Parcelable::class.java.isAssignableFrom(Referrer::class.java) &&
                !Serializable::class.java.isAssignableFrom(Referrer::class.java)) {
                throw UnsupportedOperationException(
                    Referrer::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
            } else {
                // Same rule as playType: a missing or null referrer throws.
                enumReferrer = bundle.get("referrer") as Referrer? ?:
                throw IllegalArgumentException(
                    "Argument \"referrer\" is marked as non-null but was passed a null value.")
            }
            return ProductListAndCartDialogFragmentArgs(
                enumPlayType,
                productId,
                showCart,
                enumReferrer
            )
        }
    }
}
