/*
 * Holds the one required navigation argument of the time-deal dialog and rebuilds it from a
 * Bundle. A missing or null "time" is rejected with IllegalArgumentException instead of yielding a
 * default.
 */
package show.grip.presentation.timedeal

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import app.model7.TimeDeal
import java.io.Serializable

data class TimeDealDialogFragmentArgs(val time: TimeDeal.Time) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TimeDealDialogFragmentArgs {
            // The class loader is set before reading so that the stored Parcelable or Serializable
            // class can be resolved when the bundle is unparcelled.
            bundle.setClassLoader(TimeDealDialogFragmentArgs::class.java.classLoader)
            if (bundle.containsKey("time")) {
                val time = when {
                    // This tests the type, not the value, so its outcome is fixed for
                    // TimeDeal.Time.
                    Parcelable::class.java.isAssignableFrom(TimeDeal.Time::class.java) ||
                            Serializable::class.java.isAssignableFrom(TimeDeal.Time::class.java) ->
                        bundle.get("time") as TimeDeal.Time? ?: throw IllegalArgumentException("Argument \"time\" is marked as non-null but was passed a null value.")
                    else -> throw UnsupportedOperationException("${TimeDeal.Time::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
                return TimeDealDialogFragmentArgs(
                    time
                )
            } else {
                throw IllegalArgumentException("Required argument \"time\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
