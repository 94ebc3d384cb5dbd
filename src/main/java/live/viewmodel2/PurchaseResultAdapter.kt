/*
 * Function reference that runs execute on the bound ContentViewUseCase with the given parameter
 * and returns its result unchanged; the receiver must be a ContentViewUseCase.
 */
package live.viewmodel2

import app.usecase.ContentViewUseCase
import kotlin.jvm.internal.FunctionReferenceImpl

class PurchaseResultAdapter(arity: Int, receiver0: Any?, owner: Class<*>, name: String?, signature: String?, flags: Int) : FunctionReferenceImpl(arity, receiver0, owner, name, signature, flags), Function1<ContentViewUseCase.ContentViewParam, Any?> {
    override fun invoke(p1: ContentViewUseCase.ContentViewParam): Any? {
        return (receiver as ContentViewUseCase).execute(p1)
    }
}
