/*
 * Bound function reference whose call casts its receiver to MainNavFragment and returns
 * requireActivity(); any other receiver fails the cast.
 */
package show.grip.presentation.mainnav

import kotlin.jvm.internal.FunctionReferenceImpl

class RequireActivityReference(arity : Int, receiver : Any?, owner : Class <*>, name : String, signature : String, flags : Int) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Any? {
     override fun invoke() : Any? {
         return (receiver as MainNavFragment).requireActivity()
     }
}
