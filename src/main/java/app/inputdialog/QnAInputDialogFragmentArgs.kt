/*
 * Holds the single required navigation argument of the QnA input dialog and converts it to and
 * from a Bundle under the key contentQnAParam. toBundle writes the argument as a Parcelable.
 * fromBundle reads it back, and it throws instead of returning when the key is missing, when the
 * type cannot be stored, or when the stored value is null.
 */
package app.inputdialog

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import show.grip.presentation.inputtext.inputqna.QnAInputType

data class QnAInputDialogFragmentArgs(
    val contentQnAParam: QnAInputType
) : NavArgs {
    fun toBundle(): android.os.Bundle = android.os.Bundle().apply { putParcelable("contentQnAParam", contentQnAParam) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): QnAInputDialogFragmentArgs {
            // The class loader is set before reading so that the Parcelable can be rebuilt with
            // this app's classes.
            bundle.classLoader = QnAInputDialogFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("contentQnAParam")) {
                throw IllegalArgumentException("Required argument \"contentQnAParam\" is missing and does not have an android:defaultValue")
            }
            if (!Parcelable::class.java.isAssignableFrom(QnAInputType::class.java) &&
                !Serializable::class.java.isAssignableFrom(QnAInputType::class.java)
            ) {
                throw UnsupportedOperationException(
                    QnAInputType::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            // A key that is present with a null value passes the containsKey check, so null has to
            // be rejected separately here.
            val contentQnAParam = bundle.get("contentQnAParam") as QnAInputType?
            if (contentQnAParam == null) {
                throw IllegalArgumentException("Argument \"contentQnAParam\" is marked as non-null but was passed a null value.")
            }
            return QnAInputDialogFragmentArgs(contentQnAParam)
        }
    }
}
