/*
 * Applies a value from an Rx chain to the AppSettings it holds. Kind 0 dispatches a callback
 * carrying the response and yields Unit. Any other kind unwraps an Optional and returns the lookup
 * result for that string.
 */
package app.feed3

import app.util.Optionals
import java.util.Optional
import show.grip.data.api.responses.GalnoToResponse

class GalnoToHandler(
    val handler: AppSettings,
    val kind: Int
) : Function1<Any?, Any?> {

    /**
     * kind selects the input type: 0 expects a nullable GalnoToResponse, any other value expects
     * an Optional.
     */
    override fun invoke(value: Any?): Any? =
        when (kind) {
            0 -> {
                val response = value as GalnoToResponse?
                val target = handler
                // A null response throws NullPointerException here, before anything is dispatched.
                val callback = app.compose.DispatchingCallback(4, target, response!!)
                target.dispatcher.dispatch(callback)
                Unit
            }
            else -> {
                val optional = value as Optional<*>
                handler.galnoToLookup.find(Optionals.orNull(optional) as String?)
            }
        }
}
