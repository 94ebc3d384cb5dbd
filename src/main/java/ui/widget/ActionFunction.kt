/*
 * Picks an action by id: id 0 completes the CompletableEmitter held in value unless that emitter
 * is disposed. Any other id adds value as a DEFAULT parameter to the FunctionBuilder. Both return
 * Unit.
 */
package ui.widget

import io.reactivex.rxjava3.core.CompletableEmitter
import java.io.Serializable
import schema.ParamTypes
import schema.Schema

class ActionFunction(private val id: Int, private val value: Serializable) : (Any) -> Any? {
    override fun invoke(p1: Any): Any? {
        when (id) {
            0 -> {
                val emitter = value as CompletableEmitter
                if (!emitter.isDisposed) {
                    emitter.onComplete()
                }
            }
            else -> {
                (p1 as Schema.Builder.FunctionBuilder).param(value as String, ParamTypes.DEFAULT)
            }
        }
        return Unit
    }
}
