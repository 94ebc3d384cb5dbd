/*
 * Invokes timeTagClick on the receiver, cast to CommentListViewModel, with the argument cast to
 * CharSequence, and returns Unit.
 */
package comment.list

import kotlin.jvm.internal.FunctionReference

internal class TextHandlerRef(arity: Int, receiver: Any?, owner: Class<*>?, name: String?, signature: String?, flags: Int) :
    FunctionReference(arity, receiver, owner, name, signature, flags),Function1<Any?, Any?>{
    override fun invoke(p1: Any?): Any? {
        (receiver as CommentListViewModel).timeTagClick(p1 as CharSequence)
        return Unit
    }
}
