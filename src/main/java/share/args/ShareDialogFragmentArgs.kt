/*
 * Holds the two navigation arguments of the share dialog and converts them to and from a Bundle
 * under the keys shareData and isNeedInstargramShare. fromBundle treats shareData as required and
 * non-null, while the boolean is optional and defaults to false.
 */
package share.args

import android.os.Bundle
import android.os.Parcelable
import app.adapter.NavArgsBundleReader
import androidx.navigation.NavArgs
import show.grip.domain.model.ShareData
import java.io.Serializable

data class ShareDialogFragmentArgs(
    val shareData: ShareData,
    val isNeedInstargramShare: Boolean,
) : NavArgs {

    /**
     * Packs the arguments as fromBundle reads them back (ShareDialogFragment.Factory calls
     * it); like fromBundle, a ShareData that is neither Parcelable nor Serializable is refused.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        // The way shareData is written is chosen at runtime, with Parcelable checked first, so a
        // ShareData that is both Parcelable and Serializable is stored as Parcelable.
        if (Parcelable::class.java.isAssignableFrom(ShareData::class.java)) {
            result.putParcelable("shareData", this.shareData as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ShareData::class.java)) {
            result.putSerializable("shareData", this.shareData as Serializable)
        } else {
            throw UnsupportedOperationException(
                ShareData::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        // The boolean is always written, so a round trip through fromBundle keeps it even when it
        // is false.
        result.putBoolean("isNeedInstargramShare", this.isNeedInstargramShare)
        return result
    }

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): ShareDialogFragmentArgs {
            when {
                // When NavArgsBundleReader.hasArgument reports no shareData entry, the method
                // fails at once with an IllegalArgumentException.
                NavArgsBundleReader.hasArgument(
                    bundle,
                    "bundle",
                    ShareDialogFragmentArgs::class.java,
                    "shareData"
                ).not() -> {
                    throw IllegalArgumentException("Required argument \"shareData\" is missing and does not have an android:defaultValue")
                }
            }
            if (!Parcelable::class.java.isAssignableFrom(ShareData::class.java) &&
                !Serializable::class.java.isAssignableFrom(ShareData::class.java)
            ) {
                throw UnsupportedOperationException(
                    ShareData::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            // A null entry throws IllegalArgumentException, and an entry of another type throws
            // ClassCastException at the cast.
            val shareData: ShareData = bundle.get("shareData") as ShareData?
                ?: throw IllegalArgumentException("Argument \"shareData\" is marked as non-null but was passed a null value.")

            // A missing key yields false; a present key yields its stored boolean.
            val isNeedInstargramShareValue = if (bundle.containsKey("isNeedInstargramShare")) {
                bundle.getBoolean("isNeedInstargramShare")
            } else {
                false
            }

            return ShareDialogFragmentArgs(
                shareData = shareData,
                isNeedInstargramShare = isNeedInstargramShareValue,
            )
        }
    }
}
