/*
 * Moves the my-history tab argument in and out of a Bundle. toBundle stores it as Parcelable or
 * Serializable, whichever the tab type's class turns out to be at run time. fromBundle reads it
 * back under the same key, and falls back to the default only when the key is absent.
 */
package app.nav.history

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import show.grip.domain.model.MyHistoryPageTabType
import java.io.Serializable

/**
 * Arguments of the my-history screen: the tab it opens on, under the key ActionToMyHistoryFragment
 * writes ("myHistoryPageTabType"), DEFAULT when absent.
 */
data class MyHistoryNavDestFragmentArgs(
    val myHistoryPageTabType: MyHistoryPageTabType = MyHistoryPageTabType.DEFAULT
) : NavArgs {

    fun toBundle(): Bundle {
        val result = Bundle()
        // If the type is neither Parcelable nor Serializable, nothing is written. The bundle then
        // comes back empty, and fromBundle turns it into the default tab.
        if (Parcelable::class.java.isAssignableFrom(MyHistoryPageTabType::class.java)) {
            result.putParcelable("myHistoryPageTabType", myHistoryPageTabType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(MyHistoryPageTabType::class.java)) {
            result.putSerializable("myHistoryPageTabType", myHistoryPageTabType as Serializable)
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MyHistoryNavDestFragmentArgs {
            // Sets the class loader before any read, so a stored Parcelable can be rebuilt as this
            // app's class.
            bundle.classLoader = MyHistoryNavDestFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("myHistoryPageTabType")) {
                return MyHistoryNavDestFragmentArgs()
            }
            if (!Parcelable::class.java.isAssignableFrom(MyHistoryPageTabType::class.java) &&
                !Serializable::class.java.isAssignableFrom(MyHistoryPageTabType::class.java)
            ) {
                throw UnsupportedOperationException(
                    MyHistoryPageTabType::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            // bundle.get returns the value however it was stored. A value of some other type fails
            // the cast with ClassCastException, and a stored null throws IllegalArgumentException
            // rather than falling back to DEFAULT.
            @Suppress("DEPRECATION")
            val type = bundle.get("myHistoryPageTabType") as MyHistoryPageTabType?
                ?: throw IllegalArgumentException("Argument \"myHistoryPageTabType\" is marked as non-null but was passed a null value.")
            return MyHistoryNavDestFragmentArgs(type)
        }
    }
}
