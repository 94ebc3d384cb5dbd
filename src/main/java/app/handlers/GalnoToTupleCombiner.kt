package app.handlers

import app.convert.Quadruple
import app.model7.GalnoTo
import app.model7.LiveState
import show.grip.presentation.galnoto.GalnoToViewModel

class GalnoToTupleCombiner : Function3<Any, Any, Any, Any> {
    override fun invoke(obj1: Any, obj2: Any, obj3: Any): Any {
        // obj1 must be a Pair of GalnoToItem and LiveState. It is flattened, together with the
        // other two values, into one Quadruple.
        val pair = obj1 as Pair<*, *>
        return Quadruple(
            pair.first as GalnoToViewModel.GalnoToItem,
            pair.second as LiveState,
            obj2 as GalnoTo,
            obj3 as Boolean
        )
    }
}
