/*
 * Implements two callbacks that forward to static methods on other classes after casting their
 * arguments. The companion object adds small string, sign-mapping and provider helpers.
 */
package app.state6

import app.di.AppComponent
import app.inject.Provider
import app.inject.scope.FlowFactory
import com.dordavel.channel.plugin.android.store.callback.StateCallback
import com.dordavel.channel.plugin.android.store.state.BooleanState
import com.dordavel.channel.plugin.android.view.video_player.AttachmentVideoPlayerView
import com.annimon.stream.function.Function

class IntFieldStarter : StateCallback, Function<Any?, Any?> {

    /**
     * A value that is not a `Long` fails the cast with `ClassCastException`, while null passes
     * through.
     */
    override fun apply(value: Any?): Any? {
        return AttachmentVideoPlayerView.e(value as Long?)
    }

    override fun updated(previous: Any?, current: Any?): Boolean {
        return BooleanState.a(previous as Boolean?, current as Boolean?)
    }

    companion object {
        @JvmStatic
        fun appendFloatChar(builder: StringBuilder, value: Float, suffix: Char): String {
            // Changes the caller's builder in place. For example, 1.5f with 's' appends "1.5s",
            // and the whole contents are returned.
            builder.append(value)
            builder.append(suffix)
            return builder.toString()
        }

        @JvmStatic
        fun listIsEmpty(tag: String, list: List<*>): Boolean? {
            return list.isEmpty()
        }

        @JvmStatic
        fun mapOrdinalToSign(ordinal: Int): Int {
            // Maps 1 to 1 and 2 to -1, and any other value throws `NullPointerException`.
            if (ordinal != 1) {
                if (ordinal != 2) {
                    throw NullPointerException()
                }
                return -1
            }
            return 1
        }

        @JvmStatic
        fun wrapFlow(component: AppComponent, id: Int): Provider {
            return FlowFactory.create(AppComponent.SwitchingProvider(component, id))
        }

        @JvmStatic
        fun buildLabel(
            index: Int,
            count: Int,
            prefix: String,
            separator: String?,
            suffix: String?
        ): StringBuilder {
            // For example, `(2, 5, "Item ", " of ", "")` gives "Item 2 of 5", and a null separator
            // or suffix appears as "null".
            return StringBuilder(prefix).append(index).append(separator).append(count).append(suffix)
        }
    }
}
