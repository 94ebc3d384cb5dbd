/*
 * Rebuilds the play destination's typed navigation arguments from a Bundle in the form the navArgs
 * delegate expects. fromBundle requires a non-null "param" entry and wraps it in this data class.
 * It throws IllegalArgumentException when the key is absent or its value is null.
 */
package show.grip.presentation.myhistorycontentplay

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class MyHistoryContentsPlayNavArgs(
    val param: MyHistoryContentsPlayNavDestFragment.Param
) : NavArgs {

    override fun toString(): String = "MyHistoryContentsPlayNavDestFragmentArgs(param=$param)"

    companion object {
        /**
         * JvmStatic exposes fromBundle as a static method, so navArgs can find it by reflection.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): MyHistoryContentsPlayNavArgs {
            bundle.apply {
                // The Bundle is given this class's loader so that Param, an app class, can be
                // unparcelled.
                classLoader = MyHistoryContentsPlayNavArgs::class.java.classLoader

                if (bundle.containsKey("param")) {
                    // Param is declared Parcelable, so this check passes and the
                    // UnsupportedOperationException branch is not reached for it.
                    val param: MyHistoryContentsPlayNavDestFragment.Param?
                    if (Parcelable::class.java.isAssignableFrom(MyHistoryContentsPlayNavDestFragment.Param::class.java) ||
                        Serializable::class.java.isAssignableFrom(MyHistoryContentsPlayNavDestFragment.Param::class.java)
                    ) {
                        param = bundle.get("param") as MyHistoryContentsPlayNavDestFragment.Param?
                    } else {
                        throw UnsupportedOperationException(
                            MyHistoryContentsPlayNavDestFragment.Param::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                        )
                    }
                    if (param == null) {
                        throw IllegalArgumentException("Argument \"param\" is marked as non-null but was passed a null value.")
                    }
                    return MyHistoryContentsPlayNavArgs(param = param)
                } else {
                    throw IllegalArgumentException("Required argument \"param\" is missing and does not have an android:defaultValue")
                }
            }
        }
    }
}
