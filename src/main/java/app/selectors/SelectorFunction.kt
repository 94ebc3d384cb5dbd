package app.selectors

/** Passes on the Boolean a stream emits (a guide view's animation end: true once it ended). */
class SelectorFunction(@JvmField val caseIndex: Int) : (Any?) -> Any? {

    override fun invoke(input: Any?): Any? = input as Boolean
}
