/*
 * Turns a color resource id into a color int using the given Application.
 */
package show.grip.presentation.main.discover.corecontent.experiment.item

import android.app.Application

public class ColorResolver(private val receiver: Application) {
    public operator fun invoke(colorResId: Int): Int {
        return receiver.getColor(colorResId)
    }
}
