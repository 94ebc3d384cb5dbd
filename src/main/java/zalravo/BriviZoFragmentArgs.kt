/*
 * Rebuilds the tab id, tab sequence and content id arguments from a Bundle, throwing
 * IllegalArgumentException when any key is absent.
 */
package zalravo

import android.os.Bundle
import androidx.navigation.NavArgs

data class BriviZoFragmentArgs(
    val tabId: Long,
    val tabSeq: Long,
    val contentId: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BriviZoFragmentArgs {
            bundle.classLoader = BriviZoFragmentArgs::class.java.classLoader
            val tabId : Long
            if (bundle.containsKey("tabId")) {
                // Only presence is checked for the two Long keys; getLong on a present key holding
                // a non-Long value yields 0 rather than failing.
                tabId = bundle.getLong("tabId")
            } else {
                throw IllegalArgumentException("Required argument \"tabId\" is missing and does not have an android:defaultValue")
            }
            val tabSeq : Long
            if (bundle.containsKey("tabSeq")) {
                tabSeq = bundle.getLong("tabSeq")
            } else {
                throw IllegalArgumentException("Required argument \"tabSeq\" is missing and does not have an android:defaultValue")
            }
            val contentId : String
            if (bundle.containsKey("contentId")) {
                // Unlike the numbers, the content id also fails when its key is present but mapped
                // to null.
                contentId = bundle.getString("contentId") ?: throw IllegalArgumentException(
                        "Argument \"contentId\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"contentId\" is missing and does not have an android:defaultValue")
            }
            return BriviZoFragmentArgs(tabId, tabSeq, contentId)
        }
    }
}
