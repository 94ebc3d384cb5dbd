/*
 * Applies one of four conversions chosen by kind: kinds 0 and 1 test a lifecycle state or
 * GalnoToPhase for one exact value, while 2 and the rest unwrap an Optional to a nullable Drawable
 * or Parcelable.
 */
package app.web.nav

import android.graphics.drawable.Drawable
import android.os.Parcelable
import androidx.lifecycle.Lifecycle
import app.convert.getOrNull
import show.grip.presentation.galnoto.GalnoToPhase
import java.util.Optional

class ValueMapper(val kind: Int) : Function1<Any?, Any?> {

    override fun invoke(value: Any?): Any? {
        return when (kind) {
            // Only CREATED itself yields true; STARTED or RESUMED give false.
            0 -> (value as Lifecycle.State) == Lifecycle.State.CREATED
            1 -> (value as GalnoToPhase) == GalnoToPhase.CONNECTED
            2 -> (value as Optional<*>).getOrNull() as Drawable?
            else -> (value as Optional<*>).getOrNull() as Parcelable?
        }
    }
}
