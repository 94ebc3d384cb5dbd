package app.ui.listeners

/**
 * A guide view's animation-end listener, for the binding ([callback]) that made it, under [sourceId] (which guide).
 * The binding declares no action on a guide's end, so an end reaches nothing further.
 */
class ActionDispatcherListener(@JvmField val callback: Callback, @JvmField val sourceId: Int) {

    /** The binding the guides' listeners belong to. */
    interface Callback

    /** Takes one animation end. */
    fun dispatch() {
    }
}

/** Hands each value of a stream (a guide's animation end) to [listener], an [ActionDispatcherListener]. */
class ListenerDispatch(@JvmField val listener: Any?, @JvmField val caseIndex: Int) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        (listener as ActionDispatcherListener).dispatch()
    }
}
