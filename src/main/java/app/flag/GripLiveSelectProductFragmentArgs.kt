/*
 * Holds the navigation arguments for product selection: a required, non-null array of selected
 * product id strings, which fromBundle reads from a Bundle and rejects if the entry is missing or
 * null.
 */
package app.flag

import android.os.Bundle
import androidx.navigation.NavArgs

data class GripLiveSelectProductFragmentArgs(val selectedProductIds: Array<String>) :
    NavArgs {
    companion object {
        @Suppress("CanBeVal", "LocalVariableName")
        @JvmStatic
        fun fromBundle(bundle: Bundle): GripLiveSelectProductFragmentArgs {
            // Sets this class's loader on the bundle before any value is read from it.
            bundle.classLoader = GripLiveSelectProductFragmentArgs::class.java.classLoader
            val __selectedProductIds : Array<String>?
            if (bundle.containsKey("selectedProductIds")) {
                __selectedProductIds = bundle.getStringArray("selectedProductIds")
                if (__selectedProductIds == null) {
                    throw IllegalArgumentException("Argument \"selectedProductIds\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"selectedProductIds\" is missing and does not have an android:defaultValue")
            }
            return GripLiveSelectProductFragmentArgs(__selectedProductIds)
        }
    }
}
