package app.ui.callbacks

/** 기준 시간에서 전달된 시간을 뺀 남은 시간으로 매핑한다. */
class RemainingTimeMapper(@JvmField val baseTime: Long) : Function1<Any?, Any?> {
    /**
     * p1 must be a Long; for example baseTime 10000 and p1 4000 give 6000, and the result goes
     * negative once p1 passes baseTime.
     */
    override fun invoke(p1: Any?): Any? {
        val elapsed = p1 as Long
        return baseTime - elapsed
    }
}
