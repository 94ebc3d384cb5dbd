/*
 * Carries the four arguments a shorts playback screen receives and rebuilds them from a Bundle.
 * fromBundle checks the keys in order and throws IllegalArgumentException for the first one that
 * is missing, or when mediaId or coverUrl is stored as null.
 */
package app.shorts.args

import android.os.Bundle
import androidx.navigation.NavArgs

data class MediaShortsListPlayFragmentArgs(
    val mediaId: String,
    val coverUrl: String,
    val tabSeq: Long,
    val productId: String?,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MediaShortsListPlayFragmentArgs {
            // Lets the bundle unparcel stored values with this class's class loader before any
            // reads.
            bundle.classLoader = MediaShortsListPlayFragmentArgs::class.java.classLoader
            val __mediaId : String?
            if (bundle.containsKey("mediaId")) {
                __mediaId = bundle.getString("mediaId")
                if (__mediaId == null) {
                    throw IllegalArgumentException("Argument \"mediaId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"mediaId\" is missing and does not have an android:defaultValue")
            }
            val __coverUrl : String?
            if (bundle.containsKey("coverUrl")) {
                __coverUrl = bundle.getString("coverUrl")
                if (__coverUrl == null) {
                    throw IllegalArgumentException("Argument \"coverUrl\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"coverUrl\" is missing and does not have an android:defaultValue")
            }
            // getLong returns a primitive and cannot yield null, so the key check is the only
            // validation here.
            val __tabSeq : Long
            if (bundle.containsKey("tabSeq")) {
                __tabSeq = bundle.getLong("tabSeq")
            } else {
                throw IllegalArgumentException("Required argument \"tabSeq\" is missing and does not have an android:defaultValue")
            }
            // The key must exist, but its value may be null; for example, a bundle holding
            // productId = null yields productId == null rather than an exception.
            val __productId : String?
            if (bundle.containsKey("productId")) {
                __productId = bundle.getString("productId")
            } else {
                throw IllegalArgumentException("Required argument \"productId\" is missing and does not have an android:defaultValue")
            }
            return MediaShortsListPlayFragmentArgs(__mediaId, __coverUrl, __tabSeq, __productId)
        }
    }
}
