/*
 * Wraps one untyped function so it can serve as a predicate, a consumer or a mapping function.
 * Every method forwards its argument to delegate, and in apply caseId only picks which cast is
 * checked on the result, with unlisted ids expecting Int?.
 */
package app.dispatch2

import app.paging.PageResult
import app.navigation9.UiState
import show.grip.data.firestore.entity.ContentQnAFirestoreEntity

// Adapts a function to the consumer, mapping function and predicate interfaces.
class CallbackAdapter(
    @JvmField val caseId: Int,
    @JvmField val delegate: (Any?) -> Any?
) : Py.g_2<Any?>, Py.o_2<Any, Any?>, Py.q_2<Any> {
    
    @Suppress("UNCHECKED_CAST")
    override fun test(p0: Any): Boolean {
        // A non-Boolean result from delegate makes this cast throw rather than return false.
        return delegate(p0) as Boolean
    }
    
    override fun accept(t: Any?) {
        delegate(t)
    }
    
    @Suppress("UNCHECKED_CAST")
    override fun apply(p0: Any): Any? {
        return when (caseId) {
            4 -> delegate(p0) as List<*>?
            6 -> delegate(p0) as UiState?
            7 -> delegate(p0) as String?
            8 -> delegate(p0) as Jy.E_2<*>?
            10 -> delegate(p0) as Long?
            14 -> delegate(p0) as Jy.f_2?
            22 -> delegate(p0) as PageResult?
            23 -> delegate(p0) as ContentQnAFirestoreEntity?
            26 -> delegate(p0) as Jy.f_2?
            27 -> delegate(p0) as String?
            else -> delegate(p0) as Int?
        }
    }
}
