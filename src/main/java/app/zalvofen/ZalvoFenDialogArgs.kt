/*
 * Holds the single required liveId navigation argument and rebuilds it from a Bundle, rejecting
 * both a missing key and a null value with IllegalArgumentException.
 */
package app.zalvofen

import android.os.Bundle
import androidx.navigation.NavArgs

class ZalvoFenDialogArgs(@JvmField val liveId: String) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ZalvoFenDialogArgs {
            // Sets this class's loader on the bundle before any value is read from it.
            bundle.classLoader = ZalvoFenDialogArgs::class.java.classLoader

            if (bundle.containsKey("liveId").not())
                throw IllegalArgumentException("Required argument \"liveId\" is missing and does not have an android:defaultValue")

            return ZalvoFenDialogArgs(
                bundle.getString("liveId")
                    ?: throw IllegalArgumentException("Argument \"liveId\" is marked as non-null but was passed a null value."),
            )
        }
    }

    /**
     * Two args are equal exactly when their liveId strings are equal, which matches hashCode.
     */
    override fun equals(other: Any?) = if (this === other) true
    else if (other !is ZalvoFenDialogArgs) false
    else liveId == other.liveId

    override fun hashCode(): Int = liveId.hashCode()

    override fun toString(): String =
        StringBuilder("ZalvoFenDialogFragmentArgs(liveId=").append(liveId).append(")").toString()
}
