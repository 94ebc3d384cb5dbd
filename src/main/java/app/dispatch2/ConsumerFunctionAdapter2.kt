package app.dispatch2

import live.grip.domain.user.model.GripLiveUserType

/** Adapts a function to the stream consumer and mapper interfaces, casting the result by [branch]. */
class ConsumerFunctionAdapter2(
    @JvmField val branch: Int,
    @JvmField val delegate: (Any?) -> Any?
) : Py.g_2<Any?>, Py.o_2<Any, Any> {

    override fun accept(p0: Any?) {
        delegate(p0)
    }

    /**
     * The branch only sets the result type checked; accept ignores it and drops whatever the
     * delegate returns.
     */
    override fun apply(p0: Any): Any = when (branch) {
        2 -> delegate(p0) as Boolean
        6 -> delegate(p0) as String
        7 -> delegate(p0) as sF.a_2<*>
        10 -> delegate(p0) as Jy.f_2<*>
        11 -> delegate(p0) as GripLiveUserType
        14 -> delegate(p0) as Jy.f_2<*>
        15 -> delegate(p0) as Long
        16 -> delegate(p0) as Pair<*, *>
        20 -> delegate(p0) as Boolean
        22 -> delegate(p0) as Jy.E_2
        24 -> delegate(p0) as Boolean
        26 -> delegate(p0) as Boolean
        else -> delegate(p0) as String
    }
}
