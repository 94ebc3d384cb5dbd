/*
 * Picks one of thirteen small functions by mode for use as stream filters and mappers. Several
 * modes test a value and return a Boolean. Modes 3, 9 and 10 pull out a field, and mode 4 and any
 * mode not listed map the contents of an Optional.
 */
package app.highlight

import androidx.lifecycle.Lifecycle
import app.callbacks.ValueMapperFunction
import app.convert.hasValue
import app.datastore.LiveDataMapper
import app.galnoto.viewmodel.MappingFunction
import app.handlers.ListOrItemMapper
import app.model7.CommentEntry
import notification.settings.GripLiveNotificationSettingsModel
import java.util.Optional
import show.grip.presentation.game.GameViewModel

class ObservableFilterFunction(
    private val mode: Int
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        return when (mode) {
            // -1L acts as a no-value marker, so only other values pass.
            0 -> (p1 as Long) != -1L
            1 -> hasValue((p1 as GameViewModel.State).value)
            2 -> !((p1 as Pair<*, *>).second as Boolean)
            3 -> (p1 as GripLiveNotificationSettingsModel).shoppingOrNull
            4 -> (p1 as Optional<*>).map(ValueMapperFunction(0, LiveDataMapper(21)))
            // RESUMED is the highest lifecycle state, so this passes only while the lifecycle is
            // resumed.
            5 -> (p1 as Lifecycle.State).isAtLeast(Lifecycle.State.RESUMED)
            6 -> (p1 as Long) > 0L
            7 -> true
            8 -> (p1 as List<*>).isNotEmpty()
            9 -> (p1 as CommentEntry).data
            10 -> (p1 as CommentEntry).data
            11 -> (p1 as List<*>).isNotEmpty()
            else -> (p1 as Optional<*>).map(MappingFunction(1, ListOrItemMapper(27)))
        }
    }
}
